package cl.evveria.milkyway;

import android.content.Context;

import androidx.multidex.MultiDex;

import cl.evveria.milkyway.stub.MilkyWayStubServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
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

    /** ProgramMProcessRunner whose processes talk to one stub server, the site that keeps what the process before changed there. */
    public static class OneSite extends ProgramMProcessRunner {

        private MilkyWayStubServer site;

        public OneSite(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void startServer() throws Exception {
            if (site == null) site = new MilkyWayStubServer().start();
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
     * With {@code @Config(shadows = ProgramMProcessRunner.KeptData.class)}, the process runs on a device that keeps
     * its data: first thing in the application's attachBaseContext (its MultiDex.install), the data directory of the
     * previous such process (the system property milkyway.data.dir names it) is copied into its own, whose path the
     * property then names for the next one.
     */
    @Implements(MultiDex.class)
    public static class KeptData {

        @Implementation
        protected static void install(Context application) {
            Path data = application.getDataDir().toPath();
            String previous = System.getProperty("milkyway.data.dir");
            if (previous != null) {
                try (Stream<Path> files = Files.walk(new File(previous).toPath())) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        Path copy = data.resolve(new File(previous).toPath().relativize(file).toString());
                        if (Files.isDirectory(file)) Files.createDirectories(copy);
                        else Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            System.setProperty("milkyway.data.dir", data.toString());
        }
    }
}
