// Stand-in for Fabric Loader's FabricLoader: creates the entrypoints that each fabric.mod.json on the classpath names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL mod : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(mod.openStream(), "UTF-8")) {
                    JsonObject all = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (all == null || !all.has(key)) continue;
                    for (JsonElement name : all.getAsJsonArray(key)) {
                        // Each entry must be a plain class-name string with a public no-argument
                        // constructor, and every call makes new instances; Fabric Loader also
                        // accepts object entries with an adapter, which getAsString rejects here.
                        entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing class or malformed JSON, surfaces as a
            // RuntimeException, whereas Fabric Loader throws its own EntrypointException for
            // entrypoint errors.
            throw new RuntimeException(e);
        }
        return entrypoints;
    }
}
