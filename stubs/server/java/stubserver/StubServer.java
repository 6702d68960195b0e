// Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1. GET
// /<name> answers <name>.json of its data folder with ${base} replaced by its own address, GET
// /files/<f> answers that file of the folder, and what is POSTed to /analytics/<kind> is kept and
// answered back on GET of the same path.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    private static StubServer local;
    private final HttpServer server;
    private final Path data;
    private final Map<String, List<String>> posted = new ConcurrentHashMap<>();
    /** Paths answered with status 500, so that callers can see a failing server. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();

    public StubServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts one server with the sample data on a free port and points the app at it through the
     * system properties nortavan.rest.host and nortavan.rest.port.
     */
    public static synchronized StubServer startLocal() throws IOException {
        if (local == null) {
            local = new StubServer(Paths.get("stubs/server/data"), 0);
            System.setProperty("nortavan.rest.host", "127.0.0.1");
            System.setProperty("nortavan.rest.port", String.valueOf(local.server.getAddress().getPort()));
        }
        return local;
    }

    public String getBase() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        if (failing.contains(path)) {
            status = 500;
            body = new byte[0];
        } else if (path.startsWith("/analytics/")) {
            List<String> kept = posted.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>());
            if ("POST".equals(exchange.getRequestMethod())) {
                kept.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            body = ("[" + String.join(",", kept) + "]").getBytes(StandardCharsets.UTF_8);
        } else {
            boolean file = path.startsWith("/files/");
            Path source = data.resolve(file ? path.substring(7) : path.substring(1) + ".json");
            if (!Files.isRegularFile(source)) {
                status = 404;
                body = new byte[0];
            } else {
                body = Files.readAllBytes(source);
                if (!file) {
                    body = new String(body, StandardCharsets.UTF_8).replace("${base}", getBase())
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
