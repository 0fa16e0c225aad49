package com.oblera.scm.nextgenapp;

/**
 * Keys of the values that fragments keep in their arguments and saved state.
 */
public final class P {

    private P() {
    }

    public static final class Fragments {
        public static final String AD = "ad";
        public static final String AD_IMAGE_POSITIONS = "ad_image_positions";

        private Fragments() {
        }
    }

    public static final class SignedInFragments {
        public static final String VIEW_EVENT_POSTED = "view_event_posted";

        private SignedInFragments() {
        }
    }
}
