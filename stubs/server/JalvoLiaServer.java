// Stands in for the JalvoLia server on this machine: issues session tokens, stores enrollments by externalDatabaseRefID and matches an ID scan against a stored enrollment.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class JalvoLiaServer {
    public static final int MATCH_LEVEL = 10;

    public final Map<String, JSONObject> enrollments = new ConcurrentHashMap<>();
    private final HttpServer http;

    public JalvoLiaServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/session-token", exchange -> answer(exchange, () -> sessionToken(exchange)));
        http.createContext("/enrollment-3d", exchange -> answer(exchange, () -> enroll(read(exchange))));
        http.createContext("/match-3d-2d-idscan", exchange -> answer(exchange, () -> match(read(exchange))));
        http.start();
    }

    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static JSONObject sessionToken(HttpExchange exchange) throws JSONException {
        if (exchange.getRequestHeaders().getFirst("X-Device-Key") == null) {
            return failure("X-Device-Key is missing");
        }
        return new JSONObject().put("success", true).put("sessionToken", UUID.randomUUID().toString());
    }

    private JSONObject enroll(JSONObject request) throws JSONException {
        String refId = request.optString("externalDatabaseRefID");
        String faceScan = request.optString("faceScan");
        if (refId.isEmpty() || faceScan.isEmpty()) {
            return failure("faceScan and externalDatabaseRefID are required");
        }
        enrollments.put(refId, request);
        return new JSONObject().put("success", true).put("scanResultBlob", digest(faceScan));
    }

    /**
     * The face on the ID's front image is matched against the enrolled audit-trail image, and the
     * document's data is read from the ID scan, which carries it as Base64 JSON.
     */
    private JSONObject match(JSONObject request) throws JSONException {
        String refId = request.optString("externalDatabaseRefID");
        JSONObject enrollment = enrollments.get(refId);
        if (enrollment == null) {
            return failure("No enrollment for " + refId);
        }
        JSONObject documentData;
        try {
            documentData = new JSONObject(new String(Base64.getDecoder().decode(request.optString("idScan")),
                    StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return failure("ID scan is unreadable");
        }
        int matchLevel = request.optString("idScanFrontImage").equals(enrollment.optString("auditTrailImage"))
                ? MATCH_LEVEL : 0;
        if (matchLevel < request.optInt("minMatchLevel")) {
            return failure("Face did not match the ID");
        }
        return new JSONObject().put("success", true).put("matchLevel", matchLevel).put("documentData", documentData)
                .put("scanResultBlob", digest(request.optString("idScan")));
    }

    private static JSONObject failure(String message) throws JSONException {
        return new JSONObject().put("success", false).put("errorMessage", message);
    }

    private static String digest(String text) {
        try {
            return Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject read(HttpExchange exchange) throws IOException {
        try {
            return new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private interface Answer {
        JSONObject get() throws IOException, JSONException;
    }

    private static void answer(HttpExchange exchange, Answer answer) throws IOException {
        byte[] bytes;
        try {
            bytes = answer.get().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
