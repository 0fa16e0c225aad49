/*
 * Provides one shared Jackson ObjectMapper with lenient settings, plus a helper that parses a raw
 * JSON resource into a given class. getInstance creates the mapper on first call, and the
 * constructor needs the app configuration, so ConfigContainer must be set up before that call.
 * parseFromResId reads the resource text with getJson and hands it to the shared instance.
 */
package com.oblera.scm.nextgenapp.utils;

import android.content.Context;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.oblera.scm.nextgenapp.config.ConfigContainer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Objects;

/**
 * The Json converter.
 */
public class JsonMapper extends ObjectMapper
{
    private static JsonMapper instance;

    /**
     * Return object mapper.
     * @return mapper.
     */
    public static JsonMapper getInstance()
    {
        if (instance == null) {
            instance = new JsonMapper();
        }
        return instance;
    }

    /**
     * JsonMapper constructor.
     */
    private JsonMapper()
    {
        // The configuration has to be available before the mapper is set up
        Objects.requireNonNull(ConfigContainer.getConfig());
        // Unknown JSON properties are ignored rather than failing, and the root value is not
        // unwrapped from a wrapper object.
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false);
        // Map entries with null values are left out of output, and objects with no serializable
        // properties produce an empty object instead of an error.
        configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
        configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    }

    /**
     * @param classOfT class
     * @param fileResId resource id of the json file
     * @param <T> generic param
     * @return the object parsed from json file
     */
    public <T> T parseFromResId(Context context, int fileResId, Class<T> classOfT)
    {
        String jsonOutput;
        try {
            jsonOutput = getJson(context, fileResId);
            // Jackson reports both read and parse failures as IOException, so both are rethrown
            // here as an unchecked RuntimeException.
            return JsonMapper.getInstance().readValue(jsonOutput, classOfT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the whole raw resource as UTF-8 text in 1024-character chunks into a StringWriter; the
     * stream is closed in finally even when reading fails.
     */
    private String getJson(Context context, int fileResId) throws IOException {

        InputStream is = context.getResources().openRawResource(fileResId);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }

        return writer.toString();
    }
}
