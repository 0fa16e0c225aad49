/*
 * Chooses what b() returns from the device SDK level: an ss.a_2 at level 34 and above, otherwise
 * the inherited result. SdkVersionHolder reads the level by reflection once, when it is first
 * initialised, and keeps it for the life of the process.
 */
package app.android.compat;

import rs.c_2;

public class CompatPlatform extends ks.a_2 {

    // An unknown SDK version counts as new enough.
    private final boolean isAtLeastSdk(int required) {
        Integer sdkVersion = SdkVersionHolder.sdkVersion;
        return sdkVersion == null || sdkVersion.intValue() >= required;
    }

    @Override
    public c_2 b() {
        // Example: level 33 falls back to super.b(), while a level that could not be read, such as
        // when the class is absent off Android, gets ss.a_2.
        if (isAtLeastSdk(34)) {
            return new ss.a_2();
        }
        return super.b();
    }

    private static final class SdkVersionHolder {
        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();
        public static final Integer sdkVersion;

        static {
            Integer result = null;
            Integer sdkIntValue = null;
            try {
                Object _sdkIntValue = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT").get(null);
                if (_sdkIntValue instanceof Integer) {
                    sdkIntValue = (int) _sdkIntValue;
                }
            } catch (Throwable _ex) {
            }
            // Zero or negative readings are treated as unknown.
            if (sdkIntValue != null && sdkIntValue > 0) {
                result = sdkIntValue;
            }
            sdkVersion = result;
        }
    }

}
