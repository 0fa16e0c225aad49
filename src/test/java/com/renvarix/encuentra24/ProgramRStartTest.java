package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import app.bridge.AppPreferences;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SplashActivity;

import com.renvarix.encuentra24.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;

import util2.StringUtils;

/**
 * Program R starts with an account stored by an earlier session: the splash screen signs it in
 * again, keeps the session token and the JWT, and the main hub shows the ads that the stub server
 * serves for the loaded country.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class ProgramRStartTest {

    @Test
    public void startSignsTheStoredAccountInAndShowsTheCountrysAds() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");

        String shown = ProgramRStart.show();

        assertEquals("ana@example.com", LoginUtils.getInstance().getCurrentUser().getEmail());
        assertFalse(StringUtils.isEmpty(LoginUtils.getInstance().getSessionToken()));
        assertFalse(StringUtils.isEmpty(AppPreferences.getInstance().getJwtToken()));
        assertTrue(shown, shown.contains("Toyota Corolla"));
        assertTrue(shown, shown.contains("Flat with a sea view"));
        assertFalse(shown, shown.contains("Fishing boat")); // an ad of another country
    }

    /** A fresh start with no account opens the main hub once. */
    @Test
    public void aFreshStartOpensTheHubOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        for (int i = 0; i < 3; i++) ProgramRStart.settle();
        int hubs = 0;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (Encuentra24MainActivity.class.getName().equals(next.getComponent().getClassName())) hubs++;
        }
        assertEquals(1, hubs);
    }

    /** Leaving the program for a moment while the splash loads, then coming back, still opens the hub. */
    @Test
    public void leavingAndComingBackDuringTheSplashStillOpensTheHub() throws Exception {
        Semaphore left = new Semaphore(0);
        String stub = System.getProperty("renvarix.api.url");
        HttpServer relay = inFrontOfTheStub(exchange -> left.acquireUninterruptibly()); // the features answer once the user has left
        try {
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
            controller.pause().stop();
            left.release();
            ProgramRStart.settle();
            controller.restart().start().resume();
            assertEquals(1, hubsOpenedBy(controller.get()));
        } finally {
            left.release();
            System.setProperty("renvarix.api.url", stub);
            relay.stop(0);
        }
    }

    /** Starting the program again while its account is still signed in opens the hub once. */
    @Test
    public void aSecondStartSignedInOpensTheHubOnce() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        ProgramRStart.hub();

        assertEquals(1, hubsOpenedBy(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()));
    }

    /** A features reply that is a server's error page keeps the features of the last start, and the hub opens. */
    @Test
    public void anErrorReplyToTheFeaturesKeepsTheSavedFeatures() throws Exception {
        AppPreferences.getInstance().setChatEnabled(true);
        String stub = System.getProperty("renvarix.api.url");
        HttpServer relay = inFrontOfTheStub(exchange -> {
            byte[] body = "<html><body>503 Service Unavailable</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(503, body.length);
            exchange.getResponseBody().write(body);
        });
        try {
            assertEquals(1, hubsOpenedBy(Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()));
            assertTrue(AppPreferences.getInstance().getBoolean("KEY_FEATURE_CHAT_ENABLED", false));
        } finally {
            System.setProperty("renvarix.api.url", stub);
            relay.stop(0);
        }
    }

    /** Lets the splash's start sequence run (9 s) and counts the main hubs it opened. */
    private static int hubsOpenedBy(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 3; i++) ProgramRStart.settle();
        int hubs = 0;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (Encuentra24MainActivity.class.getName().equals(next.getComponent().getClassName())) hubs++;
        }
        return hubs;
    }

    /**
     * Puts a server in front of the stub server, as renvarix.api.url: the features request goes to the given
     * handler, and what it leaves unanswered, as every other request, on to the stub server.
     */
    private static HttpServer inFrontOfTheStub(HttpHandler features) throws IOException {
        String stub = System.getProperty("renvarix.api.url");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/content/features")) features.handle(exchange);
            if (exchange.getResponseCode() == -1) {
                exchange.getResponseHeaders().add("Location", stub + exchange.getRequestURI());
                exchange.sendResponseHeaders(307, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("renvarix.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
