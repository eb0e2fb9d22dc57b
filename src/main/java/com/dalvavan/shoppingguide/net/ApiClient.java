/*
 * Sends HTTP requests to one server off the main thread and returns the parsed JSON result, or any
 * exception, on the main thread. get and post both go through request. request opens the
 * connection on the executor, writes a form body only for POST, treats any status other than 200
 * as a failure, and parses the body into the requested type with one shared Gson. Callers build
 * query strings and form bodies with query.
 */
package com.dalvavan.shoppingguide.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one client of the shopping-guide server: a GET or POST to the base URL, the JSON answer
 * read by Gson into the given type and handed to the callback on the main thread. A failure
 * (no server, an HTTP error) reaches onFailure.
 */
public final class ApiClient {
    /**
     * The server's base URL; the system property shoppingguide.baseUrl sets it, else this machine.
     */
    public static String baseUrl = System.getProperty("shoppingguide.baseUrl", "http://127.0.0.1:8080/");
    /**
     * Where the requests run; any executor off the main thread.
     */
    public static Executor executor = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(Exception error);
    }

    private ApiClient() {
    }

    /**
     * Builds "a=1&b=2" from names and values, the values URL-encoded.
     */
    public static String query(Object... pairs) {
        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                builder.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    public static <T> void get(String path, String query, Type type, Callback<T> callback) {
        // An empty query adds no '?', so get("ddq/sessions", "", ...) requests baseUrl +
        // "ddq/sessions".
        request(path + (query.isEmpty() ? "" : "?" + query), null, type, callback);
    }

    public static <T> void post(String path, String form, Type type, Callback<T> callback) {
        request(path, form, type, callback);
    }

    private static <T> void request(final String path, final String form, final Type type, final Callback<T> callback) {
        // The handler is bound to the main looper rather than to the caller's thread, so callbacks
        // reach the UI thread whichever thread called get or post.
        final Handler main = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    // A null form keeps the connection's default GET. Any form, even an empty one,
                    // switches to a POST with a urlencoded UTF-8 body.
                    if (form != null) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(form.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    int code = connection.getResponseCode();
                    // Any status but 200, other 2xx codes included, becomes an exception, so it
                    // reaches onFailure just as a network error does.
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + code + " for " + path);
                    }
                    final T data;
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        data = GSON.fromJson(reader, type);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    // Connection, timeout, HTTP status and Gson parsing errors all end here. e is
                    // final so the posted runnable can capture it.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }
}
