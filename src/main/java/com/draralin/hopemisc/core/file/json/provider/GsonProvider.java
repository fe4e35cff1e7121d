package com.draralin.hopemisc.core.file.json.provider;

import com.google.gson.Gson;

/**
 * Access to the globally specified GSON instance that GsonConfig uses with adapters. No stored
 * type needs an adapter, so it is the one of GsonNoAdaptersProvider.
 */
public final class GsonProvider {

    /**
     * @return Pretty formatting GSON instance
     */
    public static Gson prettyGson() {
        return GsonNoAdaptersProvider.prettyGson();
    }

}
