package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the bulk-SMS server, on a loopback port: it keeps queued SMS per centre id, loaded
 * from a JSON file ({"centre id": [{"hash", "message", "address", "sim_index"?}, ...]}), answers
 * get_bulk_sms with a centre's queue and forgets the queue on delete_bulk_sms.
 * Run: StandInServer PORT QUEUE.json
 */
public final class StandInServer {
    public final Map<String, JSONArray> queues = new HashMap<>();
    public final HttpServer server;

    public StandInServer(int port, JSONObject queued) throws IOException, JSONException {
        for (Iterator<String> centres = queued.keys(); centres.hasNext(); ) {
            String centre = centres.next();
            queues.put(centre, queued.getJSONArray(centre));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        byte[] bytes;
        try {
            bytes = answer(params.get("action"), params.get("centre_id")).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public synchronized JSONObject answer(String action, String centreId) throws JSONException {
        JSONObject answer = new JSONObject();
        JSONArray queue = queues.get(centreId);
        if (queue == null) {
            return answer.put("success", false).put("message", "Unknown centre ID: " + centreId);
        }
        if ("get_bulk_sms".equals(action)) {
            return answer.put("success", true).put("message", queue.length() + " SMS queued").put("data", queue);
        }
        if ("delete_bulk_sms".equals(action)) {
            queues.put(centreId, new JSONArray());
            return answer.put("success", true).put("message", queue.length() + " SMS deleted");
        }
        return answer.put("success", false).put("message", "Unknown action: " + action);
    }

    public static void main(String[] args) throws IOException, JSONException {
        String queued = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        StandInServer standIn = new StandInServer(Integer.parseInt(args[0]), new JSONObject(queued));
        System.out.println("Stand-in server on http://localhost:" + standIn.port() + "/");
    }
}
