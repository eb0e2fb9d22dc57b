/*
 * Stand-in for the shopping-guide server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the app's requests from the data file server-data.json beside it.
 * Goods lists filter by category, flash-sale session, 9.9 category or keyword, sort and page;
 * favourites need a signed-in user's token and can be deleted. Run it alone with
 * `java -cp target/classes:<gson> stubserver.ShoppingGuideServer [port]`.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves app requests on the loopback address from server-data.json, which is read once in the
 * constructor and then held in memory. Each request merges the query parameters with a POST body's
 * form fields, and on the same name the body's value wins. The answer is computed while holding
 * this object's lock, because /collect/delete removes entries from the shared favourites data.
 * Those deletions stay in memory only. An unknown path or an unrecognised favourites token gives
 * null, which is sent as 401 with no body. Goods lists are built from copies that carry an
 * after_coupon price rounded to cents, then filtered, sorted and paged.
 */
public class ShoppingGuideServer {
    private final JsonObject data;
    private final HttpServer server;

    public ShoppingGuideServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                ShoppingGuideServer.class.getResourceAsStream("/server-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ShoppingGuideServer server = new ShoppingGuideServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Shopping-guide server stand-in at " + server.url());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        JsonElement answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath(), params);
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 401 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to one request, or null when it is refused. */
    private JsonElement answer(String path, Map<String, String> params) {
        switch (path) {
            case "/home/categories":
                return data.get("categories");
            case "/home/hint":
                return object("hint", data.get("search_hint"));
            case "/home/float":
                return data.get("float_entry");
            case "/goods/pick": {
                JsonArray list = goods(g -> contains(data.getAsJsonArray("pick_ids"), g.get("id").getAsInt()));
                long saving = 0;
                for (JsonElement g : list) {
                    saving += Math.round(g.getAsJsonObject().get("coupon").getAsDouble() * g.getAsJsonObject().get("sales").getAsInt());
                }
                JsonObject pick = object("list", list);
                pick.addProperty("saving", saving);
                return pick;
            }
            case "/goods/list":
                return goodsPage(params);
            case "/ddq/sessions":
                return data.get("sessions");
            case "/nine/categories":
                return data.get("nine_categories");
            case "/collect/list":
            case "/collect/delete": {
                JsonArray favorites = data.getAsJsonObject("favorites").getAsJsonArray(params.getOrDefault("token", ""));
                if (favorites == null) {
                    return null;
                }
                if (path.equals("/collect/delete")) {
                    Set<String> ids = new HashSet<>(List.of(params.getOrDefault("ids", "").split(",")));
                    favorites.asList().removeIf(id -> ids.contains(id.getAsString()));
                }
                return object("list", goods(g -> contains(favorites, g.get("id").getAsInt())));
            }
            case "/search/hot": {
                JsonObject hot = object("hot_words", data.get("hot_words"));
                hot.add("categories", data.get("search_categories"));
                return hot;
            }
            case "/search/related": {
                String keyword = params.getOrDefault("keyword", "");
                JsonArray words = new JsonArray();
                for (JsonElement word : data.getAsJsonArray("words")) {
                    if (!keyword.isEmpty() && word.getAsString().startsWith(keyword)) {
                        words.add(word);
                    }
                }
                return words;
            }
            default:
                return null;
        }
    }

    private JsonObject goodsPage(Map<String, String> params) {
        String cat = params.get("cat");
        String session = params.get("session");
        String nine = params.get("nine");
        String keyword = params.get("keyword");
        JsonArray found = goods(g -> (cat == null || g.get("category_id").getAsString().equals(cat))
                && (session == null || g.get("session_id").getAsString().equals(session))
                && (nine == null || g.get("nine_id").getAsString().equals(nine))
                && (keyword == null || g.get("title").getAsString().contains(keyword)));
        List<JsonElement> sorted = new ArrayList<>(found.asList());
        Comparator<JsonElement> order = Comparator.comparingInt(g -> g.getAsJsonObject().get("id").getAsInt());
        switch (params.getOrDefault("sort", "default")) {
            case "sales":
                order = Comparator.comparingInt((JsonElement g) -> g.getAsJsonObject().get("sales").getAsInt()).reversed();
                break;
            case "price":
                order = Comparator.comparingDouble(g -> g.getAsJsonObject().get("after_coupon").getAsDouble());
                break;
            case "coupon":
                order = Comparator.comparingDouble((JsonElement g) -> g.getAsJsonObject().get("coupon").getAsDouble()).reversed();
                break;
            default:
        }
        sorted.sort(order);
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(params.getOrDefault("size", "10")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) {
            list.add(sorted.get(i));
        }
        JsonObject answer = object("list", list);
        answer.addProperty("page", page);
        answer.addProperty("total", sorted.size());
        answer.addProperty("has_more", page * size < sorted.size());
        return answer;
    }

    private interface GoodsFilter {
        boolean keep(JsonObject goods);
    }

    /** The goods that the filter keeps, each with its price after coupon. */
    private JsonArray goods(GoodsFilter filter) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (filter.keep(goods)) {
                JsonObject copy = goods.deepCopy();
                double afterCoupon = goods.get("price").getAsDouble() - goods.get("coupon").getAsDouble();
                copy.addProperty("after_coupon", Math.round(afterCoupon * 100) / 100.0);
                result.add(copy);
            }
        }
        return result;
    }

    private static boolean contains(JsonArray ids, int id) {
        for (JsonElement element : ids) {
            if (element.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
