/*
 * Drives RemoteAdListManager with a TrafficManager proxy that records requests instead of sending
 * them, then plays the server by calling each recorded request's listener with a page built from
 * JSON. The page size given to the constructor goes out as "lim". The first request has no offset,
 * the next uses the previous page's next_page as "o", and a page with a null next_page marks the
 * list fully loaded, after which loadNextPage sends nothing. The banner flags are reset first
 * because they are shared across the JVM.
 */
package com.oblera.scm.nextgenapp.backend.managers.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.AdvertisementSingleton;
import com.oblera.scm.nextgenapp.backend.managers.TrafficManager;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.models.SearchResultApiModel;
import com.oblera.scm.nextgenapp.utils.JsonMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ad list asks for one page at a time, the next one from the offset the last page gave, and
 * stops when a page gives none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdListPagingTest {

    /**
     * Every APIRequest handed to doRequest, in call order; the tests read each one's parameters
     * and listener from here.
     */
    private final List<APIRequest> requests = new ArrayList<>();

    @Test
    public void pagesFollowTheOffsetUntilThereIsNoNextPage() throws Exception {
        M.setContext(RuntimeEnvironment.getApplication());
        // The banner flags are process-wide: a list loaded earlier in this JVM (the start) has set them.
        AdvertisementSingleton.getInstance().setFirstBanner(false);
        AdvertisementSingleton.getInstance().setLastBanner(false);
        // The proxy answers every method, giving false for boolean methods and null for the rest;
        // it records only single-argument doRequest calls that carry an APIRequest, and sends
        // nothing.
        TrafficManager traffic = (TrafficManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{TrafficManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("doRequest") && args.length == 1 && args[0] instanceof APIRequest) {
                        requests.add((APIRequest) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // The third argument is the page size: 2 here, which the first request sends as "lim".
        RemoteAdListManager list = new RemoteAdListManager(RuntimeEnvironment.getApplication(), traffic, 2);

        list.startLoading();
        assertEquals(1, requests.size());
        assertEquals(ApiEndpoint.LIST_ADS, requests.get(0).getEndpoint());
        assertEquals(Collections.singletonList("2"), requests.get(0).getParameters().get("lim"));
        assertNull(requests.get(0).getParameters().get("o"));

        // The first page has two ads and next_page "2", so the list is not yet fully loaded.
        requests.get(0).getListener().onResponse(page("2", "a1", "a2"));
        assertEquals(2, list.getList().size());
        assertFalse(list.isFullyLoaded());

        list.loadNextPage(1);
        assertEquals(2, requests.size());
        // The offset sent is the "2" that the previous page gave as next_page.
        assertEquals(Collections.singletonList("2"), requests.get(1).getParameters().get("o"));

        // A one-ad page with a null next_page brings the list to 3 ads and ends the paging.
        requests.get(1).getListener().onResponse(page(null, "a3"));
        assertEquals(3, list.getList().size());
        // The third ad's list_id "/ads/a3" comes back as the clean id "a3".
        assertEquals("a3", list.getIndex(2, false).getModel().ad.getCleanId());
        assertTrue(list.isFullyLoaded());

        list.loadNextPage(2);
        // Once fully loaded, asking for another page adds no request, so the count stays at 2.
        assertEquals(2, requests.size());
    }

    /**
     * A page as the API sends it, read by the app's own JSON mapper.
     */
    private static SearchResultApiModel page(String nextPage, String... ids) throws Exception {
        // Joins one ad object per id with commas; each has list_id "/ads/" plus the id and the
        // same user, category and region, so only the id tells them apart.
        StringBuilder ads = new StringBuilder();
        for (String id : ids) {
            ads.append(ads.length() == 0 ? "" : ",").append("{\"ad\":{\"list_id\":\"/ads/").append(id)
                    .append("\",\"user\":{\"account\":{\"user_id\":\"u1\"}},")
                    .append("\"category\":{\"code\":\"2020\",\"label\":\"Cars\"},")
                    .append("\"locations\":[{\"key\":\"region\",\"code\":\"13\",\"label\":\"Metropolitana\"}]}}");
        }
        // next_page is written as a JSON string, or as the literal null when there is no next
        // page.
        String json = "{\"advertisement\":false,\"next_page\":" + (nextPage == null ? "null" : "\"" + nextPage + "\"")
                + ",\"list_ads\":[" + ads + "]}";
        return JsonMapper.getInstance().readValue(json, SearchResultApiModel.class);
    }
}
