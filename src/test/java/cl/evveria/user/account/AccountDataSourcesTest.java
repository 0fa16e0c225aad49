/*
 * Runs the account data sources against a JDK HttpServer on a free loopback port, with a Room
 * database and a storage double that records each save. setUp points RemoteDatasource at that
 * server through RemoteClient and wires LocalDatasource to the database and the recorder. The
 * tests then build YapoAuthProvider or AccountDataRepository from those two. tearDown stops the
 * server and closes the database, so each test gets its own port and database. Firebase is
 * initialised only when no app exists yet, so a repeated setUp in the same application does not
 * initialise it twice.
 */
package cl.evveria.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcelable;

import cl.evveria.core.exception.LegacyApiException;
import cl.evveria.core.network.RemoteClient;
import cl.evveria.core.network.SSLConfig;
import cl.evveria.core.scheduler.SchedulerProvider;
import cl.evveria.legacy.storage.LegacyLocalStorage;
import cl.evveria.user.account.data.AccountDataRepository;
import cl.evveria.user.account.data.datasource.local.AccountRoomDatabase;
import cl.evveria.user.account.data.datasource.local.LocalDatasource;
import cl.evveria.user.account.data.datasource.remote.RemoteDatasource;
import cl.evveria.user.account.data.datasource.remote.RetrofitAccountService;
import cl.evveria.user.account.model.AccountModel;
import cl.evveria.user.auth.data.datasource.providers.YapoAuthProvider;
import cl.evveria.user.auth.model.AuthParameters;
import cl.evveria.user.session.model.Session;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sign-in goes to the account API, then keeps the account in Room and the legacy storage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountDataSourcesTest {

    /**
     * The answer the server sends for correct credentials; the sign-in test checks that its
     * account id and access token reach both the session and the Room row.
     */
    private static final String ACCOUNT = "{\"access_token\":\"tok\",\"token_type\":\"bearer\","
            + "\"account\":{\"account_id\":\"/private/accounts/42\",\"email\":\"ana@mail.cl\",\"name\":\"Ana\","
            + "\"can_publish\":true,\"is_company\":false,\"phone_hidden\":false,\"professional\":false}}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One entry per toStorage call: the storage name, a colon, then the saved account's email.
     */
    private final List<String> stored = new ArrayList<>();
    /**
     * Raw request bodies of password recovery calls, in arrival order.
     */
    private final List<String> recoveries = new ArrayList<>();
    private HttpServer server;
    private RemoteDatasource remote;
    private AccountRoomDatabase database;
    private LocalDatasource local;

    @Before
    public void setUp() throws Exception {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // The expected Authorization header is HTTP Basic: the email and the password joined by a
        // colon, then Base64-encoded, so only the right password matches it.
        String basic = "Basic " + Base64.getEncoder().encodeToString(
                "ana@mail.cl:secret123".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, and the base URL below is built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/private/accounts", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean ok;
            String answer;
            // A path ending in /otp is a recovery request: its body is kept and an empty 200 is
            // returned. Any other path under this context is treated as sign-in.
            if (exchange.getRequestURI().getPath().endsWith("/otp")) {
                recoveries.add(body);
                ok = true;
                answer = "";
            } else {
                ok = basic.equals(exchange.getRequestHeaders().getFirst("Authorization"));
                answer = ok ? ACCOUNT : "{\"error\":{\"code\":\"LOGIN_FAILED\"}}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows, which suits the empty recovery
            // answer; the 401 with LOGIN_FAILED is what the wrong-password test expects to surface
            // as LoginFailed.
            exchange.sendResponseHeaders(ok ? 200 : 401, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        remote = new RemoteDatasource(
                new RemoteClient(url, new SSLConfig(app)).getClient(RetrofitAccountService.class), new Gson());
        database = AccountRoomDatabase.Companion.build(app);
        local = new LocalDatasource(app, database.accountDao(), new RecordingStorage(), new SchedulerProvider());
    }

    @After
    public void tearDown() {
        server.stop(0);
        database.close();
    }

    @Test
    public void signInSavesTheAccountLocally() {
        // authorize runs on the io scheduler, and blockingGet waits for the session or rethrows
        // the stream's error.
        Session session = new YapoAuthProvider(remote, local, new AuthParameters("ana@mail.cl", "secret123"))
                .authorize().subscribeOn(Schedulers.io()).blockingGet();

        assertEquals("/private/accounts/42", session.getAccountId());
        assertEquals("tok", session.getAccessToken());
        // Queries the table directly through the open helper, so the check reads what Room
        // actually wrote, not what the DAO maps.
        try (Cursor row = database.getOpenHelper().getReadableDatabase()
                .query("SELECT account_id, email, access_token FROM account")) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("/private/accounts/42", row.getString(0));
            assertEquals("ana@mail.cl", row.getString(1));
            assertEquals("tok", row.getString(2));
        }
        // Exactly one legacy save, named ACCOUNT_FILE and carrying the signed-in email.
        assertEquals(List.of("ACCOUNT_FILE:ana@mail.cl"), stored);
    }

    @Test
    public void wrongPasswordIsTheServersErrorCodeAndSavesNothing() {
        // awaitDone waits up to ten seconds for the stream to end, then the stream must have
        // failed with LoginFailed.
        new YapoAuthProvider(remote, local, new AuthParameters("ana@mail.cl", "wrong"))
                .authorize().subscribeOn(Schedulers.io()).test()
                .awaitDone(10, TimeUnit.SECONDS).assertError(LegacyApiException.LoginFailed.class);
        // A refused sign-in must never reach the legacy save.
        assertTrue(stored.isEmpty());
    }

    @Test
    public void passwordRecoveryPostsTheEmail() {
        new AccountDataRepository(local, remote).recoverPassword("ana@mail.cl").blockingAwait();
        // The recovery body nests the email inside an account object.
        assertEquals(List.of("{\"account\":{\"email\":\"ana@mail.cl\"}}"), recoveries);
    }

    /**
     * Only toStorage records anything; the async load and remove do nothing and never call their
     * listeners.
     */
    private class RecordingStorage implements LegacyLocalStorage {
        @Override
        public <T extends Parcelable> void toStorage(T resource, String storageName, Context context) {
            stored.add(storageName + ":" + ((AccountModel) resource).getAccount().getEmail());
        }

        @Override
        public <T extends Parcelable> void fromStorageAsync(String storageName, Class<T> resourceClass,
                Context context, OnResourceLoadedListener<T> listener) {
        }

        @Override
        public void removeFromStorageAsync(String storageName, OnResourceRemovedListener listener) {
        }
    }
}
