/*
 * Builds the filters stack by hand and checks that two loads reach the server once and yield the
 * same mapped model. The stack is a Retrofit source aimed at a local HTTP server, a Hawk-backed
 * cache, the two mappers and GetFiltersUseCase. The use case runs on trampoline schedulers, so
 * execute delivers its result before it returns and load can read it straight away. Hawk is
 * initialised before each test and emptied after it, so a response cached by one test is not found
 * by the next.
 */
package com.oblera.scm.nextgenapp.data.repository.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.mapper.filters.FilterCarbrandResponseMapper;
import com.oblera.scm.nextgenapp.data.mapper.filters.FiltersMapper;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.HawkFiltersCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCaseObserver;
import com.oblera.scm.nextgenapp.domain.model.FiltersModel;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersUseCase;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ad insertion filters come from the filters API once, then from the Hawk cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FiltersTest {

    /**
     * The response body has an empty list section and a newad section with two parameters: fuel, a
     * single selection with two values, and a text parameter. The assertions read back only fuel's
     * fields.
     */
    private static final String FILTERS = "{\"list\":{\"param_map\":{}},\"newad\":{\"param_map\":{"
            + "\"fuel\":{\"single_selection\":{\"label\":\"Fuel\",\"param_key\":\"fuel\",\"presentation\":\"radio\","
            + "\"format\":\"string\",\"required\":true,\"values_list\":[{\"label\":\"Diesel\",\"value\":\"2\"},"
            + "{\"label\":\"Petrol\",\"value\":\"1\"}]}},"
            + "\"unknown_param\":{\"text\":{\"label\":\"Ignored\",\"param_key\":\"unknown_param\"}}}}}";

    /**
     * Holds one path per request that reached the server, so its size counts the network fetches.
     */
    private final List<String> hits = new ArrayList<>();
    /**
     * Schedulers::trampoline runs work on the calling thread, which makes the use case synchronous
     * here.
     */
    private final ThreadExecutor io = Schedulers::trampoline;
    private final PostExecutionThread ui = Schedulers::trampoline;
    private HttpServer server;
    private GetFiltersUseCase getFilters;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Hawk has to be built before HawkFiltersCache reads or writes anything.
        Hawk.init(app).build();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/public/filters", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            byte[] body = FILTERS.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        BaseApiConfig config = BaseApiConfig.Builder.create()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").build();
        // This one HawkFiltersCache instance is passed to the factory twice, directly and wrapped
        // in FiltersCacheDataSource.
        HawkFiltersCache cache = new HawkFiltersCache();
        RetrofitFiltersDataSource api = new RetrofitFiltersDataSource(config);
        FiltersDataRepository repository = new FiltersDataRepository(
                new FiltersDataSourceFactory(api, new FiltersCacheDataSource(cache), cache),
                null, new FiltersMapper(), new FilterCarbrandResponseMapper());
        getFilters = new GetFiltersUseCase(io, ui, repository);
    }

    @After
    public void tearDown() {
        server.stop(0);
        Hawk.deleteAll();
    }

    /**
     * Runs the use case once and returns the first emitted model; with trampoline schedulers,
     * onNext has already run when execute returns.
     */
    private FiltersModel load() {
        List<FiltersModel> models = new ArrayList<>();
        getFilters.execute(new UseCaseObserver<FiltersModel>() {
            @Override public void onNext(FiltersModel model) {
                models.add(model);
            }

            @Override public void onError(Throwable e) {
                // Turns a fetch or mapping error into a test failure that carries its cause.
                throw new AssertionError(e);
            }
        }, GetFiltersUseCase.Params.empty());
        // If nothing was emitted this throws IndexOutOfBoundsException.
        return models.get(0);
    }

    @Test
    public void filtersAreMappedAndServedFromTheCacheAfterTheFirstFetch() {
        FiltersModel first = load();
        FiltersModel second = load();

        // A single hit across two loads shows the second model came from the cache.
        assertEquals(List.of("/public/filters"), hits);
        for (FiltersModel model : List.of(first, second)) {
            assertEquals("Fuel", model.getLabel());
            assertEquals("fuel", model.getParamKey());
            // The mapped type for this single_selection parameter is 1.
            assertEquals(1, model.getType());
            assertTrue(model.isRequired());
            assertEquals("radio", model.getPresentation());
            // Both values are kept in response order, with Diesel before Petrol.
            assertEquals(2, model.getValueList().size());
            assertEquals("Diesel", model.getValueList().get(0).getLabel());
            assertEquals("2", model.getValueList().get(0).getValue());
            // getValuesDatabase stays null for this parameter, whose values arrive inline in
            // values_list.
            assertNull(model.getValuesDatabase());
        }
    }
}
