package com.ixvetec.Naturephotoframe;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the app's API server, which can't be had: a small HTTP server on 127.0.0.1 that
 * reads the form the app posts and answers its three methods from api-data.json. Categories come
 * as two lists, quotes are paged by category and page with the total; an unknown method or an
 * unreadable request gets success "0", as a failed call reads.
 */
public class ApiStubServer {
    static final int PAGE_SIZE = 10;
    private static HttpServer server;

    /**
     * Starts the server on a free port and returns the address to put in the app's setting.
     */
    public static String start() throws IOException {
        JSONObject data;
        try (InputStream in = ApiStubServer.class.getResourceAsStream("/api-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = answer(data, form).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    public static void stop() {
        server.stop(0);
    }

    static JSONObject answer(JSONObject data, String form) {
        try {
            Map<String, String> params = new HashMap<>();
            for (String pair : form.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
            String method = params.get("method_name");
            JSONObject answer;
            if ("get_cat_list".equals(method) || "get_cat_list1".equals(method)) {
                answer = new JSONObject(data.getJSONObject(method).toString());
            } else if ("get_text_quotes_cat_id".equals(method)) {
                JSONArray all = data.getJSONObject("quotes").optJSONArray(params.get("cat_id"));
                all = all == null ? new JSONArray() : all;
                int page = Integer.parseInt(params.get("page"));
                JSONArray quotes = new JSONArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.length(), page * PAGE_SIZE); i++) {
                    quotes.put(new JSONObject().put("quote", all.getString(i)));
                }
                answer = new JSONObject().put("quotes", quotes).put("total", all.length());
            } else {
                return new JSONObject().put("success", "0").put("message", "Unknown method");
            }
            return answer.put("success", "1").put("verifyStatus", "1").put("message", "");
        } catch (Exception e) {
            return new JSONObject(Map.of("success", "0", "message", "Bad request"));
        }
    }
}
