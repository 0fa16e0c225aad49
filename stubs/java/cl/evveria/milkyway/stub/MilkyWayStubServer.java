// Stub server for program M's marketplace API (a stand-in for the real server, which can't be had):
// only the endpoints that the start, the home list, the reply to an ad, signing in and the account's ads call
// (config.ApiEndpoint PREFETCH_*, LIST_FILTERS, LIST_ADS, POST_AD_REPLY, SIGN_IN/CREATE_ACCOUNT, GET_ACCOUNT,
// GET_USER_ADS, VALIDATE_OR_CREATE_AD, UPDATE_AD), the account's saved ads (data.repository.favorites:
// private/accounts/{id}/saved_ads GET, POST, DELETE, with checksum and last update), the ads of a list of ids, the
// deletion reasons and the removal of an ad (DELETION_REASONS, DELETE_AD), the account's notifications (one for each
// reply to its ads) and the paid products (products.RetrofitProductService's public/products: bump, combos, vehicle
// report, inserting fee), on localhost, state in memory. Accounts sign in with e-mail and password (Basic) and then carry the session token it hands out. It lists
// and filters its active ads by keyword (q), category, region and the search's parameters (price range, a car's fuel),
// pages them (lim, o), serves the category trees (the search's under top categories), the region tree (each region with
// one commune) and the filters, and stores the ads that an account posts or edits. Each ad carries its description
// (body), its share address (its ad page link), its owner's name and the commune inside its region.
// Also: the account's edit (UPDATE_ACCOUNT, PATCH private/accounts/{id}), the one-time password of a forgotten password
// (ONE_TIME_PASSWORD), the ad form's price parameter of each seeded category (public/filters "newad"; edits and
// insertions keep description, price and ad_details, insertions the commune), the search's parameters of each seeded
// category (public/filters "list": a price range, and a car's fuel), a seeded car with a plate (vehicle report) and one published with the inserting
// fee (its removal has a screen of its own), a seasonal-rent ad (category 1260, whose owner may buy combos) and a car
// awaiting its inserting fee (unpaid: among the account's active ads, not listed), the regions' coordinates (map), and
// the payment service, a plain stand-in that never takes a payment (PAYMENT_GET_URL, its page webpay/{purchase}, and
// products.RetrofitProductService's purchase payment and detail: every purchase is refused).
// An ad opened by its id (GET public/ads/{id}, the ad detail; each time counts a view of it) and its job form check
// (GET /job/validate-form/{id}), and photo uploads (POST public/media/ad, AD_IMAGE_UPLOAD), kept with the ad that names
// them when it is posted; each category says how many photos an ad of it may have (max_images); the photos' image files
// at the addresses it hands out (media/N.jpg, under each image size the program asks for). The account's views and
// replies in the last 24 hours, 7 days and in all (its ad_events), and each of its ads' own (their statistics). Each ad,
// in a list or by its id, carries its label map: its category's parameters under their labels (the filters').
package cl.evveria.milkyway.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class MilkyWayStubServer {

    /** One listed ad. */
    public static final class StubAd {
        final String id, categoryCode, categoryLabel, regionCode, regionLabel;
        /** The account that published it (the seeded account, "1"), and its status in that account's ads. */
        final String ownerId = "1";
        String status = "active";
        /** A vehicle with a plate: its detail offers the vehicle report. An ad published with the inserting fee. */
        boolean hasPlate, insertingFee;
        String subject;
        /** What the last edit or the insertion sent besides the subject: description (body), price (its value) and ad_details. */
        String body, price;
        JsonObject details;
        /** The commune inside its region, as the insertion sent it (a seeded ad's is its region's commune). */
        JsonObject commune;
        /** The ids of its photos (uploaded to public/media/ad), in order. */
        final List<String> images = new ArrayList<>();
        /** When it was listed, in seconds since the epoch. */
        final long listedAt = System.currentTimeMillis() / 1000;
        /** Each time it was served by its id (GET public/ads/{id}, the ad detail), in milliseconds since the epoch: its views. */
        final List<Long> views = new ArrayList<>();

        StubAd(String id, String subject, String categoryCode, String categoryLabel, String regionCode, String regionLabel) {
            this.id = id; this.subject = subject; this.categoryCode = categoryCode;
            this.categoryLabel = categoryLabel; this.regionCode = regionCode; this.regionLabel = regionLabel;
            commune = JsonParser.parseString("{\"key\":\"commune\",\"code\":\"" + regionCode + "01\",\"label\":\"" + regionLabel + " Centro\"}").getAsJsonObject();
        }

        /** Seeds its description and price, and a car's fuel (a code of FUELS, or null). */
        StubAd describe(String body, String price, String fuel) {
            this.body = body; this.price = price;
            for (String[] value : FUELS) {
                if (value[0].equals(fuel)) details = JsonParser.parseString("{\"fuel\":{\"single\":{\"code\":\"" + fuel + "\",\"label\":\"" + value[1] + "\"}}}").getAsJsonObject();
            }
            return this;
        }
    }

    private final HttpServer server;
    private final List<StubAd> ads = new ArrayList<>();
    /** One account: its e-mail, password and name; its session token once signed in. */
    static final class StubAccount {
        final String id, email;
        String password, name, token;
        /** What an edit of the account sent (name, phone, ...), returned with the account. */
        final JsonObject edits = new JsonObject();

        StubAccount(String id, String email, String password, String name) {
            this.id = id; this.email = email; this.password = password; this.name = name;
        }
    }

    private final List<StubAccount> accounts = new ArrayList<>();
    /** Replies to ads as posted (ad id, the JSON body, then when, in milliseconds since the epoch), in order. */
    public final List<String[]> messages = new ArrayList<>();

    public MilkyWayStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        accounts.add(new StubAccount("1", "ana@example.com", "secret12", "Ana Perez"));
        addAd("Red car, one owner", "2020", "Cars", "13", "Metropolitana").describe("Hatchback bought new, serviced at the dealer every year.", "5500000", "1");
        ads.get(0).hasPlate = true;
        addAd("Flat with a sea view", "1020", "Flats", "5", "Valparaiso").describe("Two bedrooms and a balcony over the bay, five minutes from the beach.", "95000000", null);
        addAd("Mountain bike", "5040", "Bicycles", "13", "Metropolitana").describe("Aluminium frame, front suspension and 21 gears.", "150000", null);
        addAd("Pickup truck, fee paid", "2020", "Cars", "13", "Metropolitana").describe("Double cab, four-wheel drive, with a tow hitch.", "12500000", "2");
        ads.get(3).insertingFee = true;
        addAd("Beach cabin for the summer", "1260", "Seasonal rent", "5", "Valparaiso").describe("A wooden cabin for four, on the beach.", "60000", null); // its owner may buy combos
        addAd("Van awaiting its fee", "2020", "Cars", "13", "Metropolitana").describe("Cargo van with a sliding door.", "8900000", "2");
        ads.get(ads.size() - 1).insertingFee = true; // not listed until its inserting fee is paid
        ads.get(ads.size() - 1).status = "unpaid";
    }

    public synchronized StubAd addAd(String subject, String categoryCode, String categoryLabel, String regionCode, String regionLabel) {
        ads.add(new StubAd(String.valueOf(ads.size() + 1), subject, categoryCode, categoryLabel, regionCode, regionLabel));
        return ads.get(ads.size() - 1);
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
                messages.add(new String[] {parts[parts.length - 2], new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                        String.valueOf(System.currentTimeMillis())});
                notifyReply(parts[parts.length - 2]);
            }
            send(exchange, 200, "{}");
            return;
        }
        if (path.matches(".*/private/accounts/[^/]+/saved_ads(/[^/]+)?")) {
            savedAds(exchange, path);
            return;
        }
        if (path.matches(".*/private/accounts/[^/]+/ads/[^/]+") && "DELETE".equals(exchange.getRequestMethod())) {
            deleteAd(exchange, path);
            return;
        }
        if (path.matches(".*/private/accounts/[^/]+/notifications") && "GET".equals(exchange.getRequestMethod())) {
            StubAccount account = signedIn(exchange);
            if (account == null || !path.endsWith("/" + account.id + "/notifications")) {
                send(exchange, 401, "{\"error\":{\"code\":\"UNAUTHORIZED\"}}");
            } else {
                send(exchange, 200, notifications(account));
            }
            return;
        }
        if (path.endsWith("/private/accounts") && "POST".equals(exchange.getRequestMethod())) {
            signIn(exchange);
            return;
        }
        if (path.matches(".*/private/accounts/[^/]+/ads/[^/]+") && "PUT".equals(exchange.getRequestMethod())) {
            updateAd(exchange, path);
            return;
        }
        if (path.matches(".*/private/accounts/[^/]+/ads") && "POST".equals(exchange.getRequestMethod())) {
            insertAd(exchange, path);
            return;
        }
        if (path.matches(".*/private/accounts/[^/]+/ads") && "GET".equals(exchange.getRequestMethod())) {
            StubAccount account = signedIn(exchange);
            if (account == null || !path.endsWith("/" + account.id + "/ads")) {
                send(exchange, 401, "{\"error\":{\"code\":\"UNAUTHORIZED\"}}");
            } else {
                send(exchange, 200, myAds(account, exchange.getRequestURI().getRawQuery()));
            }
            return;
        }
        if (path.endsWith("/private/accounts/otp") && "POST".equals(exchange.getRequestMethod())) {
            oneTimePassword(exchange);
            return;
        }
        if (path.matches(".*/private/accounts/[^/]+/(payment/url|purchase/.+)") || path.matches(".*/webpay/[^/]+(/[^/]+)?")) {
            payment(exchange, path, query);
            return;
        }
        if (path.matches(".*/private/accounts/[^/]+") && "PATCH".equals(exchange.getRequestMethod())) {
            updateAccount(exchange, path);
            return;
        }
        if (path.matches(".*/private/accounts/[^/]+") && "GET".equals(exchange.getRequestMethod())) {
            StubAccount account = signedIn(exchange);
            if (account == null || !path.endsWith("/" + account.id)) {
                send(exchange, 401, "{\"error\":{\"code\":\"UNAUTHORIZED\"}}");
            } else {
                send(exchange, 200, "{" + accountJson(account) + ",\"ad_counts\":" + adCounts(account) + ",\"ad_events\":" + statistics(account.id, null) + "}");
            }
            return;
        }
        if (serveAdById(exchange, path) || uploadMedia(exchange, path) || serveMedia(exchange, path)) return;
        if (path.endsWith("/public/categories/filter") || path.endsWith("/public/categories/insert")) {
            body = categories(path.endsWith("/filter"));
        } else if (path.endsWith("/public/deletion_reasons")) {
            body = DELETION_REASONS;
        } else if (path.endsWith("/public/regions")) {
            body = regions();
        } else if (path.endsWith("/public/filters")) {
            body = filters();
        } else if (path.endsWith("/public/products")) {
            body = products(query.getOrDefault("type", ""));
        } else if (path.endsWith("/public/ads") && query.containsKey("id")) {
            body = adsById(exchange.getRequestURI().getRawQuery());
        } else if (path.endsWith("/public/ads")) {
            body = listAds(query);
        } else {
            send(exchange, 404, "{\"error\":{\"code\":\"NOT_FOUND\"}}");
            return;
        }
        send(exchange, 200, body);
    }

    /**
     * POST private/accounts with Basic credentials: signs in an account whose password matches, or,
     * with an account in the body, creates it; answers a new session token.
     */
    private synchronized void signIn(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String[] credentials = auth == null || !auth.startsWith("Basic ") ? new String[0]
                : new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        if (credentials.length != 2) {
            send(exchange, 400, "{\"error\":{\"code\":\"BAD_REQUEST\"}}");
            return;
        }
        StubAccount account = null;
        for (StubAccount a : accounts) if (a.email.equals(credentials[0])) account = a;
        if (body.contains("\"account\"")) {
            if (account != null) {
                send(exchange, 409, "{\"error\":{\"code\":\"ACCOUNT_ALREADY_EXISTS\"}}");
                return;
            }
            account = new StubAccount(String.valueOf(accounts.size() + 1), credentials[0], credentials[1], "");
            accounts.add(account);
        } else if (account == null || !account.password.equals(credentials[1])) {
            send(exchange, 401, "{\"error\":{\"code\":\"LOGIN_FAILED\"}}");
            return;
        }
        account.token = UUID.randomUUID().toString();
        send(exchange, 200, "{\"access_token\":\"" + account.token + "\",\"token_type\":\"Bearer\"," + accountJson(account) + "}");
    }

    /** The account whose session token the request carries, or null. */
    private synchronized StubAccount signedIn(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        for (StubAccount a : accounts) if (a.token != null && ("Bearer " + a.token).equals(auth)) return a;
        return null;
    }

    private static String accountJson(StubAccount account) {
        JsonObject json = JsonParser.parseString("{\"account_id\":\"/private/accounts/" + account.id + "\",\"email\":\""
                + account.email + "\",\"name\":\"" + account.name + "\",\"phone\":\"\",\"locations\":[]}").getAsJsonObject();
        for (Map.Entry<String, JsonElement> edit : account.edits.entrySet()) json.add(edit.getKey(), edit.getValue());
        return "\"account\":" + json;
    }

    /** The account's ads that are not deleted, all and by status (the account's ad_counts). */
    private synchronized JsonObject adCounts(StubAccount account) {
        JsonObject counts = JsonParser.parseString("{\"all\":0,\"active\":0,\"inactive\":0,\"pending_review\":0,\"unpaid\":0}").getAsJsonObject();
        for (StubAd ad : ads) {
            if (!ad.ownerId.equals(account.id) || !counts.has(ad.status)) continue;
            counts.addProperty("all", counts.get("all").getAsInt() + 1);
            counts.addProperty(ad.status, counts.get(ad.status).getAsInt() + 1);
        }
        return counts;
    }

    /**
     * The views and replies (mails) of the account's ads, or of one ad (adId, else null), in the last 24 hours, the
     * last 7 days and in all: the account's ad_events, an ad's statistics in the account's ads.
     */
    private synchronized String statistics(String accountId, String adId) {
        String[] periods = {"24h", "7d", "total"};
        long[] spans = {24 * 3600_000L, 7 * 24 * 3600_000L, Long.MAX_VALUE};
        long now = System.currentTimeMillis();
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < periods.length; i++) {
            int views = 0, mails = 0;
            for (StubAd ad : ads) {
                if (!ad.ownerId.equals(accountId) || (adId != null && !ad.id.equals(adId))) continue;
                for (long at : ad.views) if (now - at <= spans[i]) views++;
                for (String[] message : messages) if (message[0].equals(ad.id) && now - Long.parseLong(message[2]) <= spans[i]) mails++;
            }
            json.append(i > 0 ? "," : "").append('"').append(periods[i]).append("\":{\"views\":").append(views).append(",\"mails\":").append(mails).append('}');
        }
        return "{" + json + "}";
    }

    /** The top categories of the search tree, by code: a category's top one has its code's first digit ("2020": "2000"). */
    private static final Map<String, String> TOP_CATEGORIES = Map.of("1000", "Real estate", "2000", "Vehicles", "5000", "Sports and leisure");

    /**
     * The categories of the seeded ads: the insertion's tree lists them; the search's (filter) tree lists them under
     * their top categories (TOP_CATEGORIES), whose label the filter screen shows for a chosen category.
     */
    private synchronized String categories(boolean search) {
        Map<String, String> seen = new HashMap<>();
        Map<String, StringBuilder> tops = new java.util.LinkedHashMap<>();
        for (StubAd ad : ads) {
            if (seen.put(ad.categoryCode, ad.categoryLabel) != null) continue;
            StringBuilder children = tops.computeIfAbsent(search ? ad.categoryCode.charAt(0) + "000" : "", k -> new StringBuilder());
            if (children.length() > 0) children.append(',');
            children.append("{\"code\":\"").append(ad.categoryCode).append("\",\"label\":\"").append(ad.categoryLabel)
                    .append("\",\"max_images\":6") // photos an ad of it may have
                    .append(",\"icon\":\"").append(url()).append("/icons/").append(ad.categoryCode).append(".png\"}"); // no icon here: 404
        }
        StringBuilder categories = new StringBuilder();
        for (Map.Entry<String, StringBuilder> top : tops.entrySet()) {
            if (categories.length() > 0) categories.append(',');
            categories.append(!search ? top.getValue() : "{\"code\":\"" + top.getKey() + "\",\"label\":\""
                    + TOP_CATEGORIES.getOrDefault(top.getKey(), "Other") + "\",\"icon\":\"" + url() + "/icons/" + top.getKey()
                    + ".png\",\"categories\":[" + top.getValue() + "]}"); // the list rows show a top category's icon
        }
        return "{\"all_categories\":{\"label\":\"All categories\"},\"categories\":[" + categories + "]}";
    }

    private synchronized String regions() {
        Map<String, String> seen = new HashMap<>();
        StringBuilder regions = new StringBuilder();
        for (StubAd ad : ads) {
            if (seen.put(ad.regionCode, ad.regionLabel) != null) continue;
            if (regions.length() > 0) regions.append(',');
            regions.append("{\"key\":\"region\",\"code\":\"").append(ad.regionCode).append("\",\"label\":\"").append(ad.regionLabel)
                    .append("\",\"filter_value\":{\"keys\":[\"region\"],\"values\":[\"").append(ad.regionCode).append("\"]}");
            regions.append(",\"children\":1,\"locations\":[{\"key\":\"commune\",\"code\":\"").append(ad.regionCode)
                    .append("01\",\"label\":\"").append(ad.regionLabel).append(" Centro\",\"filter_value\":{\"keys\":[\"region\",\"commune\"],\"values\":[\"")
                    .append(ad.regionCode).append("\",\"").append(ad.regionCode).append("01\"]},\"children\":0}]}");
        }
        return "{\"all_label\":\"All regions\",\"children\":" + seen.size() + ",\"locations\":[" + regions + "]}";
    }

    private synchronized String listAds(Map<String, String> query) {
        String keyword = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        String category = query.get("category");
        String region = query.get("region");
        int offset = Integer.parseInt(query.getOrDefault("o", "0"));
        int limit = Integer.parseInt(query.getOrDefault("lim", "30"));
        String[] price = query.getOrDefault("price", "-").split("-", -1); // the search's price range, "from-to"
        String fuel = query.get("fuel");
        List<StubAd> found = new ArrayList<>();
        for (StubAd ad : ads) {
            if (!"active".equals(ad.status)) continue;
            if (!keyword.isEmpty() && !ad.subject.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (category != null && !category.isEmpty() && !ad.categoryCode.equals(category)) continue;
            if (region != null && !region.isEmpty() && !ad.regionCode.equals(region)) continue;
            long adPrice = ad.price == null || !ad.price.matches("\\d{1,18}") ? -1 : Long.parseLong(ad.price);
            if (!price[0].isEmpty() && (adPrice < 0 || adPrice < Long.parseLong(price[0]))) continue;
            if (price.length > 1 && !price[1].isEmpty() && (adPrice < 0 || adPrice > Long.parseLong(price[1]))) continue;
            if (fuel != null && (ad.details == null || !ad.details.has("fuel")
                    || !fuel.equals(ad.details.getAsJsonObject("fuel").getAsJsonObject("single").get("code").getAsString()))) continue;
            found.add(ad);
        }
        StringBuilder list = new StringBuilder();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            StubAd ad = found.get(i);
            if (list.length() > 0) list.append(',');
            list.append("{").append(adJson(ad)).append(",\"labelmap\":").append(labelMap(ad)).append("}");
        }
        String next = offset + limit < found.size() ? "\"" + (offset + limit) + "\"" : "null";
        return "{\"advertisement\":false,\"next_page\":" + next + ",\"counter_map\":" + counters(found, query) + ",\"list_ads\":[" + list + "]}";
    }

    /** The counters of a search (saved searches show them): all its ads, and those listed after count_newer_than. */
    private static String counters(List<StubAd> found, Map<String, String> query) {
        long since = Long.parseLong(query.getOrDefault("count_newer_than", "0"));
        int newer = 0;
        for (StubAd ad : found) if (ad.listedAt > since) newer++;
        return "{\"all\":" + found.size() + ",\"new\":" + newer + "}";
    }

    /**
     * POST private/accounts/{id}/ads (VALIDATE_OR_CREATE_AD) by the signed-in account: stores the ad of the body
     * (subject, description, category, first location and its commune, price, details, photos) and answers its ids.
     */
    private synchronized void insertAd(HttpExchange exchange, String path) throws IOException {
        StubAccount account = signedIn(exchange);
        if (account == null || !path.endsWith("/" + account.id + "/ads")) {
            send(exchange, 401, "{\"error\":{\"code\":\"UNAUTHORIZED\"}}");
            return;
        }
        JsonObject ad = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("ad");
        if (ad == null || !ad.has("subject") || !ad.has("category") || !ad.has("locations")) {
            send(exchange, 400, "{\"error\":{\"code\":\"VALIDATION_FAILED\"}}");
            return;
        }
        JsonObject category = ad.getAsJsonObject("category");
        JsonObject region = ad.getAsJsonArray("locations").get(0).getAsJsonObject();
        addAd(ad.get("subject").getAsString(), category.get("code").getAsString(),
                category.has("label") ? category.get("label").getAsString() : "", region.get("code").getAsString(),
                region.has("label") ? region.get("label").getAsString() : "");
        StubAd stored = ads.get(ads.size() - 1);
        stored.body = ad.has("body") ? ad.get("body").getAsString() : null;
        stored.commune = null;
        if (region.has("locations") && region.getAsJsonArray("locations").size() > 0) { // its key, code and label
            JsonObject commune = region.getAsJsonArray("locations").get(0).getAsJsonObject();
            stored.commune = new JsonObject();
            for (String field : new String[] {"key", "code", "label"}) if (commune.has(field)) stored.commune.add(field, commune.get(field));
        }
        stored.price = ad.has("price") ? ad.getAsJsonObject("price").get("price_value").getAsString() : null;
        stored.details = ad.getAsJsonObject("ad_details");
        if (ad.has("images")) ad.getAsJsonArray("images").forEach(image -> stored.images.add(image.getAsJsonObject().get("media_id").getAsString()));
        send(exchange, 200, "{\"ad\":{\"ad_id\":\"/private/accounts/" + account.id + "/ads/" + stored.id
                + "\",\"subject\":\"" + stored.subject + "\"}}");
    }

    /**
     * PUT private/accounts/{id}/ads/{ad} (UPDATE_AD) by the account that owns the ad: takes the body's new subject,
     * description, price and details.
     */
    private synchronized void updateAd(HttpExchange exchange, String path) throws IOException {
        StubAccount account = signedIn(exchange);
        String[] parts = path.split("/");
        StubAd found = null;
        for (StubAd ad : ads) if (ad.id.equals(parts[parts.length - 1])) found = ad;
        if (account == null || !parts[parts.length - 3].equals(account.id) || found == null || !found.ownerId.equals(account.id)) {
            send(exchange, found == null ? 404 : 401, "{\"error\":{\"code\":\"UNAUTHORIZED\"}}");
            return;
        }
        JsonObject ad = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("ad");
        if (ad == null || !ad.has("subject")) {
            send(exchange, 400, "{\"error\":{\"code\":\"VALIDATION_FAILED\"}}");
            return;
        }
        found.subject = ad.get("subject").getAsString();
        found.body = ad.has("body") ? ad.get("body").getAsString() : null;
        found.price = ad.has("price") ? ad.getAsJsonObject("price").get("price_value").getAsString() : null;
        found.details = ad.getAsJsonObject("ad_details");
        send(exchange, 200, "{\"ad\":{\"ad_id\":\"/private/accounts/" + account.id + "/ads/" + found.id
                + "\",\"subject\":\"" + found.subject + "\"}}");
    }

    /**
     * The paid products on sale: type (as the products call asks for it), id (also the product's type, by which the
     * payment result names it), name, price in pesos.
     */
    private static final String[][] PRODUCTS = {
            {"BUMP", "bump", "Bump", "2990"},
            {"COMBO_DASHBOARD", "at_combo1", "Standard combo", "4990"},
            {"COMBO_DASHBOARD", "at_combo2", "Advanced combo", "8990"},
            {"COMBO_UPSELLING", "at_combo1", "Standard combo", "4990"},
            {"AUTOFACT", "autofact", "Vehicle report", "6990"},
            {"INSERTING_FEE", "inserting_fee", "Inserting fee", "9990"},
    };

    /** GET public/products?type=...: the products of that type (PRODUCTS), with their price. */
    private static String products(String type) {
        StringBuilder list = new StringBuilder();
        for (String[] product : PRODUCTS) {
            if (!product[0].equals(type)) continue;
            if (list.length() > 0) list.append(',');
            list.append("{\"id\":\"").append(product[1]).append("\",\"type\":\"").append(product[1]).append("\",\"name\":\"")
                    .append(product[2]).append("\",\"label\":\"").append(product[2]).append("\",\"long_description\":\"")
                    .append(product[2]).append(" for your ad\",\"efficiency\":\"\",\"prices\":[{\"currency\":\"CLP\",\"label\":\"$ ")
                    .append(product[3]).append("\",\"price\":").append(product[3]).append(",\"price_value\":").append(product[3])
                    .append("}],\"label_list\":[]}");
        }
        return "{\"premium_products\":[" + list + "]}";
    }

    /**
     * GET private/accounts/{id}/ads: the signed-in account's ads of the asked statuses (all without one); the active
     * ones take in those awaiting their inserting fee (unpaid), which the account's list shows with their fee.
     */
    private synchronized String myAds(StubAccount account, String rawQuery) {
        List<String> statuses = new ArrayList<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("status=")) statuses.add(URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8));
        }
        StringBuilder list = new StringBuilder();
        Map<String, Integer> counters = new HashMap<>();
        for (StubAd ad : ads) {
            if (!ad.ownerId.equals(account.id)) continue;
            counters.merge(ad.status, 1, Integer::sum);
            if (!statuses.isEmpty() && !statuses.contains(ad.status) && !("unpaid".equals(ad.status) && statuses.contains("active"))) continue;
            if (list.length() > 0) list.append(',');
            list.append("{").append(adJson(ad)).append(",\"statistics\":").append(statistics(account.id, ad.id))
                    .append(",\"labelmap\":").append(labelMap(ad)).append("}");
        }
        StringBuilder counterMap = new StringBuilder();
        for (Map.Entry<String, Integer> counter : counters.entrySet()) {
            if (counterMap.length() > 0) counterMap.append(',');
            counterMap.append('"').append(counter.getKey()).append("\":").append(counter.getValue());
        }
        return "{\"private_ads\":[" + list + "],\"counter_map\":{" + counterMap + "}}";
    }

    /** The reasons offered for removing an ad; the one with code "2" deactivates the ad, the others delete it. */
    private static final String DELETION_REASONS = "{\"delete_reasons\":[{\"code\":\"1\",\"label\":\"Sold it\"},"
            + "{\"code\":\"2\",\"label\":\"Pause it for a while\"},"
            + "{\"code\":\"3\",\"label\":\"Other reason\",\"allow_message\":true}]}";

    /** Reasons given for removed ads (ad id, then the JSON body), in order. */
    public final List<String[]> deletions = new ArrayList<>();

    /**
     * DELETE private/accounts/{id}/ads/{ad id}: the signed-in owner removes an ad, with a reason in the body
     * (none for an unpaid ad); reason "2" deactivates it, any other deletes it. Either way it leaves the
     * active lists.
     */
    private synchronized void deleteAd(HttpExchange exchange, String path) throws IOException {
        StubAccount account = signedIn(exchange);
        String[] parts = path.split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (account == null || !account.id.equals(parts[parts.length - 3])) {
            send(exchange, 401, "{\"error\":{\"code\":\"UNAUTHORIZED\"}}");
            return;
        }
        for (StubAd ad : ads) {
            if (!ad.id.equals(parts[parts.length - 1]) || !ad.ownerId.equals(account.id)) continue;
            if (!"active".equals(ad.status) && !"inactive".equals(ad.status)) break;
            boolean deactivate = body.replace(" ", "").contains("\"code\":\"2\"");
            ad.status = deactivate ? "inactive" : "deleted";
            deletions.add(new String[] {ad.id, body});
            send(exchange, 200, "{\"action\":{\"action_type\":\"" + (deactivate ? "deactivate" : "delete")
                    + "\",\"action_id\":\"" + deletions.size() + "\"}}");
            return;
        }
        send(exchange, 404, "{\"error\":{\"code\":\"NOT_FOUND\"}}");
    }

    /**
     * PATCH private/accounts/{id} (UPDATE_ACCOUNT) by the signed-in account: stores what the body's account sends (a
     * password replaces the password); answers the account.
     */
    private synchronized void updateAccount(HttpExchange exchange, String path) throws IOException {
        StubAccount account = signedIn(exchange);
        if (account == null || !path.endsWith("/" + account.id)) {
            send(exchange, 401, "{\"error\":{\"code\":\"UNAUTHORIZED\"}}");
            return;
        }
        JsonObject sent = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("account");
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            if ("password".equals(field.getKey())) account.password = field.getValue().getAsString();
            else account.edits.add(field.getKey(), field.getValue());
        }
        send(exchange, 200, "{" + accountJson(account) + "}");
    }

    /** The e-mail addresses that asked for a one-time password (forgotten password), in order. */
    public final List<String> passwordHelp = new ArrayList<>();

    /** POST private/accounts/otp (ONE_TIME_PASSWORD): an account's e-mail asks for a one-time password. */
    private synchronized void oneTimePassword(HttpExchange exchange) throws IOException {
        JsonObject sent = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("account");
        String email = sent == null || !sent.has("email") ? "" : sent.get("email").getAsString();
        for (StubAccount account : accounts) {
            if (!account.email.equalsIgnoreCase(email)) continue;
            passwordHelp.add(email);
            send(exchange, 200, "{}");
            return;
        }
        send(exchange, 404, "{\"error\":{\"code\":\"ACCOUNT_NOT_FOUND\"}}");
    }

    /** The purchases begun (product and ad of each, by purchase id); none is ever paid. */
    private final List<String[]> purchases = new ArrayList<>();

    /**
     * The payment service, a plain stand-in: nothing is paid, ever. GET private/accounts/{id}/payment/url
     * (PAYMENT_GET_URL) begins a purchase of the asked product for the asked ad and answers the address of this
     * server's payment page, webpay/{purchase}; that page offers only to cancel, which returns to
     * webpay/{purchase}/payment. GET .../purchase/{purchase}/payment/{token} then answers the voucher page
     * webpay/{purchase}/detail, and GET .../purchase/{purchase}/detail answers the purchase as refused.
     */
    private synchronized void payment(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String[] parts = path.split("/");
        if (path.matches(".*/webpay/[^/]+(/[^/]+)?")) {
            byte[] page = ("<html><body><p>Payment service (stand-in): this payment can't be made.</p><a href=\"" + url()
                    + "/webpay/" + path.replaceAll(".*/webpay/([^/]+).*", "$1") + "/payment\">Cancel payment</a></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        StubAccount account = signedIn(exchange);
        if (account == null || !path.contains("/private/accounts/" + account.id + "/")) {
            send(exchange, 401, "{\"error\":{\"code\":\"UNAUTHORIZED\"}}");
        } else if (path.endsWith("/payment/url")) {
            purchases.add(new String[] {query.getOrDefault("product", ""), query.getOrDefault("itemId", "")});
            String id = String.valueOf(purchases.size());
            send(exchange, 200, "{\"url\":\"" + url() + "/webpay/" + id + "\",\"payment_id\":\"" + id
                    + "\",\"payment_method\":\"" + query.getOrDefault("paymentMethod", "webpay") + "\",\"session_id\":\"" + id
                    + "\",\"token_ws\":\"t" + id + "\"}");
        } else if (!path.replaceAll(".*/purchase/([^/]+)/.*", "$1").matches("[1-9]\\d{0,5}")
                || Integer.parseInt(path.replaceAll(".*/purchase/([^/]+)/.*", "$1")) > purchases.size()) {
            send(exchange, 404, "{\"error\":{\"code\":\"NOT_FOUND\"}}");
        } else if (path.endsWith("/detail")) {
            send(exchange, 200, "{\"purchase_id\":" + parts[parts.length - 2] + ",\"status\":\"refused\",\"payment_method\":\"webpay\"}");
        } else {
            send(exchange, 200, "{\"url\":\"" + url() + "/webpay/" + parts[parts.length - 3] + "/detail\",\"token_ws\":\""
                    + parts[parts.length - 1] + "\"}");
        }
    }

    /** Each account's notifications (JSON objects), newest first. */
    private final Map<String, List<String>> notifications = new HashMap<>();

    /** A reply to an ad tells the ad's owner, in the owner's notification centre, with a link to the ad. */
    private synchronized void notifyReply(String adId) {
        for (StubAd ad : ads) {
            if (!ad.id.equals(adId)) continue;
            List<String> list = notifications.computeIfAbsent(ad.ownerId, k -> new ArrayList<>());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            list.add(0, "{\"id\":\"" + (list.size() + 1) + "\",\"type\":1,\"status\":0,\"content\":\"New message about <b>"
                    + ad.subject + "</b>\",\"date\":\"" + format.format(new Date()) + "\",\"data\":{\"url\":\""
                    + "milkyway://adpage?id=" + ad.id + "\"}}");
        }
    }

    /** GET private/accounts/{id}/notifications: the signed-in account's notifications. */
    private synchronized String notifications(StubAccount account) {
        return "{\"notifications\":[" + String.join(",", notifications.getOrDefault(account.id, new ArrayList<>())) + "]}";
    }

    /** Each account's saved ads (clean list ids, newest first) and the time of their last change. */
    private final Map<String, List<String>> savedAds = new HashMap<>();
    private final Map<String, Long> savedAdsUpdate = new HashMap<>();

    /**
     * private/accounts/{id}/saved_ads: GET lists the signed-in account's saved ads with their checksum and
     * last change (with or without the checksum the client holds), POST adds the body's list_ids, DELETE
     * .../saved_ads/{list_id} removes one; a change answers the new last_update.
     */
    private synchronized void savedAds(HttpExchange exchange, String path) throws IOException {
        StubAccount account = signedIn(exchange);
        String[] parts = path.split("/");
        boolean one = !"saved_ads".equals(parts[parts.length - 1]);
        if (account == null || !account.id.equals(parts[parts.length - (one ? 3 : 2)])) {
            send(exchange, 401, "{\"error\":{\"code\":\"UNAUTHORIZED\"}}");
            return;
        }
        List<String> saved = savedAds.computeIfAbsent(account.id, k -> new ArrayList<>());
        String method = exchange.getRequestMethod();
        if ("GET".equals(method)) {
            StringBuilder list = new StringBuilder();
            for (String id : saved) {
                if (list.length() > 0) list.append(',');
                list.append("{\"list_id\":\"").append(id).append("\"}");
            }
            send(exchange, 200, "{\"ads\":[" + list + "],\"checksum\":\"" + Integer.toHexString(saved.toString().hashCode())
                    + "\",\"last_update\":\"" + savedAdsUpdate.getOrDefault(account.id, 0L) + "\"}");
            return;
        }
        if ("POST".equals(method)) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String ids = body.substring(body.indexOf('[') + 1, body.lastIndexOf(']'));
            for (String id : ids.split(",")) {
                id = id.trim().replace("\"", "");
                if (!id.isEmpty() && !saved.contains(id)) saved.add(0, id);
            }
        } else if ("DELETE".equals(method) && one) {
            saved.remove(parts[parts.length - 1]);
        } else {
            send(exchange, 405, "{\"error\":{\"code\":\"METHOD_NOT_ALLOWED\"}}");
            return;
        }
        long now = Math.max(System.currentTimeMillis(), savedAdsUpdate.getOrDefault(account.id, 0L) + 1);
        savedAdsUpdate.put(account.id, now);
        send(exchange, 200, "{\"last_update\":\"" + now + "\"}");
    }

    /** GET public/ads?id=..&id=..: the active ads with these list ids (saved ads are fetched so), as the public list. */
    private synchronized String adsById(String rawQuery) {
        List<String> ids = new ArrayList<>();
        for (String pair : rawQuery.split("&")) {
            if (pair.startsWith("id=")) ids.add(URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8));
        }
        StringBuilder list = new StringBuilder();
        for (StubAd ad : ads) {
            if (!ids.contains(ad.id) || !"active".equals(ad.status)) continue;
            if (list.length() > 0) list.append(',');
            list.append("{").append(adJson(ad)).append(",\"labelmap\":").append(labelMap(ad)).append("}");
        }
        return "{\"advertisement\":false,\"next_page\":null,\"list_ads\":[" + list + "]}";
    }

    /** The search's fuel (a car's, category 2020): code and label. */
    static final String[][] FUELS = {{"1", "Petrol"}, {"2", "Diesel"}};
    /** The bounds the search's price range offers, in pesos. */
    private static final String[] PRICE_BOUNDS = {"100000", "1000000", "5000000", "10000000", "50000000", "100000000"};

    /**
     * GET public/filters: the ad form's parameters (newad) of each seeded category, its price; the search's
     * parameters (list) of each seeded category, a price range ("price", from-to among PRICE_BOUNDS), and a car's
     * fuel ("fuel", one of FUELS), which the listing applies.
     */
    private synchronized String filters() {
        StringBuilder settings = new StringBuilder(), search = new StringBuilder();
        for (StubAd ad : ads) {
            if (settings.indexOf("[\"" + ad.categoryCode + "\"]") >= 0) continue;
            if (settings.length() > 0) settings.append(',');
            settings.append("{\"values\":[\"").append(ad.categoryCode).append("\"],\"settings_result\":[\"price\"]}");
            if (search.length() > 0) search.append(',');
            search.append("{\"values\":[\"").append(ad.categoryCode).append("\"],\"settings_result\":[\"price\"")
                    .append("2020".equals(ad.categoryCode) ? ",\"fuel\"]}" : "]}");
        }
        StringBuilder bounds = new StringBuilder(), fuels = new StringBuilder();
        for (String bound : PRICE_BOUNDS) bounds.append(bounds.length() > 0 ? "," : "").append("{\"value\":\"").append(bound)
                .append("\",\"label\":\"$ ").append(bound).append("\"}");
        for (String[] fuel : FUELS) fuels.append(fuels.length() > 0 ? "," : "").append("{\"value\":\"").append(fuel[0])
                .append("\",\"label\":\"").append(fuel[1]).append("\"}");
        return "{\"list\":{\"settings_param\":[{\"keys\":[\"category\"],\"settings\":[" + search + "]}],\"param_map\":{"
                + "\"price\":{\"list_range\":{\"label\":\"Price\",\"param_key\":\"price\",\"presentation\":\"dropdown\","
                + "\"values_list\":[" + bounds + "]}},\"fuel\":{\"single_selection\":{\"label\":\"Fuel\",\"param_key\":\"fuel\","
                + "\"presentation\":\"dropdown\",\"values_list\":[" + fuels + "]}}}},"
                + "\"newad\":{\"settings_param\":[{\"keys\":[\"category\"],"
                + "\"settings\":[" + settings + "]}],\"param_map\":{\"price\":{\"text\":{\"label\":\"Price\","
                + "\"param_key\":\"price\",\"format\":\"integer\"}}}}}";
    }

    /**
     * An ad's label map: each parameter of its category under the label that the search's parameters (list) and the ad
     * form's (newad) give it in public/filters. The ad detail shows the ad's details under these labels.
     */
    private synchronized JsonObject labelMap(StubAd ad) {
        JsonObject filters = JsonParser.parseString(filters()).getAsJsonObject(), labels = new JsonObject();
        for (String form : new String[] {"list", "newad"}) {
            JsonObject parameters = filters.getAsJsonObject(form), params = parameters.getAsJsonObject("param_map");
            for (JsonElement settings : parameters.getAsJsonArray("settings_param").get(0).getAsJsonObject().getAsJsonArray("settings")) {
                if (!settings.getAsJsonObject().getAsJsonArray("values").contains(new com.google.gson.JsonPrimitive(ad.categoryCode))) continue;
                for (JsonElement key : settings.getAsJsonObject().getAsJsonArray("settings_result")) {
                    JsonObject param = params.getAsJsonObject(key.getAsString()); // its one presentation holds the label
                    labels.add(key.getAsString(), param.entrySet().iterator().next().getValue().getAsJsonObject().get("label"));
                }
            }
        }
        return labels;
    }

    // ----- an ad by its id, its job form check -----

    /** The ad with this id, or null. */
    private synchronized StubAd ad(String id) {
        for (StubAd ad : ads) if (ad.id.equals(id)) return ad;
        return null;
    }

    /**
     * GET public/ads/{id} (the ad detail opened by id) answers the ad with its label map and counts it a view; GET /job/validate-form/{id}
     * answers an ad of the job offers category (7020), whose applications go through the form, and 404 for any
     * other. False for any other request.
     */
    private boolean serveAdById(HttpExchange exchange, String path) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod()) || !path.matches(".*/(public/ads|job/validate-form)/[^/]+")) return false;
        StubAd ad = ad(path.substring(path.lastIndexOf('/') + 1));
        if (ad != null && path.contains("/public/ads/")) {
            synchronized (this) {
                ad.views.add(System.currentTimeMillis());
            }
            send(exchange, 200, "{" + adJson(ad) + ",\"labelmap\":" + labelMap(ad) + "}");
        } else if (ad != null && "7020".equals(ad.categoryCode)) {
            send(exchange, 200, "{}");
        } else {
            send(exchange, 404, "{\"error\":{\"code\":\"NOT_FOUND\"}}");
        }
        return true;
    }

    /** Uploaded photos by media id: the image file as sent, its width and height. */
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, int[]> mediaSizes = new HashMap<>();

    /**
     * POST public/media/ad (SubmitMediaJob, the ad insert's photos): stores the multipart request's "data" file
     * and answers its media id, address and size, which the ad then names in its images. False for any other request.
     */
    private boolean uploadMedia(HttpExchange exchange, String path) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !path.endsWith("/public/media/ad")) return false;
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char a byte, so indexes are byte offsets
        int part = text.indexOf("name=\"data\"");
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part) + 4;
        int end = start < 4 || !type.contains("boundary=") ? -1 : text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), start);
        java.awt.image.BufferedImage image = end < 0 ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(body, start, end - start));
        if (image == null) {
            send(exchange, 400, "{\"error\":{\"code\":\"INVALID_IMAGE\"}}");
            return true;
        }
        String id;
        synchronized (this) {
            id = String.valueOf(media.size() + 1);
            media.put(id, java.util.Arrays.copyOfRange(body, start, end));
            mediaSizes.put(id, new int[] {image.getWidth(), image.getHeight()});
        }
        send(exchange, 200, "{\"image\":" + mediaJson(id) + "}");
        return true;
    }

    /**
     * GET media/{size}/N.jpg or media/N.jpg: the uploaded photo N's image file as sent, under whichever image size the
     * program asks for (its sizes' folders: thumbs, images, large). False for any other request.
     */
    private boolean serveMedia(HttpExchange exchange, String path) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod()) || !path.matches(".*/media/([^/]+/)?[^/]+\\.jpg")) return false;
        byte[] image;
        synchronized (this) {
            image = media.get(path.substring(path.lastIndexOf('/') + 1, path.length() - 4));
        }
        if (image == null) {
            send(exchange, 404, "{\"error\":{\"code\":\"NOT_FOUND\"}}");
            return true;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, image.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(image);
        }
        return true;
    }

    private synchronized String mediaJson(String id) {
        return "{\"media_id\":\"" + id + "\",\"base_url\":\"" + url() + "/media\",\"path\":\"/" + id + ".jpg\",\"width\":"
                + mediaSizes.get(id)[0] + ",\"height\":" + mediaSizes.get(id)[1] + "}";
    }

    private String adJson(StubAd ad) {
        List<String> images = new ArrayList<>();
        for (String id : ad.images) images.add(mediaJson(id));
        String json = adJsonOf(ad); // its photos go inside the ad's object, the first also as its thumbnail (the list rows')
        return images.isEmpty() ? json : json.substring(0, json.length() - 1) + ",\"images\":[" + String.join(",", images)
                + "],\"thumbnail\":" + images.get(0) + "}";
    }

    /** An ad as the program reads it; its share address is its ad page link, and its user names its owner. */
    private String adJsonOf(StubAd ad) {
        String owner = "";
        for (StubAccount account : accounts) if (account.id.equals(ad.ownerId)) owner = account.name;
        return "\"ad\":{\"list_id\":\"/ads/" + ad.id + "\",\"ad_id\":\"/private/accounts/" + ad.ownerId + "/ads/" + ad.id
                + "\",\"subject\":\"" + ad.subject + "\",\"status\":\"" + ad.status + "\",\"company_ad\":false,"
                + (ad.body == null ? "" : "\"body\":" + new com.google.gson.JsonPrimitive(ad.body) + ",")
                + "\"share_url\":\"milkyway://adpage?id=" + ad.id + "\","
                + "\"has_plate\":" + ad.hasPlate + ",\"inserting_fee\":" + ad.insertingFee + ","
                + (ad.price == null ? "" : "\"list_price\":{\"price_value\":\"" + ad.price + "\",\"currency\":\"peso\",\"label\":\"$ " + ad.price + "\"},"
                        + "\"prices\":[{\"price_value\":\"" + ad.price + "\",\"currency\":\"CLP\",\"label\":\"$ " + ad.price + "\"}],") // the edit form's
                + (ad.details == null ? "" : "\"ad_details\":" + ad.details + ",")
                + "\"list_time\":{\"value\":" + ad.listedAt + "},"
                + "\"user\":{\"account\":{\"user_id\":\"" + ad.ownerId + "\",\"name\":" + new com.google.gson.JsonPrimitive(owner)
                + "}},\"category\":{\"code\":\"" + ad.categoryCode
                + "\",\"label\":\"" + ad.categoryLabel + "\"},\"locations\":[{\"key\":\"region\",\"code\":\"" + ad.regionCode
                + "\",\"label\":\"" + ad.regionLabel + "\"" + REGION_COORDINATES.getOrDefault(ad.regionCode, "")
                + (ad.commune == null ? "" : ",\"locations\":[" + ad.commune + "]") + "}]}";
    }

    /** Where the seeded regions lie (an ad's map shows its region), as the ads' locations carry it. */
    private static final Map<String, String> REGION_COORDINATES = Map.of(
            "13", ",\"coordinates\":{\"lat\":-33.4489,\"long\":-70.6693}",
            "5", ",\"coordinates\":{\"lat\":-33.0472,\"long\":-71.6127}");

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
