/*
 * Turns a parsed JSON response into read-only ad settings: a country message, a second message,
 * chat and contact flags, and a translation map. The private constructor reads each field from an
 * Optional, so a missing response gives defaults instead of failing. The ok flag is set only when
 * an object was given. Each read uses a small function object from this package that holds a key.
 * The public static methods let those classes reach the private helpers.
 */
package app.parse;

import java.util.Map;

import java9.util.Maps;
import java9.util.Optional;
import java9.util.function.BiFunction;
import java9.util.function.Function;
import java9.util.function.Predicate;
import java9.util.stream.Collectors;
import java9.util.stream.IntStream;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bridge.EntryKeyFunction;
import app.bridge.EntryValueFunction;


import api.ApiResponse;

import java9.util.Spliterators;

public class AdInfo extends ApiResponse {
    private final String rightCountryMsg;
    private final String olxMessage;
    private final Map<String, String> translations;
    private final boolean chatEnabled;
    private final boolean emailOrMobile;

    private static boolean lengthMatches(Predicate<Integer> predicate, String text) {
        return predicate.test(text.length());
    }

    /**
     * Maps each index from 0 to length minus one to that element as a JSONObject; an element that
     * is not an object becomes null in the stream.
     */
    private static Stream<JSONObject> arrayStream(JSONArray array) {
        return IntStream.range(0, array.length()).boxed().map(new OptObjectFunction(array));
    }

    private static Map.Entry<String, String> optStringEntry(JSONObject object, String key) {
        return Maps.entry(key, object.optString(key));
    }

    /**
     * Wraps the key iterator in a sequential stream of unknown size and pairs each key with its
     * optString value, so non-string values arrive as text.
     */
    private static Stream<Map.Entry<String, String>> keyStream(JSONObject object) {
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(object.keys(), 0), false).map(new EntryFunction(object));
    }

    private Predicate<String> wrapPredicate(Predicate<Integer> predicate) {
        return new LengthPredicate(predicate);
    }

    private Function<JSONObject, Boolean> optBooleanFunction(String key) {
        return this.bindFunction(new OptBooleanFunction(), key);
    }

    private Function<JSONObject, JSONArray> optArrayFunction(String arrayKey) {
        return this.bindFunction(new OptArrayFunction(), arrayKey);
    }

    private Function<JSONObject, String> optStringFunction(String key) {
        return bindFunction(new OptStringFunction(), key);
    }

    public static Map.Entry entryOf(JSONObject object, String key) {
        return optStringEntry(object, key);
    }

    public static Stream streamArray(JSONArray array) {
        return arrayStream(array);
    }

    public static boolean testLength(Predicate predicate, String text) {
        return lengthMatches(predicate, text);
    }

    public static Stream streamKeys(JSONObject object) {
        return keyStream(object);
    }

    public static Object applyReversed(BiFunction function, Object value, Object target) {
        return applySwapped(function, value, target);
    }

    /**
     * The returned function, given a JSONObject, calls the BiFunction with that object first and
     * this key second, through BoundFunction and applySwapped.
     */
    private Function bindFunction(BiFunction function, Object object) {
        return new BoundFunction(function, object);
    }

    // Calls the function with the bound value as its second argument.
    private static Object applySwapped(BiFunction function, Object value, Object target) {
        return function.apply(target, value);
    }

    public String getRightCountryMsg() {
        return rightCountryMsg;
    }

    public String getOlxMessage() {
        return olxMessage;
    }

    public Map<String, String> getTranslations() {
        return translations;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isEmailOrMobile() {
        return emailOrMobile;
    }

    /**
     * With no response the instance is not ok, the country message is null, both flags are false,
     * the message is empty text and the translation map is empty.
     */
    public AdInfo() {
        this(Optional.empty());
    }

    public AdInfo(JSONObject response) {
        this(Optional.ofNullable(response));
    }

    private AdInfo(Optional<JSONObject> response) {
        this.setOk(response.isPresent());
        // optString gives empty text for an absent key, and the filter keeps only non-zero
        // lengths, so both "" and a missing key leave this null, while "abc" (length 3) is kept.
        this.rightCountryMsg = response.map(this.optStringFunction("isrightcountry_msg")).filter(this.wrapPredicate(Predicate.not(Predicate.isEqual(0)))).orElse(null);
        this.emailOrMobile = response.map(this.optBooleanFunction("emailormobile")).orElse(false);
        this.chatEnabled = response.map(this.optBooleanFunction("chat")).orElse(false);
        // Unlike the country message, an empty value here stays empty text rather than becoming
        // null.
        this.olxMessage = response.map(this.optStringFunction("olx")).orElse("");
        // A missing array makes optJSONArray return null, which empties the Optional and falls
        // back to an empty stream; otherwise every key of every object in the array becomes one
        // entry of the collected map.
        this.translations = (Map<String, String>) ((Stream) response.map(this.optArrayFunction("translations")).map(new ArrayStreamFunction()).orElse(Stream.empty())).flatMap(new KeyStreamFunction()).collect(Collectors.toMap(new EntryKeyFunction(), new EntryValueFunction()));
    }
}
