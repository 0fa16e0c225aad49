/*
 * A ColorMatrix that remembers the last saturation it was given, so the value can be animated. The
 * SATURATION Property reads that stored value and writes through setSaturation, which updates both
 * the field and the underlying matrix.
 */
package com.renvarix.encuentra24.utils;

import android.graphics.ColorMatrix;
import android.util.Property;

class ObservableColorMatrix extends ColorMatrix {

    public static final Property<ObservableColorMatrix, Float> SATURATION
            = AnimationUtilsE24.createFloatProperty(new AnimationUtilsE24.FloatProp<ObservableColorMatrix>("saturation") {

        @Override
        public float get(ObservableColorMatrix cm) {
            return cm.getSaturation();
        }

        @Override
        public void set(ObservableColorMatrix cm, float value) {
            cm.setSaturation(value);
        }
    });

    /**
     * Starts at 1.0, which matches a new ColorMatrix with full saturation.
     */
    private float saturation = 1.0F;

    public ObservableColorMatrix() {
    }

    private float getSaturation() {
        return saturation;
    }

    @Override
    public void setSaturation(float saturation) {
        this.saturation = saturation;
        super.setSaturation(saturation);
    }
}
