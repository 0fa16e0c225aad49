package androidx.databinding;

/**
 * The data-binding compiler's per-application component interface (generated in a Gradle build):
 * the binding adapters that need an instance. This application's adapters are all static, so it
 * has no members.
 */
public interface DataBindingComponent {
}
