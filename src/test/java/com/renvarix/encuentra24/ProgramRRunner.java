package com.renvarix.encuentra24;

import cl.evveria.milkyway.ProgramMRunner;

import com.renvarix.encuentra24.stub.RenvarixStubServer;

import org.junit.runners.model.InitializationError;

/**
 * Robolectric for program R as a device starts it (surefire gives each test class a JVM of its own,
 * so the program's singletons start empty): as for program M, the manifest's content providers are
 * installed before the application, and the stub server of the program's API runs for each test,
 * started before the application and pointed at by renvarix.api.url.
 */
public class ProgramRRunner extends ProgramMRunner {

    private RenvarixStubServer server;

    public ProgramRRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void startServer() throws Exception {
        server = new RenvarixStubServer().start();
    }

    @Override
    protected void stopServer() {
        server.stop();
    }
}
