/*
 * One shared instance holds the Gson, the timeouts and the base URL. init must set the address
 * before any get or post, because exchange prefixes baseUrl to each path. Both calls block the
 * calling thread, and Android refuses network access on the main thread.
 */
package in.nortavan.rest;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * JSON over HTTP to the app's server: GET into a typed object, POST of an object as a JSON body. A
 * status other than 2xx, like a failed connection, is an IOException.
 */
public class NortavanRestTemplate {

    private static final NortavanRestTemplate instance = new NortavanRestTemplate();
    private final Gson gson = new Gson();
    private int connectTimeoutMs = 15000;
    private int readTimeoutMs = 30000;
    private String baseUrl;

    /**
     * A null argument leaves that timeout as it is. A value changes it on the shared instance for
     * every later caller, e.g. getInstance(5000, null) keeps the 30000 ms read timeout.
     */
    public static NortavanRestTemplate getInstance(Integer connectTimeoutMs, Integer readTimeoutMs) {
        if (connectTimeoutMs != null) {
            instance.connectTimeoutMs = connectTimeoutMs;
        }
        if (readTimeoutMs != null) {
            instance.readTimeoutMs = readTimeoutMs;
        }
        return instance;
    }

    /**
     * The system properties nortavan.rest.host and nortavan.rest.port, when set, take the place of
     * the given address.
     */
    public void init(String host, int port) {
        baseUrl = "http://" + System.getProperty("nortavan.rest.host", host) + ":"
                + Integer.getInteger("nortavan.rest.port", port);
    }

    public <T> T get(String path, Type type) throws IOException {
        return gson.fromJson(exchange("GET", path, null), type);
    }

    public String post(String path, Object body) throws IOException {
        return exchange("POST", path, gson.toJson(body));
    }

    private String exchange(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            // A timeout of zero would mean waiting without limit.
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // For example, 204 / 100 is 2 and passes, while 304 or 404 give 3 or 4 and throw.
            if (status / 100 != 2) {
                throw new IOException(method + " " + path + " answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on success and on every throw, releasing the connection.
            connection.disconnect();
        }
    }
}
