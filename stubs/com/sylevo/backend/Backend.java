/*
 * Stand-in for the app's backend server (the sports API behind ApiService, the expert
 * "service,method" endpoint and the old request stack), which cannot be had here. A plain local
 * HTTP server (JDK com.sun.net.httpserver) bound to 127.0.0.1 on an ephemeral port. Users,
 * sessions, balances, bets, follows, comments and posts live in its memory and change with the
 * requests; list content comes from the seed files under stubs/seed and is filtered and paged by
 * the request. Each area registers its calls in its own *Routes class.
 */
package com.sylevo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {

    /** Answers one call; the result is sent as JSON. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A call: its name (last path segment, or the "service,method" of the expert endpoint) and its parameters. */
    public static final class Request {
        public final String name;
        public final Map<String, String> params;
        public final String body;

        Request(String name, Map<String, String> params, String body) {
            this.name = name;
            this.params = params;
            this.body = body;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String fallback) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static Backend running;

    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final State state = new State();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        Routes.registerAll(this);
        server.start();
    }

    /** Starts the stand-in once per process and returns it. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** The names of the calls received so far, oldest first. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        try {
            String path = ex.getRequestURI().getRawPath();
            String name = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8");
            String body = read(ex.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && body.trim().startsWith("{")) {
                Map<String, Object> json = GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    Object v = e.getValue();
                    params.put(e.getKey(), v instanceof String ? (String) v : GSON.toJson(v));
                }
            } else if (type == null || !type.startsWith("multipart/")) {
                // A multipart upload stays in the body (file bytes would not parse as a form).
                parseForm(body, params);
            }
            if (params.containsKey("service_method")) {
                name = params.get("service_method");
            }
            // The app's session cookie (JSESSIONID) tells the user of calls that name none.
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String part : cookie.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equalsIgnoreCase("JSESSIONID") && !kv[1].isEmpty()) {
                        params.putIfAbsent("jsessionid", kv[1]);
                    }
                }
            }
            calls.add(name);
            Route route = routes.get(name);
            Object result;
            if (route == null) {
                result = fail("9999", "unknown call " + name);
            } else {
                result = route.handle(new Request(name, params, body));
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            } else {
                out = (result instanceof String ? (String) result : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toString("UTF-8");
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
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

    /** The usual envelope of a successful answer: code "0000", a message and the data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0000");
        m.put("message", "success");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    public static Map<String, Object> fail(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** A map from alternating keys and values. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    /** Reads stubs/seed/NAME.json (a JSON array of objects). */
    public static List<Map<String, Object>> seed(String name) {
        File f = new File("stubs/seed/" + name + ".json");
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            List<Map<String, Object>> list = GSON.fromJson(text, new TypeToken<List<Map<String, Object>>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (IOException e) {
            throw new IllegalStateException("seed " + f, e);
        }
    }

    /** Items whose field equals the value (all items when the value is null or empty). */
    public static List<Map<String, Object>> where(List<Map<String, Object>> items, String field, String value) {
        if (value == null || value.isEmpty()) {
            return items;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Object v = item.get(field);
            if (v != null && (value.equals(String.valueOf(v)) || value.equals(trimNumber(v)))) {
                out.add(item);
            }
        }
        return out;
    }

    /** Page PAGE (1-based) of SIZE items. */
    public static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= items.size() || size <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static String trimNumber(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }
}
