// Stand-in for Tencent MMKV (com.tencent:mmkv), whose key-value store is native code that can't load on the JVM.
// Called members only. Each store (one per ID) is kept as a JSON file under <files dir>/mmkv, rewritten on every
// change, so values survive a restart of the process.
package com.tencent.mmkv;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one instance per ID for the process, which reads its file once when made and after each
 * change writes the whole map to a temporary file that is renamed over it. A value reads back only
 * through the decode method for the type it was encoded with; any other decode gives the default.
 * Calling initialize again changes the folder only for IDs not yet opened.
 */
public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String rootDir;

    private final String mmapID;
    private final File file;
    // key -> [type, value]; type is one of "bool", "int", "long", "float", "double", "string", "set"
    private final Map<String, Object[]> values = new LinkedHashMap<>();

    private MMKV(String mmapID, File file) {
        this.mmapID = mmapID;
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        synchronized (INSTANCES) {
            rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
            return rootDir;
        }
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (INSTANCES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID, new File(rootDir, mmapID));
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public String mmapID() {
        return mmapID;
    }

    public boolean encode(String key, boolean value) {
        return put(key, "bool", value);
    }

    public boolean encode(String key, int value) {
        return put(key, "int", value);
    }

    public boolean encode(String key, long value) {
        return put(key, "long", value);
    }

    public boolean encode(String key, float value) {
        return put(key, "float", value);
    }

    public boolean encode(String key, double value) {
        return put(key, "double", value);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, "string", value);
    }

    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, "set", new LinkedHashSet<>(value));
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key, "bool");
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key, "int");
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key, "long");
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key, "float");
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key, "double");
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key, "string");
        return v instanceof String ? (String) v : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key, "set");
        return v instanceof Set ? new LinkedHashSet<>((Set<String>) v) : defaultValue;
    }

    public boolean containsKey(String key) {
        synchronized (values) {
            return values.containsKey(key);
        }
    }

    public void removeValueForKey(String key) {
        synchronized (values) {
            if (values.remove(key) != null) {
                save();
            }
        }
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public void clearAll() {
        synchronized (values) {
            values.clear();
            save();
        }
    }

    /** Closes this instance; the next mmkvWithID for the same ID reads the file again. */
    public void close() {
        // Here a closed instance stays usable, unlike in MMKV, where any later use of a closed
        // instance is not allowed. It keeps its in-memory values and still rewrites the same file,
        // so it and a newer instance for the same ID can overwrite each other's saves.
        synchronized (INSTANCES) {
            if (INSTANCES.get(mmapID) == this) {
                INSTANCES.remove(mmapID);
            }
        }
    }

    private boolean put(String key, String type, Object value) {
        synchronized (values) {
            values.put(key, new Object[]{type, value});
            return save();
        }
    }

    private Object get(String key, String type) {
        synchronized (values) {
            Object[] entry = values.get(key);
            return entry != null && type.equals(entry[0]) ? entry[1] : null;
        }
    }

    private boolean save() {
        Map<String, Object[]> copy = new LinkedHashMap<>(values);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            GSON.toJson(copy, writer);
        } catch (Exception e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Map<String, List<Object>> stored = GSON.fromJson(reader, new TypeToken<Map<String, List<Object>>>() {
            }.getType());
            if (stored == null) {
                return;
            }
            for (Map.Entry<String, List<Object>> e : stored.entrySet()) {
                String type = (String) e.getValue().get(0);
                Object raw = e.getValue().get(1);
                values.put(e.getKey(), new Object[]{type, fromJson(type, raw)});
            }
        } catch (Exception ignored) {
            // a damaged file reads as an empty store, as a fresh MMKV file would
        }
    }

    @SuppressWarnings("unchecked")
    private static Object fromJson(String type, Object raw) {
        switch (type) {
            case "int":
                return ((Number) raw).intValue();
            case "long":
                return ((Number) raw).longValue();
            case "float":
                return ((Number) raw).floatValue();
            case "double":
                return ((Number) raw).doubleValue();
            case "set":
                return new LinkedHashSet<>((List<String>) raw);
            default:
                return raw;
        }
    }
}
