/*
 * Feeds category JSON to FilterCategoriesApiResponseParser and reads the result back through the
 * DAO manager reached via M, once M has the application context. The first test parses directly
 * with explicit ETags: a repeated ETag leaves the stored tree as it is, and a new ETag replaces it
 * whole. The second test goes through NetworkRequest with a response that has no ETag header and
 * checks the key the parser records instead.
 */
package com.oblera.scm.nextgenapp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.NetworkRequest;
import com.oblera.scm.nextgenapp.database.dao.CategoryTreeDao;
import com.oblera.scm.nextgenapp.database.parsers.FilterCategoriesApiResponseParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * The prefetched search categories are stored as a tree, and only a download with a new ETag
 * replaces them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoryParserTest {

    /**
     * A root label plus Vehicles (2000), which has one child, Cars (2020), allowing six images.
     */
    private static final String VEHICLES = "{\"all_categories\":{\"label\":\"All categories\"},"
            + "\"categories\":[{\"code\":\"2000\",\"label\":\"Vehicles\","
            + "\"categories\":[{\"code\":\"2020\",\"label\":\"Cars\",\"max_images\":6}]}]}";
    private static final String HOMES = "{\"all_categories\":{\"label\":\"All categories\"},"
            + "\"categories\":[{\"code\":\"1000\",\"label\":\"Homes\"}]}";

    @Test
    public void categoriesAreStoredOncePerETag() {
        // M needs the application context before its DAO manager is used.
        M.setContext(RuntimeEnvironment.getApplication());
        FilterCategoriesApiResponseParser parser = new FilterCategoriesApiResponseParser();
        parser.parseData(VEHICLES.getBytes(StandardCharsets.UTF_8), "e1");

        CategoryTreeDao tree = M.getDaoManager().getCategoryTree("category_data");
        assertEquals("All categories", tree.getRoot().getLabel());
        assertEquals("Cars", tree.getByCode("2020").getLabel());
        assertEquals(6, tree.getByCode("2020").getMaxImages());
        // A node's path is its code written as a category query.
        assertEquals("?category=2020", tree.getByCode("2020").getPath());
        assertEquals("Vehicles", tree.getTopCategoryNode("2020").getLabel());

        // The ETag is still e1, so the parse is skipped and Homes (1000) is not stored.
        parser.parseData(HOMES.getBytes(StandardCharsets.UTF_8), "e1");
        assertNull(tree.getByCode("1000"));

        // The new ETag e2 replaces the whole tree, so Cars is gone.
        parser.parseData(HOMES.getBytes(StandardCharsets.UTF_8), "e2");
        assertEquals("Homes", tree.getByCode("1000").getLabel());
        assertNull(tree.getByCode("2020"));
    }

    @Test
    public void aDownloadWithoutETagIsKeyedByTheMD5OfItsBody() {
        M.setContext(RuntimeEnvironment.getApplication());
        // parseNetworkResponse is called directly with a response built from the body alone, so
        // the response has no ETag header.
        new NetworkRequest<>(Request.Method.GET, "http://localhost/categories", null, null, null, null, null, null,
                FilterCategoriesApiResponseParser.class, null)
                .parseNetworkResponse(new NetworkResponse(HOMES.getBytes(StandardCharsets.UTF_8)));

        // The download is recorded under category_data, keyed by the digest of the HOMES body.
        assertTrue(M.getDaoManager().getETags().hasETag("category_data", "43061289eb227f15b36805b89cbb0e59"));
    }
}
