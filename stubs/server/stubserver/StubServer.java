package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's two servers, which can't be had here: the loan API (ApiUrl.baseurl,
 * under /api/) and the mall API (ApiUrl.baseMjurl, under /user/v1/, its site pages under /site/).
 * One JDK HttpServer on 127.0.0.1 only, port from -Dstub.port (8765). Start it with `main`, or
 * from a test with {@link #ensureRunning()}; the app is pointed at it by -Dapi.url and -Dmj.url.
 */
public class StubServer {
    /** One API: answers a request under its prefix. */
    public interface Api {
        Reply handle(Request request) throws Exception;
    }

    /** What a handler sees: the method, the path below the prefix, the query and form fields merged. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** Uploaded files of a multipart body, by field name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public JsonElement json;

        public String param(String name) {
            String v = params.get(name);
            if (v == null && json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v;
        }

        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }
    }

    /** An HTTP status, a content type and a body. */
    public static class Reply {
        public final int status;
        public final String type;
        public final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final Gson GSON = new Gson();
    private static HttpServer server;
    private static final Map<String, String> SENT_SMS = new java.util.concurrent.ConcurrentHashMap<>();

    /** The SMS stand-in: a text "sent" to a phone goes to the log, and the last one is kept. */
    static void sms(String phone, String text) {
        SENT_SMS.put(phone, text);
        System.out.println("[SMS stand-in] to " + phone + ": " + text);
    }

    /** The last text sent to a phone, as its owner would read it; null if none. */
    public static String lastSms(String phone) {
        return SENT_SMS.get(phone);
    }

    public static int port() {
        return Integer.getInteger("stub.port", 8765);
    }

    /** Starts both APIs unless something already listens on the port. */
    public static synchronized void ensureRunning() throws IOException {
        if (server != null) {
            return;
        }
        try (Socket ignored = new Socket("127.0.0.1", port())) {
            return;
        } catch (IOException notRunning) {
            // start it below
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        mount("/api/", new LoanApi());
        MallApi mall = new MallApi();
        mount("/user/v1/", mall);
        mount("/site/", mall::site);
        server.start();
        System.out.println("stand-in servers on http://127.0.0.1:" + port() + "/api/, /user/v1/ and /site/");
    }

    public static void main(String[] args) throws IOException {
        ensureRunning();
    }

    private static void mount(String prefix, Api api) {
        server.createContext(prefix, exchange -> {
            Reply reply;
            try {
                reply = api.handle(read(exchange, prefix));
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.json(500, error(500, String.valueOf(e)));
            }
            if (reply == null) {
                reply = Reply.json(404, error(404, "no such path"));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        });
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", code);
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    static Request read(HttpExchange exchange, String prefix) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod().toUpperCase();
        r.path = exchange.getRequestURI().getPath().substring(prefix.length());
        for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
            r.headers.put(h.getKey(), h.getValue().get(0));
        }
        decodeForm(exchange.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = r.header("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (type.contains("json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                r.json = JsonParser.parseString(text);
            }
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void decodeForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Request r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            if (file != null) {
                r.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                r.fileNames.put(name, file);
            } else {
                r.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(name + "=\"");
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 2;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
