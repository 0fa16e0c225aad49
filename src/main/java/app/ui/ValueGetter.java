package app.ui;

import app.api.userads.UserAdsResponse;

import java9.util.function.Function;

import java9.util.function.Function;

/**
 * Maps a UserAdsResponse to its ads; a null input throws NullPointerException.
 */
public final class ValueGetter implements Function {
    @Override
    public Function andThen(Function after) {
        return FunctionDefaults.andThen(this, after);
    }

    @Override
    public final Object apply(Object item) {
        return ((UserAdsResponse) item).getAds();
    }

    @Override
    public Function compose(Function before) {
        return FunctionDefaults.compose(this, before);
    }
}
