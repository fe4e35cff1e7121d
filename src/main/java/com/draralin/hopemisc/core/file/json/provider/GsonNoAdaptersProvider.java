package com.draralin.hopemisc.core.file.json.provider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Access to globally specified GSON instances.
 */
public final class GsonNoAdaptersProvider {

    /**
     * Nulls are serialized and HTML characters are kept literally, so characters such as section
     * signs and angle brackets stay readable in the file.
     */
    private static final Gson PRETTY_GSON_NO_ADAPTERS = new GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .setPrettyPrinting()
        .create();

    private static final Gson STANDARD_GSON_NO_ADAPTERS = new GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .create();

    /**
     * @return Pretty formatting GSON instance
     */
    public static Gson prettyGson() {
        return PRETTY_GSON_NO_ADAPTERS;
    }

    /**
     * @return Standard formatting GSON instance
     */
    public static Gson standardGson() {
        return STANDARD_GSON_NO_ADAPTERS;
    }

}
