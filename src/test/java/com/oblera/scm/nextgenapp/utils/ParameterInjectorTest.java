/*
 * ParameterInjector.process takes a path template and a lookup function, here the map's get. Each
 * {name} is replaced by its value, and a name the lookup has no value for becomes empty. A path
 * without placeholders comes back unchanged.
 */
package com.oblera.scm.nextgenapp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * Endpoint paths are written with {name} placeholders that the request's parameters fill.
 */
public class ParameterInjectorTest {

    @Test
    public void placeholdersTakeTheParameterValuesAndUnknownOnesAreDropped() {
        Map<String, String> values = new HashMap<>();
        values.put("account_id", "42");
        // The value holds $ and a backslash, which a regex replacement would read as a group
        // reference and an escape; the expected path shows both come through literally.
        values.put("ad_id", "a$1\\b");

        assertEquals("private/accounts/42/ads/a$1\\b",
                ParameterInjector.process("private/accounts/{account_id}/ads/{ad_id}", values::get));
        assertEquals("public/ads//messages",
                ParameterInjector.process("public/ads/{list_id}/messages", values::get));
        assertEquals("public/ads", ParameterInjector.process("public/ads", values::get));
    }
}
