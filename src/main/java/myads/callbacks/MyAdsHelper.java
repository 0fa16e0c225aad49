/*
 * Declares an abstract class with no members, so subclasses inherit nothing from it.
 */
package myads.callbacks;

public abstract class MyAdsHelper {
}
