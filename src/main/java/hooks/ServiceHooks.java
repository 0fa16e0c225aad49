package hooks;

/**
 * What service components give Hilt besides injection.
 */
public final class ServiceHooks {

    private ServiceHooks() {
    }

    public interface ServiceEntry {
    }
}
