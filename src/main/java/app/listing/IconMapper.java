/*
 * Maps each SafeShoppingLink menu icon constant to its drawable resource ID; getIconRes only
 * forwards to the private switch.
 */
package app.listing;

import cl.evveria.R;

import errors.UnmatchedCaseException;

import app.links.SafeShoppingLink;

public abstract class IconMapper {
    public static final int getIconRes(SafeShoppingLink.MenuIcon icon) {
        return resolveIconRes(icon);
    }

    private static final int resolveIconRes(SafeShoppingLink.MenuIcon icon) {
        int iconRes;
        switch (icon) {
            case SHIELD_WITH_CHECK:
                iconRes = R.drawable.ic_shield_with_check;
                break;
            case PERSON_SILHOUETTE:
                iconRes = R.drawable.ic_person_silhouette;
                break;
            case SHOPPING_CART:
                iconRes = R.drawable.ic_shopping_cart_with_arrow;
                break;
            case SHOPPING_BAG:
                iconRes = R.drawable.ic_shopping_bag;
                break;
            case CIRCLED_I:
                iconRes = R.drawable.ic_circled_i;
                break;
            case MONEY_BAG:
                iconRes = R.drawable.ic_money_bag;
                break;
            // A constant without its own case throws UnmatchedCaseException instead of returning a
            // resource; a null icon already fails at the switch with a NullPointerException.
            default:
                throw new UnmatchedCaseException();
        }

        return iconRes;
    }
}
