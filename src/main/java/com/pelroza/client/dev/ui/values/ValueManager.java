package com.pelroza.client.dev.ui.values;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.utils.Timer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Every module value, saved to the client's data file as module name -> value name -> value.
public class ValueManager {
    private static final List<Value> VALUES = new ArrayList<Value>();
    private final Client client;
    private Map<String, Map<String, String>> saved = new LinkedHashMap<String, Map<String, String>>();
    private boolean ready;

    public ValueManager(Client client) {
        this.client = client;
    }

    static void register(Value value) {
        VALUES.add(value);
    }

    public List<Value> getValues() {
        return VALUES;
    }

    public List<Value> getValues(String moduleName) {
        List<Value> values = new ArrayList<Value>();
        for (Value value : VALUES) {
            if (value.getModule() != null && value.getModule().getName().equals(moduleName)) {
                values.add(value);
            }
        }
        return values;
    }

    private File getFile() {
        return this.client.getDataFile(Timer.xorStringA(""));
    }

    public void load() {
        File file = this.getFile();
        if (file == null) {
            return;
        }
        try {
            Map<String, Map<String, String>> read = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() {}.getType());
            if (read != null) {
                this.saved = read;
            }
        }
        catch (IOException | RuntimeException exception) {
        }
    }

    // Gives each value what was saved for it, then saves them all from now on.
    @SuppressWarnings("unchecked")
    public void setup() {
        for (Value value : VALUES) {
            Map<String, String> module = value.getModule() == null ? null : this.saved.get(value.getModule().getName());
            String text = module == null ? null : module.get(value.getName());
            if (text == null) {
                continue;
            }
            try {
                if (value.getValue() instanceof Boolean) {
                    value.setValue(Boolean.parseBoolean(text));
                } else if (value.getValue() instanceof Integer) {
                    value.setValue(Integer.parseInt(text));
                } else if (value.getValue() instanceof String) {
                    value.setValue(text);
                }
            }
            catch (NumberFormatException exception) {
            }
        }
        this.ready = true;
        this.save();
    }

    public void save() {
        File file = this.getFile();
        if (!this.ready || file == null) {
            return;
        }
        Map<String, Map<String, String>> all = new LinkedHashMap<String, Map<String, String>>();
        for (Value value : VALUES) {
            if (value.getModule() != null) {
                all.computeIfAbsent(value.getModule().getName(), name -> new LinkedHashMap<String, String>()).put(value.getName(), String.valueOf(value.getValue()));
            }
        }
        try {
            Files.write(file.toPath(), new Gson().toJson(all).getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException exception) {
        }
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeValue(String s) {
        return s;
    }
}
