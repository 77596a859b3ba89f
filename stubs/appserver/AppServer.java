// Stand-in for the app's server (a game's server, not rebuilt): on 127.0.0.1 at the port given,
// /api/config answers config.json beside this file, and /api/vipcode answers "0" for a code
// listed in vip-codes.txt beside it, "1" otherwise. Run from the project folder:
//   java stubs/appserver/AppServer.java 8091
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppServer {
    private static final Path DIR = Paths.get("stubs", "appserver");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/config", exchange ->
                answer(exchange, Files.readString(DIR.resolve("config.json"))));
        server.createContext("/api/vipcode", exchange -> {
            String code = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("code=")) code = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
            }
            boolean listed = code != null && Files.readAllLines(DIR.resolve("vip-codes.txt")).contains(code);
            answer(exchange, listed ? "0" : "1");
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        System.out.println(exchange.getRequestURI());
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("app server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
