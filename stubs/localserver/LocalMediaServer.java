/*
 * Stand-in for the app's remote servers (the metadata host, Firebase Storage, Remote Config, the
 * media hosts): a small HTTP server on loopback that serves the files of one folder. A folder's
 * URL answers with a JSON array of the names in it (what the Storage stand-in lists). While it
 * runs, the system property "screenlivewallpaper.server" names it, and the app and the
 * stand-ins send their requests there instead of to the code's own hosts.
 *
 * On its own: java -cp target/classes localserver.LocalMediaServer [folder] [port]
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public final class LocalMediaServer {
    public static final String SETTING = "screenlivewallpaper.server";
    private final HttpServer server;

    private LocalMediaServer(File root, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
        System.setProperty(SETTING, url());
    }

    /** Serves root on the port (0: any free one) and points the app at it. */
    public static LocalMediaServer start(File root, int port) throws IOException {
        return new LocalMediaServer(root, port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        System.clearProperty(SETTING);
        server.stop(0);
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        File file = new File(root, path).getCanonicalFile();
        byte[] body;
        if (!file.getPath().startsWith(root.getCanonicalPath()) || !file.exists()) {
            body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            if (file.isDirectory()) {
                String[] names = file.list();
                Arrays.sort(names);
                StringBuilder json = new StringBuilder("[");
                for (String name : names) json.append(json.length() > 1 ? "," : "").append('"').append(name).append('"');
                body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
            } else {
                body = Files.readAllBytes(file.toPath());
                if (file.getName().endsWith(".json")) exchange.getResponseHeaders().add("Content-Type", "application/json");
            }
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        LocalMediaServer server = start(new File(args.length > 0 ? args[0] : "stubs/media"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("serving on " + server.url());
    }
}
