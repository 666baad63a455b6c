// Stand-in for the host app's core registry: hands out the core registered for a type.
package com.yymobile.core;

import java.util.HashMap;
import java.util.Map;

public class ICoreManagerBase {

    private static final Map<Class<?>, Object> CORES = new HashMap<>();

    public static <T> void addCore(Class<T> type, T core) {
        CORES.put(type, core);
    }

    public static <T> T getCore(Class<T> type) {
        return type.cast(CORES.get(type));
    }
}
