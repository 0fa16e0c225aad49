package ui.theme;

/**
 * The index constants must match the order of ATTRS; reordering the array changes what each one
 * selects.
 */
public abstract class ThemeConstants {
    public static final int[] ATTRS = new int[]{2130968838, 2130968839, 2130968840, 2130968841};
    /**
     * Index 0 in {@link #ATTRS}
     */
    public static final int FIRST = 0;
    /**
     * Index 1 in {@link #ATTRS}
     */
    public static final int SECOND = 1;
    /**
     * Index 2 in {@link #ATTRS}
     */
    public static final int THIRD = 2;
    /**
     * Index 3 in {@link #ATTRS}
     */
    public static final int FOURTH = 3;

}
