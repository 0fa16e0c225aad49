package app.ui;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Function;


/**
 * Binds one ad to AdsListFragment.loadAdAfterEdit so it can follow a step with a Void result;
 * any other non-null input throws ClassCastException.
 */
public final class AdActionFunction implements Function {
    public final AdsListFragment owner;
    public final Ad ad;

    public AdActionFunction(AdsListFragment owner, Ad ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object previous) {
        return AdsListFragment.loadAdAfterEdit(owner, ad, (Void) previous);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
