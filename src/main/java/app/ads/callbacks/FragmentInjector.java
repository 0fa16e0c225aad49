/*
 * Injection entry point that the Hilt base fragment casts its generated component to.
 */
package app.ads.callbacks;

public interface FragmentInjector {
    void inject(CategorySelectFragment categorySelectFragment);
}
