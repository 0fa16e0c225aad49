/*
 * Connects ProductDataRepository to a local HTTP server at the products path and runs two use
 * cases through it on trampoline schedulers, so each result arrives before execute returns. The
 * server records each request's query and three headers into requests. It answers with the JSON in
 * answer, which defaults to three products and which a test may replace before it runs. setUp
 * stores an access token in the Session singleton, which tearDown closes.
 */
package com.oblera.scm.nextgenapp.data.repository.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.core.client.Session;
import com.oblera.scm.nextgenapp.data.repository.products.datasource.ProductDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.products.datasource.net.RetrofitProductDataSource;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetUpSellingProductList;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.observers.DisposableSingleObserver;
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
import org.robolectric.annotation.Config;

/** Products come from the products API, mapped to models and ordered and flagged by the use cases. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductListTest {

    /**
     * The three products differ only in id, name and type, so any difference in order or flags
     * between them comes from type.
     */
    private static final String PRODUCTS = "{\"premium_products\":["
            + product("upselling_premium_1", "upselling_premium") + ","
            + product("upselling_advanced_1", "upselling_advanced") + ","
            + product("noproduct", "none") + "]}";

    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    /**
     * A test replaces this before its first request is made.
     */
    private String answer = PRODUCTS;
    private ProductDataRepository repository;
    private final ThreadExecutor io = Schedulers::trampoline;
    private final PostExecutionThread ui = Schedulers::trampoline;

    /**
     * Builds one product's JSON with the given id and type: the name is "N " plus the id, and
     * every product has one CLP price of 3990 labelled "$ 3.990".
     */
    private static String product(String id, String type) {
        return "{\"efficiency\":\"x2\",\"id\":\"" + id + "\",\"label\":\"L\",\"long_description\":\"D\","
                + "\"name\":\"N " + id + "\",\"type\":\"" + type + "\",\"extra\":1,"
                + "\"prices\":[{\"currency\":\"CLP\",\"label\":\"$ 3.990\",\"price\":3990,\"price_value\":3990}]}";
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/public/products", exchange -> {
            // Records one entry per request: the query, Authorization, X-Nga-Source and
            // Accept-Language joined by "|", for example
            // "category=2020&type=COMBO_UPSELLING|bearer tok|android|es". A missing header shows
            // as "null".
            requests.add(exchange.getRequestURI().getQuery() + "|" + exchange.getRequestHeaders().getFirst("Authorization")
                    + "|" + exchange.getRequestHeaders().getFirst("X-Nga-Source")
                    + "|" + exchange.getRequestHeaders().getFirst("Accept-Language"));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Session session = Session.getInstance();
        // The Authorization header carries this value unchanged, as the recorded requests show.
        session.setAccessToken("bearer tok");
        BaseApiConfig config = BaseApiConfig.Builder.create()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .session(session)
                .build();
        repository = new ProductDataRepository(new ProductDataSourceFactory(new RetrofitProductDataSource(config)));
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Session is a single shared instance, so it is closed after every test.
        Session.getInstance().close();
    }

    @Test
    public void upSellingListPutsNoProductFirstAndFlagsPaidProducts() {
        List<List<ProductModel>> results = new ArrayList<>();
        new GetUpSellingProductList(ui, io, repository).execute(new DisposableSingleObserver<List<ProductModel>>() {
            @Override public void onSuccess(List<ProductModel> list) {
                results.add(list);
            }

            @Override public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        }, GetUpSellingProductList.Params.forCategory("2020"));

        // Exactly one request is made; its query names the category and the COMBO_UPSELLING type,
        // and it carries the session token, the android source and the es language.
        assertEquals(List.of("category=2020&type=COMBO_UPSELLING|bearer tok|android|es"), requests);
        List<ProductModel> list = results.get(0);
        // The none-typed product comes first even though the server lists it last.
        assertEquals("noproduct", list.get(0).getId());
        assertFalse(list.get(0).isImageRequired());
        // The other two keep server order, premium then advanced: premium requires an image but is
        // not recommended, while advanced is both.
        ProductModel premium = list.get(1);
        assertEquals("upselling_premium_1", premium.getId());
        assertTrue(premium.isImageRequired());
        assertFalse(premium.isRecommended());
        ProductModel advanced = list.get(2);
        assertTrue(advanced.isImageRequired());
        assertTrue(advanced.isRecommended());
        assertEquals("$ 3.990", advanced.getPriceList().get(0).getLabel());
        assertEquals(3990, advanced.getPriceList().get(0).getValue());
        assertEquals("D", advanced.getDescription());
        // The response has no labels list, so getLabelList is null and hasLabels is false.
        assertNull(advanced.getLabelList());
        assertFalse(advanced.hasLabels());
    }

    @Test
    public void singleProductFailsWhenTheServerHasNone() {
        // An empty product list, to see how the single-product use case fails.
        answer = "{\"premium_products\":[]}";
        List<Throwable> errors = new ArrayList<>();
        new GetInsertingFeeProduct(ui, io, repository).execute(new DisposableSingleObserver<ProductModel>() {
            @Override public void onSuccess(ProductModel product) {
                throw new AssertionError("no product expected");
            }

            @Override public void onError(Throwable e) {
                errors.add(e);
            }
        }, GetInsertingFeeProduct.Params.forCategory("2020"));

        assertEquals("category=2020&type=INSERTING_FEE|bearer tok|android|es", requests.get(0));
        // The error reaches onError as an IndexOutOfBoundsException rather than arriving as a
        // success.
        assertTrue(errors.get(0) instanceof IndexOutOfBoundsException);
    }
}
