package com.renvarix.encuentra24;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.renvarix.encuentra24.stub.RenvarixStubServer;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * ProgramRRunner that runs each test method in a sandbox of its own, as a new process of the program on one device:
 * the program's statics start empty, and with {@code @Config(application = ProgramRProcessRunner.Device.class)} the
 * process starts with the shared preferences that the one before it left on the device's disk. Methods run in the
 * order of their names ({@code @FixMethodOrder(MethodSorters.NAME_ASCENDING)} on the class).
 */
public class ProgramRProcessRunner extends ProgramRRunner {

    public ProgramRProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(getTestClass().getName() + "$" + method.getName())
                .build();
    }

    /** ProgramRProcessRunner whose processes talk to one stub server, the site that keeps what the process before changed there. */
    public static class OneSite extends ProgramRProcessRunner {

        private RenvarixStubServer site;

        public OneSite(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void startServer() throws Exception {
            if (site == null) site = new RenvarixStubServer().start();
        }

        @Override
        protected void stopServer() {
        }

        @Override
        protected Statement classBlock(RunNotifier notifier) {
            Statement methods = super.classBlock(notifier);
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    try {
                        methods.evaluate();
                    } finally {
                        if (site != null) site.stop();
                    }
                }
            };
        }
    }

    /**
     * Program R's application on a device that keeps its data: before the application starts, the shared preferences
     * of the previous process (the system property renvarix.shared.prefs names their folder) are copied into its own,
     * whose folder the property then names for the next process.
     */
    public static class Device extends Encuentra24Application {

        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            File prefs = new File(getDataDir(), "shared_prefs");
            String previous = System.getProperty("renvarix.shared.prefs");
            try {
                Files.createDirectories(prefs.toPath());
                File[] files = previous == null ? new File[0] : new File(previous).listFiles();
                for (File file : files) Files.copy(file.toPath(), new File(prefs, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("renvarix.shared.prefs", prefs.getPath());
        }
    }
}
