/*
 * Builds a lookup array indexed by AssetType ordinal with one slot per enum constant, where
 * CONTAINER holds 1 and every other constant stays at the default 0.
 */
package app.melsadex;

import tv.melsadex.sdk.core.model.AssetType;

// maps AssetType ordinals to switch case labels
public abstract class AssetTypeSwitchMap {
    public static final int[] $SwitchMap$tv$melsadex$sdk$core$model$AssetType = new int[AssetType.values().length];

    static {
        $SwitchMap$tv$melsadex$sdk$core$model$AssetType[AssetType.CONTAINER.ordinal()] = 1;
    }
}
