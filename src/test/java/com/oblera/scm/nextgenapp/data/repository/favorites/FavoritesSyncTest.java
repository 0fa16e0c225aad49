/*
 * Checks the favourites sync of FavoriteDataRepository against a local HTTP server that returns
 * whatever JSON the answer field holds and records each request's query string. After signing in
 * through M's account manager, the test seeds the cache with a checksum and a last update for
 * account "1" and sets a local saved-ads list. It then runs three syncs whose answers vary the
 * checksum and the last update. After each sync it checks which of the saved list, the checksum
 * and the last update were replaced.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites;

import static org.junit.Assert.assertEquals;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.managers.list.SavedAdsManager;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.FavoriteDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.api.RetrofitFavoriteDataSource;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.SharedPreferencesFavoriteCache;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The favourites sync sends the stored checksum and adopts the server's list (saved ads, checksum, last
 * update) only when the server's checksum differs or its last update is newer.
 */
@RunWith(ProgramMProcessRunner.class)
public class FavoritesSyncTest {

    /**
     * The field is volatile because the server's handler thread reads it while the test thread
     * replaces it between syncs.
     */
    private volatile String answer;
    /**
     * Holds the query string of each request in arrival order, so index 0 is the first sync's.
     */
    private final List<String> queries = new ArrayList<>();

    @Test
    public void syncAdoptsOnlyAChangedOrNewerList() throws Exception {
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        // Sign-in completes asynchronously, so the loop polls up to 50 times at 100 ms, about five
        // seconds. Each pass drains the Robolectric main looper so that posted callbacks get to
        // run.
        for (int i = 0; i < 50 && !M.getAccountManager().isSignedIn(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Port 0 lets the OS pick a free port, which is read back below to build the base URL; a
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            SharedPreferencesFavoriteCache cache = new SharedPreferencesFavoriteCache(RuntimeEnvironment.getApplication());
            BaseApiConfig config = BaseApiConfig.Builder.create()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").build();
            FavoriteDataRepository repository = new FavoriteDataRepository(
                    new FavoriteDataSourceFactory(new RetrofitFavoriteDataSource(config, cache), null), cache);
            SavedAdsManager saved = M.getAccountManager().getSavedAdsManager();
            cache.saveChecksum("1", "c1");
            cache.saveLastUpdate("1", "100");
            saved.setIdList(new ArrayList<>(Arrays.asList("7")));

            // The checksum c1 and last update 100 equal the cached ones: the sync still emits ids
            // 1 and 2, but the saved list stays [7].
            answer = answer("c1", "100", "1", "2");
            assertEquals(Arrays.asList("1", "2"), repository.syncFavorites("1").blockingFirst());
            assertEquals("checksum=c1", queries.get(0));
            assertEquals(Arrays.asList("7"), saved.getIdList());

            // The checksum is unchanged but the last update 150 is newer than 100, so the list is
            // adopted and 150 is stored.
            answer = answer("c1", "150", "1", "2");
            repository.syncFavorites("1").blockingFirst();
            assertEquals(Arrays.asList("1", "2"), saved.getIdList());
            assertEquals("150", cache.getLastUpdate("1"));

            // The checksum changes to c2 with an equal last update of 150: the list is adopted
            // again and c2 replaces c1.
            answer = answer("c2", "150", "3");
            repository.syncFavorites("1").blockingFirst();
            assertEquals(Arrays.asList("3"), saved.getIdList());
            assertEquals("c2", cache.getFavoriteChecksum("1"));
        } finally {
            // Stopping with no delay inside finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * Builds the response body; for example, answer("c1", "100", "1", "2") gives
     * {"ads":[{"list_id":"1"},{"list_id":"2"}],"checksum":"c1","last_update":"100"}.
     */
    private static String answer(String checksum, String lastUpdate, String... ids) {
        StringBuilder ads = new StringBuilder();
        // A comma goes before every ad except the first.
        for (String id : ids) ads.append(ads.length() > 0 ? "," : "").append("{\"list_id\":\"").append(id).append("\"}");
        return "{\"ads\":[" + ads + "],\"checksum\":\"" + checksum + "\",\"last_update\":\"" + lastUpdate + "\"}";
    }
}
