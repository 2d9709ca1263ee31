// Stand-in for the more-apps server: a local HTTP server on 127.0.0.1 that answers POST .../index.php
// (form field account_name) with the list in the data file (system property "pdfeditor.moreapps", default
// stubs/moreapps.json; "{base}" in it becomes the server's base URL), and GET of the files beside it.
package com.cymelia.pdfeditor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class MoreAppsServer {
    private static HttpServer server;

    /** Starts the server on a free port (once) and returns its base URL, ending in "/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", MoreAppsServer::handle);
            server.start();
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/moreapps/api/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Path dataFile = Paths.get(System.getProperty("pdfeditor.moreapps", "stubs/moreapps.json"));
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/index.php")) {
                String account = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "account_name");
                if (account == null || account.isEmpty()) {
                    send(exchange, 400, "application/json", "{\"MESSAGE\":\"account_name is required\",\"DATA\":[]}".getBytes(StandardCharsets.UTF_8));
                } else {
                    String list = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{base}", baseUrl());
                    send(exchange, 200, "application/json", list.getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Path file = dataFile.resolveSibling("moreapps").resolve(path.substring(path.lastIndexOf('/') + 1));
            if ("GET".equals(exchange.getRequestMethod()) && Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
