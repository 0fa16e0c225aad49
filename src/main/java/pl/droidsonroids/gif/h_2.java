/*
 * Public static final constants: the int c is 0, d is 1, and a and b are two-element int arrays.
 */
package pl.droidsonroids.gif;

public abstract class h_2 {

    public static final int c = 0;
    public static final int d = 1;
    public static final int[] a = {2130969172, 2130969232};
    public static final int[] b = {2130969168, 2130969408};
}
