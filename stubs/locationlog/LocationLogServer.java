/*
 * Stand-in for the location-log server (location-log.example), which can't be reached from here.
 * It serves /points on this machine: a form POST with numeric point[lat] and point[lng] is kept
 * and answered 201, a missing or non-numeric value 400; any other request lists the points
 * kept, one "lat,lng" line each, in order. Start: java stubs/locationlog/LocationLogServer.java PORT
 */
package locationlog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationLogServer {
    private final List<String> points = new ArrayList<>();
    private final HttpServer server;

    public LocationLogServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/points", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body = "";
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = new HashMap<>();
            String query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
            try {
                body = new BigDecimal(form.get("point[lat]")) + "," + new BigDecimal(form.get("point[lng]"));
                points.add(body);
                status = 201;
            } catch (NullPointerException | NumberFormatException e) {
                status = 400;
                body = "point[lat] and point[lng] must be numbers";
            }
        } else {
            body = String.join("\n", points);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        LocationLogServer server = new LocationLogServer(Integer.parseInt(args[0]));
        System.out.println("location-log stand-in on http://localhost:" + server.getPort() + "/points");
    }
}
