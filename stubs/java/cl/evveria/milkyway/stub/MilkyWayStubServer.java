// Stub server for program M's marketplace API (a stand-in for the real server, which can't be had):
// only the endpoints that the start, the home list and the reply to an ad call (config.ApiEndpoint PREFETCH_*,
// LIST_FILTERS, LIST_ADS, POST_AD_REPLY), on localhost, state in memory. It lists and filters its ads by keyword (q), category and
// region, pages them (lim, o) and serves the category and region trees and the filters.
package cl.evveria.milkyway.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MilkyWayStubServer {

    /** One listed ad. */
    public static final class StubAd {
        final String id, subject, categoryCode, categoryLabel, regionCode, regionLabel;

        StubAd(String id, String subject, String categoryCode, String categoryLabel, String regionCode, String regionLabel) {
            this.id = id; this.subject = subject; this.categoryCode = categoryCode;
            this.categoryLabel = categoryLabel; this.regionCode = regionCode; this.regionLabel = regionLabel;
        }
    }

    private final HttpServer server;
    private final List<StubAd> ads = new ArrayList<>();
    /** Replies to ads as posted (ad id, then the JSON body), in order. */
    public final List<String[]> messages = new ArrayList<>();

    public MilkyWayStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        addAd("Red car, one owner", "2020", "Cars", "13", "Metropolitana");
        addAd("Flat with a sea view", "1020", "Flats", "5", "Valparaiso");
        addAd("Mountain bike", "5040", "Bicycles", "13", "Metropolitana");
    }

    public synchronized void addAd(String subject, String categoryCode, String categoryLabel, String regionCode, String regionLabel) {
        ads.add(new StubAd(String.valueOf(ads.size() + 1), subject, categoryCode, categoryLabel, regionCode, regionLabel));
    }

    /** Starts the server and points the program at it (system property milkyway.api.url). */
    public MilkyWayStubServer start() {
        server.start();
        System.setProperty("milkyway.api.url", url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("milkyway.api.url");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body;
        if ("POST".equals(exchange.getRequestMethod()) && path.matches(".*/public/ads/[^/]+/messages")) {
            String[] parts = path.split("/");
            synchronized (this) {
                messages.add(new String[] {parts[parts.length - 2], new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            }
            send(exchange, 200, "{}");
            return;
        }
        if (path.endsWith("/public/categories/filter") || path.endsWith("/public/categories/insert")) {
            body = categories();
        } else if (path.endsWith("/public/regions")) {
            body = regions();
        } else if (path.endsWith("/public/filters")) {
            body = "{\"list\":{\"settings_param\":[],\"param_map\":{}},\"newad\":{\"settings_param\":[],\"param_map\":{}}}";
        } else if (path.endsWith("/public/ads")) {
            body = listAds(query);
        } else {
            send(exchange, 404, "{\"error\":{\"code\":\"NOT_FOUND\"}}");
            return;
        }
        send(exchange, 200, body);
    }

    private synchronized String categories() {
        Map<String, String> seen = new HashMap<>();
        StringBuilder children = new StringBuilder();
        for (StubAd ad : ads) {
            if (seen.put(ad.categoryCode, ad.categoryLabel) != null) continue;
            if (children.length() > 0) children.append(',');
            children.append("{\"code\":\"").append(ad.categoryCode).append("\",\"label\":\"").append(ad.categoryLabel)
                    .append("\",\"icon\":\"").append(url()).append("/icons/").append(ad.categoryCode).append(".png\"}"); // no icon here: 404
        }
        return "{\"all_categories\":{\"label\":\"All categories\"},\"categories\":[" + children + "]}";
    }

    private synchronized String regions() {
        Map<String, String> seen = new HashMap<>();
        StringBuilder regions = new StringBuilder();
        for (StubAd ad : ads) {
            if (seen.put(ad.regionCode, ad.regionLabel) != null) continue;
            if (regions.length() > 0) regions.append(',');
            regions.append("{\"key\":\"region\",\"code\":\"").append(ad.regionCode).append("\",\"label\":\"").append(ad.regionLabel)
                    .append("\",\"filter_value\":{\"keys\":[\"region\"],\"values\":[\"").append(ad.regionCode).append("\"]},\"children\":0}");
        }
        return "{\"all_label\":\"All regions\",\"children\":" + seen.size() + ",\"locations\":[" + regions + "]}";
    }

    private synchronized String listAds(Map<String, String> query) {
        String keyword = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        String category = query.get("category");
        String region = query.get("region");
        int offset = Integer.parseInt(query.getOrDefault("o", "0"));
        int limit = Integer.parseInt(query.getOrDefault("lim", "30"));
        List<StubAd> found = new ArrayList<>();
        for (StubAd ad : ads) {
            if (!keyword.isEmpty() && !ad.subject.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (category != null && !category.isEmpty() && !ad.categoryCode.equals(category)) continue;
            if (region != null && !region.isEmpty() && !ad.regionCode.equals(region)) continue;
            found.add(ad);
        }
        StringBuilder list = new StringBuilder();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            StubAd ad = found.get(i);
            if (list.length() > 0) list.append(',');
            list.append("{\"ad\":{\"list_id\":\"/ads/").append(ad.id).append("\",\"subject\":\"").append(ad.subject)
                    .append("\",\"company_ad\":false,\"user\":{\"account\":{\"user_id\":\"1\"}},\"category\":{\"code\":\"").append(ad.categoryCode)
                    .append("\",\"label\":\"").append(ad.categoryLabel).append("\"},\"locations\":[{\"key\":\"region\",\"code\":\"")
                    .append(ad.regionCode).append("\",\"label\":\"").append(ad.regionLabel).append("\"}]}}");
        }
        String next = offset + limit < found.size() ? "\"" + (offset + limit) + "\"" : "null";
        return "{\"advertisement\":false,\"next_page\":" + next + ",\"list_ads\":[" + list + "]}";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
