/*
 * Maps a UserAdsResponse to its ads as a stateless java9 Function; a null input throws
 * NullPointerException.
 */
package app.ui;

import app.api.userads.UserAdsResponse;

import java9.util.function.Function;


public final class ValueGetter implements Function {
    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object item) {
        return ((UserAdsResponse) item).getAds();
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
