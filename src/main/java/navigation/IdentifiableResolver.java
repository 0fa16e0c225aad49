/*
 * Provides a static getIdentifierName lookup for an Identifiable, which returns null for every
 * input.
 */
package navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.paypal.pyplcheckout.navigation.interfaces.Identifiable;

public abstract class IdentifiableResolver {

    @Nullable
    public static String getIdentifierName(@NonNull Identifiable identifiable) {
        return null;
    }

}
