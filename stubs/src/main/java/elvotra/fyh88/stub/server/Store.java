package elvotra.fyh88.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's in-memory state: named collections of records (each with a numeric id) and
 * named single objects, seeded from stubserver/seed.json; plus the open sessions.
 */
final class Store {

    final JsonObject db;
    private final Map<String, Integer> sessions = new HashMap<>();

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store seed() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json unreadable", e);
        }
    }

    JsonArray all(String c) {
        if (!db.has(c)) {
            db.add(c, new JsonArray());
        }
        return db.getAsJsonArray(c);
    }

    /** A named single object (settings, home feed ...). */
    JsonObject one(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    /** The first record of c whose field equals value (compared as text), or null. */
    JsonObject find(String c, String field, Object value) {
        for (JsonElement e : all(c)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && text(o.get(field)).equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** The record of c with that id; a wrong id is a plain failure. */
    JsonObject byId(String c, Object id) {
        JsonObject o = find(c, "id", id);
        if (o == null) {
            throw new StubServer.Fail(0, "记录不存在");
        }
        return o;
    }

    /** Adds the record under a new id and returns it. */
    JsonObject add(String c, JsonObject rec) {
        int max = 0;
        for (JsonElement e : all(c)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        rec.addProperty("id", max + 1);
        all(c).add(rec);
        return rec;
    }

    void remove(String c, Object id) {
        all(c).remove(byId(c, id));
    }

    JsonObject sessionUser(String sid) {
        Integer id = sid == null ? null : sessions.get(sid);
        return id == null ? null : find("users", "id", id);
    }

    String openSession(JsonObject user) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, user.get("id").getAsInt());
        return sid;
    }

    void closeSession(String sid) {
        sessions.remove(sid);
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
