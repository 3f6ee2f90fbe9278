/*
 * Sends RequestBuilder commands and turns each reply into a handler Message. send queues the work
 * on one background thread; there post form-encodes the parameters in map order, POSTs them to
 * baseUrl() plus the command number and parses the JSON reply. send then wraps the reply's status
 * and message in a ResultData. Any exception becomes a failure Message instead. The instance, its
 * worker thread and the base-URL property are shared by all callers; the property is read again on
 * every post.
 */
package com.sylevo.common.request;

import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylevo.common.response.ResultData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the old request stack's commands: a form POST of the parameters to
 * {@link #baseUrl()} + the command number, on a background thread. The reply goes to the given
 * handler as a Message with what 0 (success) or 1 (failure), arg1 the command number and obj the
 * parsed reply (a {@link ResultData} for outcome-only commands) or the error text.
 */
public class RequestManager {

    /** System property naming the old stack's server; tests point it at the backend stand-in. */
    public static final String BASE_URL_PROPERTY = "caibo.request.base";
    public static final String DEFAULT_BASE_URL = "http://client.sportsapp.example/command/";

    /**
     * Created on the first getInstance call; the method is synchronized so concurrent first calls
     * still create only one instance.
     */
    private static RequestManager instance;
    /**
     * One worker thread: requests run one at a time in the order send was called, so a slow
     * request delays every one queued behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Read on every call, so changing the property affects later requests. A blank value falls
     * back to the default; " x/api " becomes "x/api/", so appending a command number always gives
     * a path segment.
     */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.trim().length() == 0) {
            url = DEFAULT_BASE_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    public void send(final Handler handler, final RequestBuilder request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // arg1 is set before the try so both the success and the failure Message carry the
                // command number.
                Message msg = Message.obtain();
                msg.arg1 = request.getCommand();
                try {
                    JsonObject reply = post(request.getCommand(), request.getParams());
                    msg.what = 0;
                    // A reply without "status" yields status 0 and one without "message" an empty
                    // string, and both still arrive as success (what 0).
                    msg.obj = new ResultData(intOf(reply, "status"), stringOf(reply, "message"));
                } catch (Exception e) {
                    msg.what = 1;
                    // String.valueOf turns an exception without a message into the text "null".
                    msg.obj = String.valueOf(e.getMessage());
                }
                // With a null handler the request is still sent, but its result is dropped.
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /** Posts the parameters to the command and returns the JSON reply. */
    public static JsonObject post(int command, Map<String, String> params) throws IOException {
        // Pairs are joined in the map's iteration order; a RequestBuilder map keeps insertion
        // order, e.g. "userId=a&sessionId=b". URLEncoder writes a space as '+'.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl() + command).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(20000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream os = conn.getOutputStream();
            os.write(form.toString().getBytes("UTF-8"));
            os.close();
            // Any status other than 200 throws, e.g. "HTTP 500", which send reports as a failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                bo.write(buf, 0, n);
            }
            in.close();
            // A body that is not a JSON object makes getAsJsonObject throw an unchecked exception;
            // send's catch reports that as a failure too.
            return new JsonParser().parse(bo.toString("UTF-8")).getAsJsonObject();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Missing, null and unreadable values all give 0: "status":"1" reads as 1, "status":"abc"
     * throws inside getAsInt and returns 0.
     */
    public static int intOf(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Unlike intOf this has no catch, so an object or array under the key throws.
     */
    public static String stringOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
