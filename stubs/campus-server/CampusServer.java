/*
 * Stand-in for the campus server, which cannot be had here. It answers GET /api/version/newest
 * in the campus server's format: java stubs/campus-server/CampusServer.java PORT NEWEST DOWNLOAD_URL NOTES
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class CampusServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], args[2], args[3]);
    }

    public static HttpServer start(int port, String newest, String downloadUrl, String notes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/version/newest", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String version = query != null && query.startsWith("version=") ? query.substring(8) : "";
            String body;
            if (version.isEmpty()) {
                body = answer("0", "400", "version is required", "null");
            } else {
                boolean newer = isNewer(newest, version);
                body = answer("1", "200", "", "{\"url\":" + quote(newer ? downloadUrl : "") + ",\"msg\":" + quote(newer ? notes : "") + "}");
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    /** Compares the numeric parts in turn, so 2.10 is newer than 2.9; a missing part counts as 0. */
    static boolean isNewer(String newest, String version) {
        String[] a = newest.split("\\.");
        String[] b = version.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static String answer(String flag, String code, String msg, String data) {
        return "{\"flag\":\"" + flag + "\",\"code\":\"" + code + "\",\"msg\":" + quote(msg) + ",\"data\":" + data + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
