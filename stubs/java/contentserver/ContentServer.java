// Stand-in for the mods content server (WordPress-style posts, pictures, files) on 127.0.0.1.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ContentServer {
    private static final String PORT = "contentserver.port";
    private static String base;

    public static synchronized String start(File dataDir) {
        if (base != null) return base;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            int port = server.getAddress().getPort();
            String b = "http://127.0.0.1:" + port;
            server.createContext("/", ex -> handle(ex, dataDir, b));
            server.start();
            System.setProperty(PORT, String.valueOf(port));
            return base = b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Sends every https URLConnection here, keeping only path and query. The guard is a System
    // property because this class may be loaded by more than one class loader.
    public static void routeHttps() {
        synchronized (System.class) {
            if (System.getProperty("contentserver.routed") != null) return;
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    String port = System.getProperty(PORT);
                    if (port == null) throw new IOException("ContentServer not started");
                    return new URL("http", "127.0.0.1", Integer.parseInt(port), u.getFile()).openConnection();
                }
            });
            System.setProperty("contentserver.routed", "true");
        }
    }

    private static void handle(HttpExchange ex, File dir, String base) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            File f = new File(dir, uri.getPath()).getCanonicalFile();
            byte[] body = "Not found".getBytes(UTF_8);
            String type = "text/plain";
            int code = 404;
            if (uri.getPath().endsWith("/posts")) {
                body = posts(new File(dir, "posts"), uri.getRawQuery(), base).getBytes(UTF_8);
                type = "application/json; charset=utf-8";
                code = 200;
            } else if (f.isFile() && f.toPath().startsWith(dir.getCanonicalFile().toPath())) {
                body = Files.readAllBytes(f.toPath());
                type = Objects.toString(URLConnection.guessContentTypeFromName(f.getName()), "application/octet-stream");
                code = 200;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    // Joins posts/<id>.json into one JSON array, with {base} replaced by this server's address.
    private static String posts(File dir, String query, String base) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], "UTF-8"), p.length < 2 ? "" : URLDecoder.decode(p[1], "UTF-8"));
        }
        String include = q.getOrDefault("include", "");
        List<String> ids = new ArrayList<>();
        for (String s : include.isEmpty() ? Objects.requireNonNull(dir.list()) : include.split(",")) {
            String id = s.trim().replace(".json", "");
            if (id.matches("\\d+") && !ids.contains(id)) ids.add(id);
        }
        // With no include, or with no orderby=include, posts come in ascending numeric id order;
        // the WordPress REST API orders by date, newest first, by default.
        if (include.isEmpty() || !"include".equals(q.get("orderby"))) ids.sort(Comparator.comparingLong(Long::parseLong));
        // Here per_page has no upper bound and a non-numeric value quietly means 10; the WordPress
        // REST API rejects such values, and values above 100, with an error.
        int left = q.getOrDefault("per_page", "").matches("\\d+") ? Integer.parseInt(q.get("per_page")) : 10;
        StringJoiner out = new StringJoiner(",", "[", "]");
        for (String id : ids) {
            File f = new File(dir, id + ".json");
            if (left > 0 && f.isFile()) {
                out.add(new String(Files.readAllBytes(f.toPath()), UTF_8).trim());
                left--;
            }
        }
        return out.toString().replace("{base}", base);
    }
}
