/*
 * Gives access to the auth SDK's core component, its auth providers and its analytics tracker.
 */
package auth.tracking;

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent;
import com.paypal.android.platform.authsdk.authcommon.analytics.ITracker;
import com.paypal.platform.authsdk.AuthProviders;

public interface AuthComponents {
    AuthCoreComponent getAuthCoreComponent();
    AuthProviders getAuthProviders();
    ITracker getTracker();
}
