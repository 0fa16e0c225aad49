package app.ui;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Function;

import java9.util.function.Function;

/**
 * Binds one ad to MyAdsFragment.fetchAdAfterEditStatic so it can follow a step with a Void result;
 * any other non-null input throws ClassCastException.
 */
public final class AdActionFunction implements Function {
    public final MyAdsFragment owner;
    public final Ad ad;

    public AdActionFunction(MyAdsFragment owner, Ad ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public Function andThen(Function after) {
        return FunctionDefaults.andThen(this, after);
    }

    @Override
    public final Object apply(Object previous) {
        return MyAdsFragment.fetchAdAfterEditStatic(owner, ad, (Void) previous);
    }

    @Override
    public Function compose(Function before) {
        return FunctionDefaults.compose(this, before);
    }
}
