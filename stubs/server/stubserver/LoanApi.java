// Stand-in for the app's loan API server (ApiUrl.baseurl, under /api/), which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's loan API server (ApiUrl.baseurl), which can't be had here. Content comes
 * from the seed file stubs/server/seed-loan.json (or -Dstub.seed.loan); users, codes, tokens and
 * everything a user does are kept in memory. Replies are {"status_code":200,"message":..,"data":..};
 * a refusal is the same envelope with the error's status_code, sent with that HTTP status, and a
 * call that needs a token answers HTTP 401 when "Authorization: Bearer <token>" is missing or
 * unknown. "{base}" in seed values and stored URLs becomes this server's /api/ address.
 */
public class LoanApi implements StubServer.Api {
    /** One endpoint: user is the token's owner, or null on calls that need no token. */
    interface Handler {
        StubServer.Reply handle(StubServer.Request r, LoanUser user) throws Exception;
    }

    static final int PAGE_SIZE = 10;

    final JsonObject seed;
    final Random random = new Random();
    final Map<String, LoanUser> usersByPhone = new HashMap<>();
    final Map<String, LoanUser> tokens = new HashMap<>();
    final Map<String, Handler> open = new HashMap<>();
    final Map<String, Handler> withToken = new HashMap<>();
    final LoanFiles files = new LoanFiles(this);
    private int nextId = 1;
    private String base;

    public LoanApi() throws IOException {
        String path = System.getProperty("stub.seed.loan", "stubs/server/seed-loan.json");
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        new LoanAccounts(this).register();
        new LoanContent(this).register();
        new LoanTasks(this).register();
        files.register();
    }

    @Override
    public synchronized StubServer.Reply handle(StubServer.Request r) throws Exception {
        String host = r.header("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + StubServer.port()) + "/api/";
        Handler h = open.get(r.path);
        if (h != null) {
            return h.handle(r, null);
        }
        h = withToken.get(r.path);
        if (h != null) {
            String auth = r.header("Authorization");
            LoanUser user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            if (user == null) {
                return fail(401, "请先登录");
            }
            return h.handle(r, user);
        }
        return files.serve(r);
    }

    // ---- replies ----

    StubServer.Reply ok(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("message", message);
        m.put("data", data);
        return reply(200, m);
    }

    StubServer.Reply ok(Object data) {
        return ok("success", data);
    }

    /** A refusal: the status code goes in the envelope and is the HTTP status. */
    StubServer.Reply fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", code);
        m.put("message", message);
        return reply(code, m);
    }

    private StubServer.Reply reply(int status, Object body) {
        String json = StubServer.GSON.toJson(body).replace("{base}", base);
        return new StubServer.Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    String expand(String text) {
        return text.replace("{base}", base);
    }

    // ---- helpers ----

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    static String today() {
        return time(now(), "yyyy-MM-dd");
    }

    /** The page the "page" param asks for (1 when absent), PAGE_SIZE items each. */
    static <T> List<T> page(List<T> all, StubServer.Request r) {
        int page = Math.max(1, intParam(r, "page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static int intParam(StubServer.Request r, String name, int otherwise) {
        try {
            return Integer.parseInt(r.param(name).trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    JsonArray seedArray(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The seed object of the array name whose "uuid" is uuid, or null. */
    JsonObject find(String name, String uuid) {
        for (JsonElement e : seedArray(name)) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** A copy of o with only the named members. */
    static JsonObject pick(JsonObject o, String... names) {
        JsonObject out = new JsonObject();
        for (String n : names) {
            if (o.has(n)) {
                out.add(n, o.get(n));
            }
        }
        return out;
    }

    LoanUser login(String phone, String channel) {
        LoanUser user = usersByPhone.get(phone);
        if (user == null) {
            user = new LoanUser(newId("u"), phone);
            user.channel = channel;
            usersByPhone.put(phone, user);
        }
        return user;
    }

    /** A new token for the user, with the reply the login calls send. */
    Map<String, Object> session(LoanUser user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("uuid", user.uuid);
        data.put("password", user.password == null ? "no" : "yes");
        return data;
    }
}
