// Stand-in for Minecraft's MutableText: a translation key with its arguments and formatting, or a literal string.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String key;
    private final Object[] args;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String key, Object... args) { this.key = key; this.args = args; }

    public class_5250 method_27695(class_124... formattings) { formatting.addAll(List.of(formattings)); return this; }

    // Shows the translation from assets/<namespace>/lang/en_us.json, the namespace being the key's second part, else the key.
    @SuppressWarnings("unchecked")
    @Override public String toString() {
        if (key == null) return (String) args[0];
        String[] parts = key.split("\\.");
        Map<String, String> language = parts.length < 2 ? Map.of() : LANGUAGES.computeIfAbsent(parts[1], namespace -> {
            InputStream in = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        });
        return String.format(language.getOrDefault(key, key), args);
    }
}
