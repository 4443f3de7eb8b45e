/*
 * Stand-in for the app's backend, its data gateway and the lock cloud, which cannot be had here.
 * A plain HTTP server on 127.0.0.1 that answers each request from a data folder and records every
 * request it got. It computes none of the backend's business.
 *
 * Replies: a file per method and path in the data folder, matched case-insensitively:
 * "POST V2/Account/Login" is answered with the file "POST_V2_Account_Login.json", which holds the
 * whole JSON reply (e.g. {"Code":2000,"Msg":"","Data":{...}}). Without a file the reply is
 * {"Code":2000,"Msg":"","Data":null}.
 * Records: each request (method, path, query, token header, body) is kept in memory and appended as
 * one line of JSON to "requests.jsonl" in the data folder.
 */
package standin.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

public class BackendServer {

    /** One request as the server got it. */
    public static class Request {
        public String method;
        public String path;
        public String query;
        public String token;
        public String body;
    }

    private static final String EMPTY_REPLY = "{\"Code\":2000,\"Msg\":\"\",\"Data\":null}";

    private final File dataDir;
    private final List<Request> requests = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on a free port of 127.0.0.1 and returns the base address, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The requests got so far, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request whose path ends with the given one (case-insensitive), or null. */
    public synchronized Request last(String method, String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request r = requests.get(i);
            if (r.method.equalsIgnoreCase(method) && r.path.toLowerCase().endsWith(path.toLowerCase())) {
                return r;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getPath();
        r.query = exchange.getRequestURI().getRawQuery();
        r.token = exchange.getRequestHeaders().getFirst("token");
        r.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        synchronized (this) {
            requests.add(r);
        }
        Files.write(new File(dataDir, "requests.jsonl").toPath(),
                (gson.toJson(r) + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);

        byte[] reply = replyFor(r.method, r.path).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private String replyFor(String method, String path) throws IOException {
        String name = (method + path.replace('/', '_')).replace("__", "_") + ".json";
        File[] files = dataDir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().equalsIgnoreCase(name)) {
                    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                }
            }
        }
        return EMPTY_REPLY;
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
