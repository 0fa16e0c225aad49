package com.renvarix.encuentra24.utils;

import java.util.HashMap;

import java9.util.function.Function;

/**
 * Copies the user's pending dialog messages, so showing them leaves the user's own map as it was.
 */
final class DialogsMapFunction implements Function<HashMap<String, String>, HashMap<String, String>> {

    @Override
    public HashMap<String, String> apply(HashMap<String, String> dialogs) {
        return new HashMap<>(dialogs);
    }
}
