/*
 * Provides a static navigateTo hook taking a ContentView and an int request; calling it has no
 * effect.
 */
package navigation;

import androidx.annotation.NonNull;

import com.paypal.pyplcheckout.navigation.interfaces.ContentView;

public abstract class ContentNavigator {
    public static void navigateTo(@NonNull ContentView contentView,
                                  int navigationRequest) {

    }
}
