package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * STAND-IN support: the start, stop and JSON answer that the one-service stand-ins (calendar,
 * LetMePark, weather) share. Each listens on a free port of 127.0.0.1 and points the app's setting at it.
 */
public abstract class StandInServer {

    private HttpServer server;

    /** Starts on a free port of 127.0.0.1 with handler at path, and sets setting to the base URL. */
    protected String startForApp(String setting, String path, HttpHandler handler) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, handler);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(setting, url);
        return url;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    protected static void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
