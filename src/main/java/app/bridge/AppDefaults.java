package app.bridge;

public abstract class AppDefaults {
    /**
     * Every Boolean flag below aliases this one, so all of them are false and change together.
     */
    public static final Boolean falseFlag = false;
    public static final Boolean unsetFlag = falseFlag;
    public static final Boolean clearedFlag = unsetFlag;
    public static final Boolean hiddenFlag = clearedFlag;
    public static final Boolean lockedFlag = hiddenFlag;
    public static final Integer requestCode = 5247;
    /** Stripe's publishable key for the card screen; a local test value, not a live key. */
    public static final String stripePublishableKey = "pk_test_local";
    public static final Boolean fallbackFlag = lockedFlag;
    public static final String placeholderText = null;
    public static final String emptyText = null;
    public static final String nullText = null;
    /** No built-in country: without a saved one, the user picks a country. */
    public static final Integer defaultCountryId = null;

    public AppDefaults() {
    }
}
