/*
 * Shared InstanceFactory that creates objects through Objenesis, which instantiates classes
 * without running their constructors.
 */
package app.copy;

public class ServiceLocator implements InstanceFactory {

    /**
     * Created when the class loads; getInstance returns it.
     */
    private static ServiceLocator instance = new ServiceLocator();
    private final org.objenesis.Objenesis delegate;

    {
        delegate = new org.objenesis.ObjenesisStd();
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    @Override
    public Object create(Class clazz) {
        return delegate.newInstance(clazz);
    }
}
