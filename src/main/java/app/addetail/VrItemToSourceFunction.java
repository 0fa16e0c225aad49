/*
 * Turns each VRImageVideo into an ImageAdPagerAdapter.PageItem.VideoItem page entry; any other
 * argument throws ClassCastException, and andThen and compose keep the interface defaults.
 */
package app.addetail;

import com.renvarix.encuentra24.model.VRImageVideo;

import java9.util.function.Function;


public final class VrItemToSourceFunction implements Function {
    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object vrItem) {
        return new ImageAdPagerAdapter.PageItem.VideoItem((VRImageVideo) vrItem);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
