package com.renvarix.encuentra24;

import java.lang.reflect.Method;

import com.renvarix.encuentra24.stub.RenvarixStubServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric for program R as a device starts it (surefire gives each test class a JVM of its own,
 * so the program's singletons start empty): the manifest's content providers are installed before
 * the application (FirebaseInitProvider), and the stub server of the program's API runs for each
 * test, started before the application and pointed at by renvarix.api.url.
 */
public class ProgramRRunner extends RobolectricTestRunner {

    private RenvarixStubServer server;

    public ProgramRRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        server = new RenvarixStubServer().start();
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        server.stop();
    }
}
