package cl.evveria.milkyway;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * ProgramMRunner with a sandbox of its own per test method, as a fresh process on a device: the
 * program's statics (Koin's global context, the legacy Koin modules loaded once, M) start empty.
 */
public class ProgramMProcessRunner extends ProgramMRunner {

    public ProgramMProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(getTestClass().getName() + "$" + method.getName() + "$Process")
                .build();
    }
}
