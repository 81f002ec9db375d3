/*
 * A stand-in for the product's server (which can't be had): a small HTTP server on 127.0.0.1 that
 * answers the app's API under /front/api/v1/distribution/ from in-memory state loaded from a seed
 * file, serves uploaded and generated files under /files/ and web pages under /h5/. Every answer
 * is computed from the state and the request. Endpoints are a table of path -> handler; each
 * endpoint family registers its own.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    public static final String API_PREFIX = "/front/api/v1/distribution/";
    public static final String FILES_PREFIX = "/files/";
    /** Web pages (help, about, invitation) the app opens in its WebView. */
    public static final String H5_PREFIX = "/h5/";

    /** Envelope codes: success, invalid token, and business failures. */
    public static final String OK = "0";
    public static final String TOKEN_INVALID = "400001";
    public static final String BAD_PARAM = "100001";
    public static final String FAILED = "100002";

    /** Seed file path setting (relative to the working directory) and port setting. */
    public static final String SEED_PROPERTY = "stub.server.seed";
    public static final String PORT_PROPERTY = "stub.server.port";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** Handles one API path; returns the envelope's data or throws Failure. */
    public interface Endpoint {
        Object handle(ApiRequest request);
    }

    /** A success answer with its own message (an endpoint returns it instead of the data). */
    public static class Reply {
        public final String message;
        public final Object data;

        public Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** Renders one web page under H5_PREFIX as HTML; null when there is no such page. */
    public interface Page {
        String render(ApiRequest request);
    }

    /** A business failure: answered as {"code": code, "message": message}. */
    public static class Failure extends RuntimeException {
        public final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final ServerState state;
    private final int requestedPort;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private ExecutorService executor;

    /** Seed from the stub.server.seed setting, port from stub.server.port (0: a free port). */
    public StubServer() {
        this(Paths.get(System.getProperty(SEED_PROPERTY, DEFAULT_SEED)), Integer.getInteger(PORT_PROPERTY, 0));
    }

    public StubServer(Path seed, int port) {
        this.state = ServerState.load(seed);
        this.requestedPort = port;
        new UserEndpoints(this).register(routes);
        new HomeEndpoints(this).register(routes);
        new DealerEndpoints(this).register(routes);
        new MineEndpoints(this).register(routes, pages);
        new OrderEndpoints(this).register(routes);
    }

    /** Adds or replaces the handler of an API path (relative to API_PREFIX); returns the old one. */
    public Endpoint route(String path, Endpoint endpoint) {
        synchronized (state) {
            return routes.put(path, endpoint);
        }
    }

    public synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The bound port, or -1 when not started. */
    public synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The full URL of a path on this server (starting with /); other text (a URL, null) as is. */
    public String url(String path) {
        return path != null && path.startsWith("/") ? baseUrl() + path : path;
    }

    public ServerState state() {
        return state;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(FILES_PREFIX)) {
                serveFile(exchange, path.substring(FILES_PREFIX.length()));
            } else if (path.startsWith(H5_PREFIX)) {
                servePage(exchange, path.substring(H5_PREFIX.length()));
            } else if (path.startsWith(API_PREFIX)) {
                serveApi(exchange, path.substring(API_PREFIX.length()));
            } else {
                send(exchange, 404, "text/plain; charset=UTF-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private void serveApi(HttpExchange exchange, String path) throws IOException {
        Endpoint endpoint;
        synchronized (state) {
            endpoint = routes.get(path);
        }
        if (endpoint == null) {
            sendJson(exchange, 404, envelope("404", "No such endpoint: " + path, null));
            return;
        }
        Object reply;
        try {
            ApiRequest request = new ApiRequest(exchange, path, state);
            synchronized (state) {
                state.record(new ServerState.RecordedRequest(request.method, path, request.token, request.params));
                Object data = endpoint.handle(request);
                reply = data instanceof Reply ? envelope(OK, ((Reply) data).message, ((Reply) data).data) : envelope(OK, "success", data);
            }
        } catch (Failure failure) {
            reply = envelope(failure.code, failure.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, envelope("500", "Server error: " + e, null));
            return;
        }
        sendJson(exchange, 200, reply);
    }

    private void servePage(HttpExchange exchange, String name) throws IOException {
        Page page;
        synchronized (state) {
            page = pages.get(name);
        }
        String html = null;
        if (page != null && exchange.getRequestMethod().equals("GET")) {
            ApiRequest request = new ApiRequest(exchange, name, state);
            synchronized (state) {
                html = page.render(request);
            }
        }
        if (html == null) {
            send(exchange, 404, "text/html; charset=UTF-8", "<html><body><p>Page not found.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        ServerState.StoredFile file = state.file(name);
        if (file == null) {
            // Images are also asked for under a size suffix (avatar_42x42.png); served unscaled.
            file = state.file(name.replaceFirst("_\\d+x\\d+(\\.\\w+)$", "$1"));
        }
        if (file == null || !exchange.getRequestMethod().equals("GET")) {
            send(exchange, 404, "text/plain; charset=UTF-8", ("No such file: " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, file.contentType, file.bytes);
        }
    }

    /**
     * One page of rows as the app's BasePagingEntity (numbers as strings), by pageNow and pageSize
     * (1 and 10 when missing).
     */
    static Map<String, Object> page(ApiRequest request, List<?> rows) {
        int pageNow = Math.max(request.intParam("pageNow", 1), 1);
        int pageSize = Math.max(request.intParam("pageSize", 10), 1);
        long start = (long) (pageNow - 1) * pageSize;
        int from = (int) Math.min(start, rows.size());
        int to = (int) Math.min(start + pageSize, rows.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("currentPage", String.valueOf(pageNow));
        page.put("pageSize", String.valueOf(pageSize));
        page.put("startRecord", String.valueOf(start));
        page.put("totalPage", String.valueOf((rows.size() + pageSize - 1) / pageSize));
        page.put("totalRecord", String.valueOf(rows.size()));
        page.put("data", new ArrayList<>(rows.subList(from, to)));
        return page;
    }

    private static Map<String, Object> envelope(String code, String message, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        return envelope;
    }

    private void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the server until the process ends: java stubserver.StubServer (settings as above). */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = new StubServer();
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Server stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
