package service;

/**
 * Base of the services that run calls for the screens; holds the service's name.
 */
public abstract class BaseService {

    private final String name;

    protected BaseService(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
