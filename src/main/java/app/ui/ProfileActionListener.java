/*
 * Declares a callback that receives a UserMoreOptionsFragment to act on.
 */
package app.ui;

import com.renvarix.encuentra24.profile.UserMoreOptionsFragment;

public interface ProfileActionListener {

    void onProfileAction(UserMoreOptionsFragment fragment);
}
