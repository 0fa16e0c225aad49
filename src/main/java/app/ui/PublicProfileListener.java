/*
 * Declares a callback that receives a PublicProfileActivity to act on.
 */
package app.ui;

import com.renvarix.encuentra24.profile.PublicProfileActivity;

public interface PublicProfileListener {

    void onPublicProfile(PublicProfileActivity activity);
}
