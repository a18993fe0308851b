/*
 * Replacement for the app's ad-settings server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers a request with the settings stored for the package named in its pkg query
 * parameter, read from settings.json beside this file, and 404 for a package it does not know.
 * The app's request address is left as it is: useAsHttpProxy() points the JVM's http.proxyHost /
 * http.proxyPort at this server, which then receives the app's request.
 */
package adsettings;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdSettingsServer {
    public static final Path SETTINGS = Paths.get("stubs", "adsettings", "settings.json");

    private final JSONObject settingsByPackage;
    private final HttpServer server;

    public AdSettingsServer(Path settingsFile) throws IOException, JSONException {
        settingsByPackage = new JSONObject(new String(Files.readAllBytes(settingsFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Routes the JVM's plain-http requests through this server. */
    public void useAsHttpProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        JSONObject settings = settingsByPackage.optJSONObject(queryParameter(exchange.getRequestURI().getRawQuery(), "pkg"));
        byte[] body = (settings == null ? "unknown package" : settings.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", settings == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(settings == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String queryParameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && parts[0].equals(name)) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }
}
