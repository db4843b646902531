/*
 * A plain stand-in for the web services that the library talks to (the translation and example
 * engine, synonyms, conjugator, transliteration, accounts, favourites and search history in the
 * cloud, the URL shortener), which can't be reached here. It is not those services: it answers
 * every path of ReversoServiceApi in the shapes of the library's models, from the request's own
 * values, and keeps accounts, favourites and history in memory until it stops.
 *
 * Run: java -cp <the project's runtime class path> stubs/StandInServer.java PORT
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves HTTP on the loopback address, where handle decodes the query string and any JSON body,
 * and answer routes on the path. The path ending in user-profile/user-favourites goes to
 * favourites, a path containing /json/ gives a flashcard list or a .db text, and other paths go by
 * their last segment or, failing that, by prefix to synonyms, conjugator, accounts or history.
 * Login, socialLogin and AccessToken issue fresh tokens through tokens, and later calls find their
 * user by the Authorization header. AccessToken removes the refresh token it is given. Any
 * RuntimeException becomes a 400 carrying its text as the message.
 */
public class StandInServer {

    private static final Gson GSON = new Gson();

    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, List<JsonObject>> favourites = new HashMap<>();
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    private long lastHistoryId;

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        StandInServer standIn = new StandInServer();
        server.createContext("/", standIn::handle);
        server.start();
        System.out.println("Stand-in web services on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** The one handler: the default executor runs one exchange at a time, so the stores need no lock. */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            answer(exchange, exchange.getRequestURI().getPath(), query, body);
        } catch (RuntimeException e) {
            send(exchange, 400, message(String.valueOf(e)));
        }
    }

    private void answer(HttpExchange exchange, String path, Map<String, String> q, JsonObject body) throws IOException {
        String method = exchange.getRequestMethod();
        String user = token(exchange.getRequestHeaders().getFirst("Authorization"));
        String[] segments = path.split("/");
        String last = segments[segments.length - 1];
        JsonObject out = new JsonObject();
        switch (path.endsWith("user-profile/user-favourites") ? "favourites" : path.contains("/json/") ? "json" : last) {
            case "appconfig.json":
                out.addProperty("userAgent", exchange.getRequestHeaders().getFirst("User-Agent"));
                out.addProperty("os", exchange.getRequestHeaders().getFirst("OS"));
                break;
            case "bst-query-service":
                out = translationResult(q.get("source_text"), q.get("source_lang"), q.get("target_lang"));
                break;
            case "json":
                String direction = last.substring(0, last.lastIndexOf('.'));
                if (last.endsWith(".db")) {
                    send(exchange, 200, "offline dictionary " + direction);
                    return;
                }
                String[] pair = direction.split("-");
                JsonArray cards = new JsonArray();
                cards.add(translationResult("flashcard " + direction, pair[0], pair[pair.length - 1]));
                send(exchange, 200, cards);
                return;
            case "bst-suggest-service":
                out.add("suggestions", array(q.get("search") + " (" + q.get("source_lang") + "-" + q.get("target_lang") + ")"));
                break;
            case "bst-context-service":
                out = example(q.get("id"), q.get("target_lang"));
                break;
            case "transliteration":
                out.addProperty("pinyin", tagged(q.get("text"), q.get("model")));
                break;
            case "GetNikkud":
                out.addProperty("nikkud", q.get("text"));
                if (Boolean.parseBoolean(q.get("includeTransliteration"))) {
                    out.addProperty("transliteration", tagged(q.get("text"), "latin"));
                }
                break;
            case "TranslateWS":
                out.addProperty("result", tagged(string(body, "text"), string(body, "to")));
                break;
            case "translation":
                out.addProperty("translation", tagged(string(body, "input"), string(body, "to")));
                break;
            case "yourls-api.php":
                out.addProperty("shortUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/s/"
                        + Integer.toString(q.get("url").hashCode() & 0x7fffffff, 36));
                break;
            case "bst-vote-entry-service":
                out.addProperty("success", body.has("vote") && body.get("vote").getAsInt() != 0);
                break;
            case "favourites":
                send(exchange, 200, favourites(method, user, q, body));
                return;
            default:
                if (path.startsWith("/api/v2/search/")) {
                    out.add("synonyms", array(tagged(segments[5], segments[4])));
                } else if (path.startsWith("/api/conjugator/")) {
                    out.addProperty("verb", segments[4]);
                    JsonObject tenses = new JsonObject();
                    tenses.add("infinitive (" + segments[3] + ")", array(segments[4]));
                    out.add("tenses", tenses);
                } else if (path.startsWith("/api/v1/")) {
                    accounts(exchange, last, user, q, body);
                    return;
                } else if (path.contains("/user/history")) {
                    send(exchange, 200, history(method, last, user, q, body));
                    return;
                } else {
                    send(exchange, 404, message("no such path: " + path));
                    return;
                }
        }
        send(exchange, 200, out);
    }

    private void accounts(HttpExchange exchange, String last, String accessToken, Map<String, String> q, JsonObject body) throws IOException {
        String username = accessTokens.get(accessToken);
        switch (last) {
            case "register":
                JsonObject user = body.deepCopy();
                users.put(string(body, "username"), user);
                send(exchange, 200, message("registered " + string(body, "username")));
                return;
            case "Login":
                JsonObject known = users.get(string(body, "username"));
                if (known == null || !string(known, "password").equals(string(body, "password"))) {
                    send(exchange, 401, message("wrong username or password"));
                    return;
                }
                send(exchange, 200, tokens(string(body, "username")));
                return;
            case "socialLogin":
                String social = string(body, "provider") + ":" + string(body, "accessToken");
                users.putIfAbsent(social, new JsonObject());
                users.get(social).addProperty("username", social);
                send(exchange, 200, tokens(social));
                return;
            case "AccessToken":
                String owner = refreshTokens.remove(string(body, "refreshToken"));
                send(exchange, owner == null ? 401 : 200, owner == null ? message("unknown refresh token") : tokens(owner));
                return;
            case "resetPassword":
                send(exchange, 200, message("a reset link was sent to " + string(body, "email")));
                return;
            default:
                break;
        }
        if (username == null) {
            send(exchange, 401, message("unknown access token"));
            return;
        }
        JsonObject profile = users.get(username);
        if (last.equals("Logout")) {
            refreshTokens.remove(string(body, "refreshToken"));
        } else if (last.equals("update")) {
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                profile.add(field.getKey(), field.getValue());
            }
        } else {
            JsonObject info = new JsonObject();
            for (String field : new String[] {"username", "email", "firstName", "lastName"}) {
                info.add(field, profile.get(field));
            }
            if (Boolean.parseBoolean(q.get("includeSmallPicture"))) {
                info.addProperty("smallPicture", "/pictures/" + username + "-small.png");
            }
            if (Boolean.parseBoolean(q.get("includeLargePicture"))) {
                info.addProperty("largePicture", "/pictures/" + username + "-large.png");
            }
            send(exchange, 200, info);
            return;
        }
        send(exchange, 200, "");
    }

    private JsonElement favourites(String method, String user, Map<String, String> q, JsonObject body) {
        List<JsonObject> saved = favourites.computeIfAbsent(user, key -> new ArrayList<>());
        int mode = Integer.parseInt(q.getOrDefault("mode", "0"));
        if (body.has("favorites")) {
            int before = saved.size();
            body.getAsJsonArray("favorites").forEach(item -> saved.add(item.getAsJsonObject()));
            JsonObject out = new JsonObject();
            out.addProperty("saved", saved.size() - before);
            return out;
        }
        JsonObject item = new JsonObject();
        item.addProperty("mode", mode);
        for (String[] field : new String[][] {{"source_text", "sourceText"}, {"target_text", "targetText"}, {"source_context", "sourceContext"},
                {"target_context", "targetContext"}, {"source_lang", "sourceLang"}, {"target_lang", "targetLang"},
                {"comment", "comment"}, {"target_edit", "editedTranslation"}}) {
            item.addProperty(field[1], q.get(field[0]));
        }
        if (method.equals("GET")) {
            saved.add(item);
            return item;
        }
        if (q.containsKey("start")) {
            JsonArray page = new JsonArray();
            saved.stream().filter(f -> f.get("mode").getAsInt() == mode).skip(Long.parseLong(q.get("start")))
                    .limit(Long.parseLong(q.get("length"))).forEach(page::add);
            return page;
        }
        boolean one = q.containsKey("source_text");
        saved.removeIf(f -> f.get("mode").getAsInt() == mode && (!one || (string(f, "sourceText").equals(string(item, "sourceText"))
                && string(f, "targetText").equals(string(item, "targetText")) && string(f, "sourceLang").equals(string(item, "sourceLang"))
                && string(f, "targetLang").equals(string(item, "targetLang")))));
        return one ? item : new JsonObject();
    }

    private JsonObject history(String method, String last, String user, Map<String, String> q, JsonObject body) {
        List<JsonObject> entries = history.computeIfAbsent(user, key -> new ArrayList<>());
        JsonObject out = new JsonObject();
        if (last.equals("batch")) {
            JsonArray stored = new JsonArray();
            for (JsonElement element : body.getAsJsonArray("results")) {
                JsonObject entry = element.getAsJsonObject();
                entry.addProperty("id", ++lastHistoryId);
                entries.add(entry);
                stored.add(entry);
            }
            out.add("results", stored);
        } else if (method.equals("GET")) {
            JsonArray page = new JsonArray();
            entries.stream().skip(Long.parseLong(q.get("start"))).limit(Long.parseLong(q.get("length"))).forEach(page::add);
            out.add("results", page);
        } else {
            int before = entries.size();
            if (last.equals("filtering")) {
                entries.removeIf(e -> string(e, "srcLang").equals(string(body, "srcLang")) && string(e, "trgLang").equals(string(body, "trgLang")));
            } else {
                entries.removeIf(e -> e.get("id").getAsLong() == Long.parseLong(q.get("ids")));
            }
            out.addProperty("deleted", before - entries.size());
        }
        return out;
    }

    private JsonObject tokens(String username) {
        JsonObject out = new JsonObject();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, username);
        refreshTokens.put(refresh, username);
        out.addProperty("accessToken", access);
        out.addProperty("refreshToken", refresh);
        return out;
    }

    private static JsonObject translationResult(String text, String from, String to) {
        JsonObject out = new JsonObject();
        out.addProperty("text", text);
        out.add("translations", array(tagged(text, to)));
        JsonArray examples = new JsonArray();
        examples.add(example(text, to));
        out.add("examples", examples);
        return out;
    }

    private static JsonObject example(String text, String to) {
        JsonObject out = new JsonObject();
        out.addProperty("source", text);
        out.addProperty("target", tagged(text, to));
        return out;
    }

    /** The stand-in's "translation": the text marked with the language it was asked into. */
    private static String tagged(String text, String language) {
        return "[" + language + "] " + text;
    }

    private static JsonArray array(String value) {
        JsonArray out = new JsonArray();
        out.add(value);
        return out;
    }

    private static JsonObject message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return out;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The bearer token, or the raw header where the caller sends the token alone. */
    private static String token(String authorization) {
        return authorization == null ? "" : authorization.replaceFirst("(?i)^bearer ", "");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                out.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static void send(HttpExchange exchange, int code, Object answer) throws IOException {
        byte[] bytes = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof String ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(bytes);
        }
    }
}
