package cl.evveria.milkyway;

import java.lang.reflect.Method;

import cl.evveria.milkyway.stub.MilkyWayStubServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric that installs the manifest's content providers before the application starts, as a
 * device does: FirebaseInitProvider initialises Firebase from res/values/firebase.xml. The stub
 * server of the program's API runs for each test, started before the application.
 */
public class ProgramMRunner extends RobolectricTestRunner {

    private MilkyWayStubServer server;

    public ProgramMRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** Starts the stub server of the program's API, which the program is pointed at. */
    protected void startServer() throws Exception {
        server = new MilkyWayStubServer().start();
    }

    protected void stopServer() {
        server.stop();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        startServer();
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        stopServer();
    }
}
