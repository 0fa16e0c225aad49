/*
 * Robolectric tests of how the config held by ConfigContainer picks the API base URL, and how
 * Utils.getUrl joins that base with an endpoint path and its parameters. Each test sets a JVM
 * system property that replaces the default base URL. The @After method removes that property and
 * puts the requested server back to production, because both outlive a single test.
 */
package com.oblera.scm.nextgenapp.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.oblera.scm.nextgenapp.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Which server the legacy API calls go to, and how an endpoint's URL is built from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiEndpointTest {

    /**
     * Runs after every test, so whichever order JUnit picks, the next test starts with no URL
     * property and the production server.
     */
    @After
    public void clearSetting() {
        System.clearProperty(SiteConfig.API_URL_PROPERTY);
        ConfigContainer.getConfig().setRequestedServer(SiteConfigAbstract.PRODUCTION_SERVER);
    }

    @Test
    public void apiUrlComesFromTheSettingElseTheSitePlaceholder() {
        // With no property set, getApiUrl answers the site's default URL.
        assertEquals("https://apps.marketplace.example/api", ConfigContainer.getConfig().getApiUrl());

        // The property is set after the first read, so the passing assertion below also shows that
        // getApiUrl reads it again on each call rather than keeping the earlier value.
        System.setProperty(SiteConfig.API_URL_PROPERTY, "http://127.0.0.1:8080/api");
        // A production build keeps the production URL whatever server a tester picked.
        ConfigContainer.getConfig().setRequestedServer(SiteConfigAbstract.CUSTOM_SERVER);
        assertEquals("http://127.0.0.1:8080/api", ConfigContainer.getConfig().getApiUrl());
    }

    @Test
    public void endpointUrlFillsThePathAndQueriesTheOtherParameters() {
        System.setProperty(SiteConfig.API_URL_PROPERTY, "http://127.0.0.1:8080/api");
        // account_id is consumed into the path as 42, and ad_counts, which the path does not use,
        // is appended as the query ad_counts=true.
        TreeMap<String, List<String>> parameters = new TreeMap<>();
        parameters.put("account_id", Collections.singletonList("42"));
        parameters.put("ad_counts", Collections.singletonList("true"));

        assertEquals("http://127.0.0.1:8080/api/v1/private/accounts/42?ad_counts=true",
                Utils.getUrl(ApiEndpoint.GET_ACCOUNT.getPath(), parameters));

        // Paths outside the versioned API are taken as they are.
        TreeMap<String, List<String>> ad = new TreeMap<>();
        // ad_id fills the last path segment, and with no other parameter left no query string is
        // appended.
        ad.put("ad_id", Collections.singletonList("7"));
        assertEquals("http://127.0.0.1:8080/api/buyers/items/contact/7",
                Utils.getUrl(ApiEndpoint.GET_SHOWPHONE_STATE.getPath(), ad));
    }
}
