/*
 * Stand-in for the app's web API server, for local runs and tests. It is not the real service:
 * it was written from the app's API calls (app.net.VelvetecApi). It holds a few seed hikes in
 * their plainest form (data/seed.json: points as [lat, lng, alt], pictures, map layers, products,
 * report categories, places), keeps in memory what it is sent (users, devices, purchases, orders,
 * favourites, walks, folders, reports, votes, comments, live-tracking sessions, statistics) and
 * answers from that. Every endpoint is POST /<name> with form, JSON or multipart parameters; the
 * answer is {"content": ..., "errorMessage": ...}. The request hash is not checked.
 *
 * Start: java -cp <classes>:<gson.jar> stubserver.StubServer --port 8089 --data stubs/server/data
 * (stubs/server/run.sh does it); in-process: StubServer.start(port, dataDir).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Answers each POST through the routes table, keyed by the last path segment, and each GET by path
 * prefix. All state lives in the maps below and in data, and a restart clears it. Route handlers
 * run one at a time under this object's lock, while four pool threads accept connections.
 */
public final class StubServer implements Closeable {

    /** Search radius around a position when the request names none (metres). */
    static final double DEFAULT_RADIUS_M = 50_000;
    /**
     * The most hikes syncFavourites returns in one answer. The app gets the next page by sending
     * the returned nextStartLimit back as startLimit.
     */
    static final int FAVOURITES_PAGE = 50;

    /**
     * serializeNulls keeps "errorMessage": null and "content": null in every envelope, so the
     * answer's shape does not change between success and failure.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final String baseUrl;
    private final Data data;
    /**
     * Maps an endpoint name to its handler. registerRoutes fills it in the constructor before the
     * server starts, and it is only read after that.
     */
    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();

    // ----- state kept from requests -----
    private final AtomicInteger ids = new AtomicInteger(1000);
    /**
     * Insertion order makes findUser return the earliest account that matches a key.
     */
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();          // U_id -> user
    /**
     * Keyed by the lower-cased e-mail, so register2 and login2 match addresses that differ only in
     * case.
     */
    private final Map<String, String> passwords = new HashMap<>();                  // email -> password
    private final Map<String, JsonObject> devices = new HashMap<>();                // android_id -> device fields
    /**
     * Each order holds startDate and endDate in Unix seconds. An order counts as running while
     * endDate >= now(). syncMapLayers and syncOrders decide on that, but expired orders stay
     * stored.
     */
    private final Map<Integer, List<JsonObject>> orders = new HashMap<>();          // U_id -> orders
    /**
     * A token found here is skipped by syncOrders, so a purchase the app sends again makes no
     * second order.
     */
    private final Map<String, JsonObject> purchases = new HashMap<>();              // purchase token -> purchase
    private final Map<Integer, List<Integer>> favourites = new HashMap<>();         // U_id -> hike ids
    private final Map<Integer, List<JsonObject>> folders = new HashMap<>();         // U_id -> folders
    /**
     * Insertion order makes getReports list reports in the order they were created.
     */
    private final Map<Integer, JsonObject> reports = new LinkedHashMap<>();         // report id -> report
    /**
     * Filled by startTracking. GET /t/<id> serves a session whether it is running or stopped.
     */
    private final Map<String, JsonObject> trackings = new HashMap<>();              // tracking id -> session
    private final List<JsonObject> statistics = new ArrayList<>();
    private final List<JsonObject> mapStats = new ArrayList<>();
    /**
     * Deletions are kept per user so that syncWalks can tell another device which hikes are gone.
     */
    private final Map<Integer, List<JsonObject>> deletedWalks = new HashMap<>();    // U_id -> {id, time, device}

    /**
     * The order matters. The seed is read before binding, the base URL is built from the port
     * actually bound (so port 0 gives a real one), and http.start comes last, so no request
     * arrives before the routes and the handler exist.
     */
    private StubServer(int port, Path dataDir) throws IOException {
        this.data = Data.load(dataDir.resolve("seed.json"));
        // Binds to the loopback address only. A backlog of 0 leaves the queue length to the system
        // default.
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        registerRoutes();
        http.createContext("/", this::handle);
        // Up to four requests are parsed at once. handle still runs the route bodies one by one.
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port); close() stops it. */
    public static StubServer start(int port, Path dataDir) throws IOException {
        // Throws IOException before any thread starts if the seed file cannot be read or the port
        // cannot be bound.
        return new StubServer(port, dataDir);
    }

    public static StubServer start(int port, String dataDir) throws IOException {
        return start(port, Paths.get(dataDir));
    }

    /**
     * The port actually bound, which is the one the system picked when start was given 0.
     */
    public int port() {
        return http.getAddress().getPort();
    }

    /** The map download statistics received so far (pushDownloadMapStats, pushTopoTilesStreamCounter). */
    public List<JsonObject> mapStats() {
        // Returns a copy, so pushes that arrive later do not change the list the caller holds.
        return new ArrayList<>(mapStats);
    }

    /** The base URL to give the app, e.g. http://127.0.0.1:8089/ */
    public String url() {
        return baseUrl;
    }

    @Override
    public void close() {
        // stop(0) gives open exchanges no grace time. The cast holds because the constructor
        // installed a fixed thread pool, and shutdownNow interrupts that pool's threads so the JVM
        // can exit.
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = 8089;
        String dir = "stubs/server/data";
        // Reads the arguments in flag/value pairs. Unknown flags are skipped, and a last flag with
        // no value is ignored. For example, "--port 9000 --data d" gives port 9000 and directory
        // d.
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--data")) dir = args[i + 1];
        }
        // main returns at once. The server's non-daemon threads keep the process running until it
        // is killed.
        StubServer server = start(port, dir);
        System.out.println("Stub API server on " + server.url() + " (data " + dir + ")");
    }

    // =====================================================================================
    // HTTP plumbing
    // =====================================================================================

    /** One request: its parameters (form, JSON body or multipart text parts) and uploaded files. */
    static final class Request {
        /**
         * Query parameters come first and body parameters overwrite them by name. Form and
         * multipart values are JSON strings, while a JSON body keeps its own types.
         */
        final JsonObject params;
        final Map<String, byte[]> files;

        Request(JsonObject params, Map<String, byte[]> files) {
            this.params = params;
            this.files = files;
        }

        /**
         * Gives a primitive as its text and an object or array as its JSON text. Returns null when
         * the key is absent or JSON null.
         */
        String str(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /**
         * Gives null for text that is empty or not a number, so callers treat "abc" the same as a
         * missing value. "12.5" gives 12.5.
         */
        Double dbl(String key) {
            String s = str(key);
            if (s == null || s.isEmpty()) return null;
            try {
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * Rounds the parsed double with Math.round, so "2.6" gives 3 and "-2.5" gives -2. Gives
         * null whenever dbl does.
         */
        Integer integer(String key) {
            Double d = dbl(key);
            return d == null ? null : (int) Math.round(d);
        }

        /** A value sent as a JSON array, a JSON text of an array, or a comma list. */
        JsonArray array(String key) {
            // Handles three input forms. ["a","b"] is used as it is. The text "[1,2]" is parsed as
            // JSON. "1, 2" is split and trimmed into the strings "1" and "2", which getAsInt still
            // reads as numbers. An object value makes getAsString throw, and handle turns that
            // into a 400.
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return new JsonArray();
            if (e.isJsonArray()) return e.getAsJsonArray();
            String s = e.getAsString().trim();
            if (s.isEmpty()) return new JsonArray();
            if (s.startsWith("[")) return JsonParser.parseString(s).getAsJsonArray();
            JsonArray a = new JsonArray();
            for (String part : s.split(",")) a.add(part.trim());
            return a;
        }

        /**
         * Takes a JSON object or text that starts with "{". Any other text gives null, and callers
         * treat that as no changes.
         */
        JsonObject object(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonObject()) return e.getAsJsonObject();
            String s = e.getAsString().trim();
            return s.startsWith("{") ? JsonParser.parseString(s).getAsJsonObject() : null;
        }

        /**
         * A missing or non-numeric U_id gives 0. The endpoints that need an account answer 401 for
         * 0, and lookups by 0 find no user.
         */
        int userId() {
            Integer id = integer("U_id");
            return id == null ? 0 : id;
        }

        /** Rows sent as name[i][j] fields (or a JSON array of rows under name). */
        List<double[]> rows(String name) {
            // Reads form rows from index 0 up to the first index missing either column, so a gap
            // stops the list. For example, points[0][0]=45.1&points[0][1]=6.2 gives one row. Only
            // when no bracket row exists does it fall back to a JSON array of [lat, lng] pairs. A
            // non-number in either form throws, and the client gets a 400.
            List<double[]> rows = new ArrayList<>();
            for (int i = 0; ; i++) {
                String a = str(name + "[" + i + "][0]");
                String b = str(name + "[" + i + "][1]");
                if (a == null || b == null) break;
                rows.add(new double[]{Double.parseDouble(a), Double.parseDouble(b)});
            }
            if (rows.isEmpty()) {
                for (JsonElement row : array(name)) {
                    JsonArray r = row.getAsJsonArray();
                    rows.add(new double[]{r.get(0).getAsDouble(), r.get(1).getAsDouble()});
                }
            }
            return rows;
        }
    }

    static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /**
     * A JsonElement goes into the envelope as it is. Any other object is converted by gson. The
     * status is 200 with a null error message.
     */
    private Reply ok(Object content) {
        JsonObject envelope = new JsonObject();
        envelope.add("content", content instanceof JsonElement ? (JsonElement) content : gson.toJsonTree(content));
        envelope.add("errorMessage", null);
        return json(200, envelope);
    }

    /**
     * Uses the same envelope with null content. The HTTP status carries the error kind, and the
     * message is meant for the user.
     */
    private Reply fail(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.add("content", null);
        envelope.addProperty("errorMessage", message);
        return json(code, envelope);
    }

    private Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Any RuntimeException thrown while routing or parsing, such as bad JSON or a missing seed
     * field, becomes a 400 that carries the exception text. An IOException from writing the reply
     * goes to HttpServer.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET")) {
                reply = get(path);
            } else {
                // Only the last segment picks the route, so "/v2/login2" and "/login2" reach the
                // same handler. A trailing slash leaves "", which gives a 404. An unknown name is
                // answered before the body is read.
                String name = path.substring(path.lastIndexOf('/') + 1);
                Function<Request, Reply> route = routes.get(name);
                if (route == null) {
                    reply = fail(404, "Unknown endpoint " + name);
                } else {
                    Request request = parse(exchange);
                    // The routes change the shared maps and data.hikes. Parsing happens before the
                    // lock, so a slow upload does not hold up other requests.
                    synchronized (this) {
                        reply = route.apply(request);
                    }
                }
            }
        } catch (RuntimeException e) {
            reply = fail(400, "Bad request: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        // A length of -1 tells HttpServer that no body follows. Any other length is sent as a
        // fixed Content-Length.
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /**
     * Picks the body parser by Content-Type: JSON object members, multipart parts, and otherwise
     * form encoding (also used when the header is missing). A JSON body that is not an object
     * throws, which gives a 400.
     */
    private Request parse(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        JsonObject params = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, params);
        if (type.startsWith("application/json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        } else if (type.startsWith("multipart/")) {
            // Takes the text after "boundary=" and strips quotes. For example,
            // multipart/form-data; boundary="xyz" gives xyz.
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, boundary, params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return new Request(params, files);
    }

    /**
     * "a=1&b&c=x%20y" gives a:"1", b:"", c:"x y". URLDecoder also turns "+" into a space. A
     * repeated key keeps its last value, because addProperty replaces.
     */
    private static void parseForm(String text, JsonObject params) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
    }

    /**
     * ISO-8859-1 maps each byte to one char and back unchanged, so uploaded file bytes survive the
     * split. Text parts are decoded again as UTF-8. Pattern.quote keeps boundary characters from
     * acting as regex syntax. The preamble and the closing "--" piece have no blank line, so they
     * are skipped.
     */
    private static void parseMultipart(byte[] body, String boundary, JsonObject params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            // Drops the CRLF that comes before the next delimiter, so it is not kept as part of
            // the value or file.
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            // A part with filename= is stored as a file under its field name, for example
            // repPicture. Any other part becomes a text parameter.
            if (headers.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // =====================================================================================
    // GET: pictures, GPX tracks, live-tracking pages, uploaded report photos
    // =====================================================================================

    private Reply get(String path) throws IOException {
        // "/img/tn/a.jpg" splits into "", "img", "tn", "a.jpg". A length of at least 3 means at
        // least one segment follows the prefix.
        String[] parts = path.split("/");
        if (path.startsWith("/img/") && parts.length >= 3) {
            // Only the last segment is used, so every folder under /img/ serves the same picture
            // for the same file name.
            return picture(parts[parts.length - 1]);
        }
        if (path.startsWith("/gpx/") && parts.length >= 3) {
            // "/gpx/12.gpx" gives hike 12. A non-numeric name throws NumberFormatException, which
            // handle answers with a 400.
            JsonObject hike = data.hike(Integer.parseInt(parts[2].replace(".gpx", "")));
            if (hike == null) return fail(404, "No such hike");
            return new Reply(200, "application/gpx+xml", gpx(hike).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/t/") && parts.length >= 3) {
            JsonObject session = trackings.get(parts[2]);
            return session == null ? fail(404, "No such tracking") : ok(session);
        }
        if (path.startsWith("/bera/") && parts.length >= 3) {
            // /bera/<hike id>-<today|tomorrow>.pdf: the bulletin the weather answer links to
            String[] name = parts[2].replace(".pdf", "").split("-");
            // "/bera/12-today.pdf" gives hike 12 and day "today". A name with more or fewer
            // dashes, or a non-numeric id, gives a 404.
            JsonObject hike = name.length == 2 && name[0].matches("\\d+") ? data.hike(Integer.parseInt(name[0])) : null;
            // bulletin returns null below 1500 m and for days other than today and tomorrow, so
            // those links also give a 404.
            JsonObject bulletin = hike == null ? null : Weather.bulletin(hike, name[1], baseUrl);
            if (bulletin == null) return fail(404, "No such bulletin");
            return new Reply(200, "application/pdf", Weather.bulletinPdf(bulletin));
        }
        if (path.startsWith("/reports/") && parts.length >= 3) {
            // The photo is kept as Base64 text inside the report and decoded back to the uploaded
            // bytes here.
            JsonObject report = reports.get(Integer.parseInt(parts[2].replace(".jpg", "")));
            if (report == null || !report.has("photoBytes")) return fail(404, "No photo");
            return new Reply(200, "image/jpeg", java.util.Base64.getDecoder().decode(report.get("photoBytes").getAsString()));
        }
        return fail(404, "Not found");
    }

    /** A plain picture whose colour comes from its name, so each seed picture looks different. */
    private static Reply picture(String name) throws IOException {
        // A 160×120 JPEG in one colour. The hue comes from the low 8 bits of String.hashCode,
        // which Java specifies, so the same name gives the same colour on every run.
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return new Reply(200, "image/jpeg", out.toByteArray());
    }

    private static String gpx(JsonObject hike) {
        // Only "&" and "<" in the title are escaped. That is enough for element text.
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"stub server\">\n<trk><name>")
                .append(hike.get("title").getAsString().replace("&", "&amp;").replace("<", "&lt;")).append("</name><trkseg>\n");
        for (JsonElement p : hike.getAsJsonArray("points")) {
            JsonArray a = p.getAsJsonArray();
            // a point's time (the app's t, in seconds) as GPX's UTC date and time
            long t = a.size() > 3 && a.get(3).getAsJsonObject().has("t") ? a.get(3).getAsJsonObject().get("t").getAsLong() : 0;
            // Locale.ROOT keeps a dot as the decimal separator whatever the JVM's default locale
            // is. The altitude is written as a whole number.
            b.append(String.format(Locale.ROOT, "<trkpt lat=\"%.6f\" lon=\"%.6f\"><ele>%d</ele>%s</trkpt>\n",
                    a.get(0).getAsDouble(), a.get(1).getAsDouble(), a.get(2).getAsInt(),
                    t > 0 ? "<time>" + java.time.Instant.ofEpochSecond(t) + "</time>" : ""));
        }
        return b.append("</trkseg></trk>\n</gpx>\n").toString();
    }

    // =====================================================================================
    // Endpoints
    // =====================================================================================

    private void registerRoutes() {
        // ----- account -----
        routes.put("register2", r -> {
            // Both fields are required. Addresses are compared lower-cased, so a second
            // registration that differs only in case gets a 409.
            String email = r.str("U_mail");
            String password = r.str("U_password");
            if (email == null || email.isBlank() || password == null || password.isEmpty()) {
                return fail(400, "E-mail and password are required");
            }
            if (passwords.containsKey(email.toLowerCase(Locale.ROOT))) return fail(409, "This e-mail is already registered");
            passwords.put(email.toLowerCase(Locale.ROOT), password);
            // The username is the part before "@": for an address whose "@" is at index 7, it is
            // the first seven characters. With no "@", or "@" first, Math.max keeps one character.
            JsonObject user = newUser(email, email.substring(0, Math.max(1, email.indexOf('@'))), 0);
            user.addProperty("newsletter", "true".equals(r.str("U_sendNewsletter")));
            // Returns no token: a session token only comes from login2, so a new account still has
            // to sign in.
            return ok(new JsonObject());
        });
        routes.put("login2", r -> {
            String token = r.str("token");
            // A missing typeSignIn gives 0, which leads to the password or sign-in-link branches.
            int typeSignIn = r.integer("typeSignIn") == null ? 0 : r.integer("typeSignIn");
            JsonObject user;
            if (token != null && typeSignIn != 0) {
                // A provider sign-in: the token names the account; the first one creates it.
                String key = "provider" + typeSignIn + ":" + token;
                user = findUser("providerKey", key);
                boolean isNew = user == null;
                if (isNew) {
                    String name = ((r.str("firstName") == null ? "" : r.str("firstName")) + " "
                            + (r.str("lastName") == null ? "" : r.str("lastName"))).trim();
                    // The name is the first and last names joined and trimmed, or "hiker" when
                    // both are missing.
                    user = newUser(r.str("login"), name.isEmpty() ? "hiker" : name, typeSignIn);
                    user.addProperty("providerKey", key);
                }
                // The flag is 1 only on the call that created the account.
                user.addProperty("isNewAccount", isNew ? 1 : 0);
            } else if (token != null) {
                // The web site's sign-in link: its token is the session token this server gave the account.
                user = findUser("U_token", token);
                // The link token must equal the account's current U_token. Each sign-in replaces
                // that token, so a link stops working once the account signs in again.
                if (user == null) return fail(401, "This sign-in link is no longer valid");
                user.addProperty("isNewAccount", 0);
            } else {
                String login = r.str("login");
                // A missing login is looked up as "", which finds no password and gives a 401.
                String password = passwords.get(login == null ? "" : login.toLowerCase(Locale.ROOT));
                if (password == null || !password.equals(r.str("pass"))) {
                    return fail(401, "Wrong e-mail or password");
                }
                // newUser stored the e-mail lower-cased, so the lookup lower-cases the login too.
                user = findUser("email", login.toLowerCase(Locale.ROOT));
                user.addProperty("isNewAccount", 0);
            }
            // A new 32-hex-digit token on every successful sign-in. getProfile and the sync
            // endpoints identify the user by U_id.
            user.addProperty("U_token", java.util.UUID.randomUUID().toString().replace("-", ""));
            return ok(publicUser(user));
        });
        routes.put("getProfile", r -> {
            // Looks up the user by U_id alone. A missing U_id gives 0, which matches no user and
            // returns a 401.
            JsonObject user = users.get(r.userId());
            return user == null ? fail(401, "Not signed in") : ok(publicUser(user));
        });
        routes.put("pushDevice", r -> {
            // Stores a copy of the parameters without the hash. A repeated android_id replaces the
            // earlier device. With no android_id, String.valueOf stores the device under the key
            // "null".
            JsonObject device = r.params.deepCopy();
            device.remove("hash");
            devices.put(String.valueOf(r.str("android_id")), device);
            return ok(new JsonObject());
        });

        // ----- hikes -----
        routes.put("searchWalks3", this::search);
        routes.put("getHikeDetails", r -> {
            // Also accepts ids the hike had in older versions. A missing id becomes -1, which
            // gives a 404 unless a hike has that id.
            JsonObject hike = data.hikeByAnyId(r.integer("idRandonnee") == null ? -1 : r.integer("idRandonnee"));
            return hike == null ? fail(404, "No such hike") : ok(hikeApi(hike, null));
        });
        routes.put("getHikeLegacy", r -> {
            JsonObject hike = null;
            String id = r.str("R_id");
            // Tries R_id first and then the page URL. A non-numeric R_id throws, which gives a
            // 400.
            if (id != null) hike = data.hikeByAnyId(Integer.parseInt(id.trim()));
            String url = r.str("walkUrl");
            if (hike == null && url != null) hike = data.hikeByUrl(url);
            return hike == null ? fail(404, "No such hike") : ok(hikeApi(hike, null));
        });
        routes.put("publishHikeRequest", r -> {
            // The answer is 200 even on failure, and the outcome is in success. Status 3 is the
            // value that search lists as published.
            JsonObject hike = data.hike(r.integer("idRandonnee") == null ? -1 : r.integer("idRandonnee"));
            JsonObject result = new JsonObject();
            if (hike == null) {
                result.addProperty("success", false);
                result.addProperty("errorMessage", "Unknown hike");
            } else if (hike.getAsJsonArray("points").size() < 2) {
                result.addProperty("success", false);
                result.addProperty("errorMessage", "A hike needs at least two points");
            } else {
                hike.addProperty("status", 3);
                result.addProperty("success", true);
                result.addProperty("errorMessage", "");
            }
            return ok(result);
        });

        // ----- sync -----
        routes.put("syncMapLayers2", this::syncMapLayers);
        // Sends the seed products as they are. syncOrders finds a purchase's product among them by
        // sku.
        routes.put("syncProducts2", r -> ok(data.seed.getAsJsonArray("products")));
        routes.put("syncOrders2", this::syncOrders);
        routes.put("syncFavourites3", r -> syncFavourites(r, false));
        routes.put("syncFavourites", r -> syncFavourites(r, true));
        routes.put("syncWalks", this::syncWalks);
        routes.put("syncFolders", this::syncFolders);

        // ----- reports -----
        routes.put("getReportCategories", r -> {
            JsonObject content = new JsonObject();
            content.add("categories", data.seed.getAsJsonArray("reportCategories"));
            return ok(content);
        });
        routes.put("getReports", this::getReports);
        routes.put("loadWazeReports", this::getReports);
        routes.put("createReport", this::createReport);
        routes.put("addReportVote", r -> {
            // A missing signalementId looks up null, which finds no report and gives a 404.
            JsonObject report = reports.get(r.integer("signalementId"));
            if (report == null) return fail(404, "No such report");
            int score = r.integer("scoreVote") == null ? 0 : r.integer("scoreVote");
            String key = score > 0 ? "upVotes" : "downVotes";
            // Counts votes, not score. A scoreVote of -3 adds one down vote, and 0 changes only
            // the update time.
            if (score != 0) report.addProperty(key, report.get(key).getAsInt() + 1);
            report.addProperty("updateDateTime", now());
            return ok(new JsonObject());
        });
        routes.put("addReportComment", r -> {
            JsonObject report = reports.get(r.integer("reportId"));
            if (report == null) return fail(404, "No such report");
            JsonObject comment = new JsonObject();
            JsonObject user = users.get(r.userId());
            comment.addProperty("author", user == null ? "" : user.get("username").getAsString());
            // Uses dateReport as the comment's time when it is sent, and now() otherwise.
            comment.addProperty("time", r.integer("dateReport") == null ? now() : r.integer("dateReport"));
            comment.addProperty("text", r.str("wazeComment"));
            report.getAsJsonArray("comments").add(comment);
            report.addProperty("updateDateTime", now());
            return ok(new JsonObject());
        });

        // ----- weather, altitudes, places -----
        routes.put("getWeatherHike", r -> {
            JsonObject hike = data.hike(r.integer("idRandonnee") == null ? -1 : r.integer("idRandonnee"));
            // The weather is computed from the hike's points, so a hike without points gets a 404.
            if (hike == null || hike.getAsJsonArray("points").size() == 0) return fail(404, "No such hike");
            return ok(Weather.forHike(hike, baseUrl));
        });
        routes.put("getWeatherLatLng", r -> {
            if (r.dbl("lat") == null || r.dbl("lng") == null) return fail(400, "lat and lng are required");
            JsonObject content = new JsonObject();
            double lat = r.dbl("lat"), lng = r.dbl("lng");
            // The altitude is estimated from the seed and recorded points near the position, and
            // the weather is for today (offset 0).
            content.add("lat-lng", Weather.position(lat, lng, data.altitude(lat, lng), 0));
            return ok(content);
        });
        routes.put("getPointAltitude", r -> {
            List<double[]> points = r.rows("points");
            if (points.isEmpty()) return fail(400, "points are required");
            JsonArray content = new JsonArray();
            // Answers a one-element array with the altitude of the first row only. Any other rows
            // are ignored.
            content.add(data.altitude(points.get(0)[0], points.get(0)[1]));
            return ok(content);
        });
        routes.put("getPointsAltitude", r -> {
            List<double[]> points = r.rows("points");
            if (points.isEmpty()) return fail(400, "points are required");
            JsonObject content = new JsonObject();
            // The keys are the row indexes as text ("0", "1", ...), in the order the rows were
            // sent.
            for (int i = 0; i < points.size(); i++) content.addProperty(String.valueOf(i), data.altitude(points.get(i)[0], points.get(i)[1]));
            return ok(content);
        });
        routes.put("searchPlaces2", r -> ok(data.places(r.str("term"))));
        routes.put("searchPlace", r -> {
            // Returns the first place whose title holds urlEG, seed places before hike places, or
            // a 404 when none does.
            JsonArray found = data.places(r.str("urlEG"));
            return found.size() == 0 ? fail(404, "No such place") : ok(found.get(0));
        });

        // ----- live tracking -----
        routes.put("startTracking", r -> {
            // Each session takes a new value from the shared counter. The mask keeps the product
            // non-negative, so the id is plain hex digits.
            String id = Integer.toHexString(ids.incrementAndGet() * 2654435 & 0x7fffffff);
            JsonObject session = new JsonObject();
            session.addProperty("idTracking", id);
            // This URL is the GET /t/<id> page, which serves the session as it stands.
            session.addProperty("url", baseUrl + "t/" + id);
            session.addProperty("idRandonnee", r.integer("idRandonnee"));
            session.addProperty("departure", r.integer("departure"));
            session.addProperty("U_id", r.userId());
            session.addProperty("running", true);
            session.add("points", new JsonArray());
            trackings.put(id, session);
            JsonObject content = new JsonObject();
            content.addProperty("idTracking", id);
            content.addProperty("url", baseUrl + "t/" + id);
            return ok(content);
        });
        routes.put("pushTracking", r -> {
            JsonObject session = trackings.get(r.str("idTracking"));
            // Points go only to a running session and are appended as sent, with no check. After
            // stopTracking a push gets a 404.
            if (session == null || !session.get("running").getAsBoolean()) return fail(404, "No running tracking");
            for (JsonElement p : r.array("points")) session.getAsJsonArray("points").add(p);
            if (r.integer("battery") != null) session.addProperty("battery", r.integer("battery"));
            return ok(new JsonObject());
        });
        routes.put("stopTracking", r -> {
            JsonObject session = trackings.get(r.str("idTracking"));
            if (session == null) return fail(404, "No such tracking");
            // The session is kept, so its page still serves it after it stops.
            session.addProperty("running", false);
            return ok(new JsonObject());
        });

        // ----- statistics -----
        routes.put("pushHikeStatistics", r -> {
            for (JsonElement stat : r.array("stats")) {
                // An entry that is not an object is replaced by an empty one, so it is still
                // stored with the user's id.
                JsonObject s = stat.isJsonObject() ? stat.getAsJsonObject() : new JsonObject();
                s.addProperty("U_id", r.userId());
                statistics.add(s);
                Integer hikeId = s.has("serverId") ? s.get("serverId").getAsInt() : null;
                JsonObject hike = hikeId == null ? null : data.hike(hikeId);
                // Each statistic naming a known hike by serverId adds one view. Two entries for
                // the same hike in one call add two.
                if (hike != null) hike.addProperty("views", (hike.has("views") ? hike.get("views").getAsInt() : 0) + 1);
            }
            return ok(new JsonObject());
        });
        routes.put("pushDownloadMapStats", r -> {
            // Keeps the whole parameter object, hash included. mapStats() hands out copies of this
            // list.
            mapStats.add(r.params);
            return ok(new JsonObject());
        });
        routes.put("pushTopoTilesStreamCounter", r -> {
            mapStats.add(r.params);
            return ok(new JsonObject());
        });
    }

    // ----- accounts -----

    private JsonObject newUser(String email, String username, int typeSignIn) {
        // The counter starts at 1000 and is shared with orders, reports, folders, recorded hikes
        // and tracking ids, so the first id given out is 1001 and no two of these objects get the
        // same number.
        int id = ids.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("U_id", id);
        user.addProperty("email", email == null ? "" : email.toLowerCase(Locale.ROOT));
        user.addProperty("username", username);
        // each account has a picture: a plain placeholder served under /img/
        user.addProperty("profilePicture", baseUrl + "img/profile/" + id + ".jpg");
        user.addProperty("unitDistance", "km");
        user.addProperty("unitElevation", "m");
        user.addProperty("userTypeOfSignIn", typeSignIn);
        user.addProperty("isNewAccount", 1);
        users.put(id, user);
        return user;
    }

    private JsonObject findUser(String key, String value) {
        for (JsonObject user : users.values()) {
            // Compares values as text, so U_id 5 matches "5". Users without the key are skipped,
            // and the earliest created match wins.
            if (user.has(key) && user.get(key).getAsString().equals(value)) return user;
        }
        return null;
    }

    /** The user as the app stores it: with the login flag, its orders and its own hikes count. */
    private JsonObject publicUser(JsonObject user) {
        // Copies only the listed fields, so fields such as providerKey and newsletter stay on the
        // server.
        int id = user.get("U_id").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("loginSuccess", 1);
        for (String key : new String[]{"U_token", "U_id", "email", "username", "profilePicture", "unitDistance",
                "unitElevation", "userTypeOfSignIn", "isNewAccount"}) {
            if (user.has(key)) out.add(key, user.get(key));
        }
        JsonArray commandes = new JsonArray();
        // Sends every order of the user, expired ones too. syncOrders sends only running ones.
        for (JsonObject order : orders.getOrDefault(id, List.of())) commandes.add(order);
        out.add("commandes", commandes);
        int tracks = 0;
        // tracksCount counts the hikes this user recorded through syncWalks, since only those have
        // an ownerId equal to a user id.
        for (JsonObject hike : data.hikes) if (hike.has("ownerId") && hike.get("ownerId").getAsInt() == id) tracks++;
        out.addProperty("tracksCount", tracks);
        return out;
    }

    // ----- search -----

    private Reply search(Request r) {
        String text = r.str("text");
        String url = r.str("url");
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        // The radius is in metres: 50 km unless the request sets one.
        double radius = r.dbl("radius") != null ? r.dbl("radius") : DEFAULT_RADIUS_M;
        JsonArray locomotions = r.array("locomotionType");
        Integer minDuration = r.integer("minDuration"), maxDuration = r.integer("maxDuration");
        Integer minDifficulty = r.integer("minDifficulty"), maxDifficulty = r.integer("maxDifficulty");
        Integer returnToStart = r.integer("returnToStart");
        String location = r.str("location");
        // A typed place is used only when no lat is sent. An unknown place answers empty hikes and
        // ads instead of searching everywhere.
        if (lat == null && location != null && !location.isBlank()) {
            // a typed place: the search runs around it; a place the server does not know finds nothing
            JsonObject place = data.place(location, r.str("geocoderDetails"));
            if (place == null) {
                JsonObject none = new JsonObject();
                none.add("hikes", new JsonArray());
                none.add("ads", new JsonArray());
                return ok(none);
            }
            lat = place.get("latitude").getAsDouble();
            lng = place.get("longitude").getAsDouble();
        }

        List<Object[]> found = new ArrayList<>(); // {hike, distance from the position or null}
        for (JsonObject hike : data.hikes) {
            // Seed hikes without a status count as published. Hikes recorded through syncWalks are
            // listed once their status is 3 or more.
            if (hike.has("status") && hike.get("status").getAsInt() < 3) continue; // not published
            if (url != null && !url.isEmpty()) {
                // With a URL, only the one hike it resolves to can pass, and that includes a
                // resolution through a trailing id.
                if (data.hikeByUrl(url) != hike) continue;
            }
            if (text != null && !text.isBlank()) {
                String t = text.trim();
                // All-digit text matches the hike with that id or legacy id. Otherwise the text
                // must appear, ignoring case, in the title or place, so "blanc" finds "Lac Blanc".
                boolean byId = t.matches("\\d+") && data.hikeByAnyId(Integer.parseInt(t)) == hike;
                String words = (hike.get("title").getAsString() + " " + hike.get("place").getAsString()).toLowerCase(Locale.ROOT);
                if (!byId && !words.contains(t.toLowerCase(Locale.ROOT))) continue;
            }
            if (locomotions.size() > 0) {
                boolean match = false;
                // Compares as strings, so a sent "2" matches a seed locomotion of 2.
                for (JsonElement l : locomotions) match |= l.getAsString().equals(hike.get("locomotion").getAsString());
                if (!match) continue;
            }
            int duration = hike.get("duration").getAsInt();
            if (minDuration != null && duration < minDuration) continue;
            // An upper bound of 0 or less means no upper bound. A lower bound of 0 already lets
            // everything through.
            if (maxDuration != null && maxDuration > 0 && duration > maxDuration) continue;
            int difficulty = hike.get("difficulty").getAsInt();
            if (minDifficulty != null && difficulty < minDifficulty) continue;
            if (maxDifficulty != null && maxDifficulty > 0 && difficulty > maxDifficulty) continue;
            // A negative returnToStart means either kind.
            if (returnToStart != null && returnToStart >= 0 && hike.get("returnToStart").getAsInt() != returnToStart) continue;
            Double distance = null;
            if (lat != null && lng != null) {
                // With a position, the distance is measured to the first point. A hike without
                // points cannot be placed, so it is left out.
                if (hike.getAsJsonArray("points").size() == 0) continue;
                JsonArray start = hike.getAsJsonArray("points").get(0).getAsJsonArray();
                distance = Geo.distance(lat, lng, start.get(0).getAsDouble(), start.get(1).getAsDouble());
                if (distance > radius) continue;
            }
            found.add(new Object[]{hike, distance});
        }
        // Sorts nearest first. Without a position every key is 0, and the stable List.sort keeps
        // seed order.
        found.sort(Comparator.comparingDouble(o -> o[1] == null ? 0 : (Double) o[1]));
        JsonArray hikes = new JsonArray();
        for (Object[] f : found) hikes.add(hikeApi((JsonObject) f[0], (Double) f[1]));
        JsonObject content = new JsonObject();
        content.add("hikes", hikes);
        content.add("ads", data.seed.has("ads") ? data.seed.getAsJsonArray("ads") : new JsonArray());
        return ok(content);
    }

    /** A seed hike in the API's hike form, its figures computed from its points. */
    private JsonObject hikeApi(JsonObject hike, Double searchDistance) {
        int id = hike.get("id").getAsInt();
        JsonArray pts = hike.getAsJsonArray("points");
        // The bounds start at the opposite extremes so that the first point sets all four.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180, dist = 0;
        int up = 0, down = 0, low = Integer.MAX_VALUE, high = Integer.MIN_VALUE;
        JsonArray points = new JsonArray();
        Map<Integer, String> waypoints = new HashMap<>();
        if (hike.has("waypoints")) {
            for (JsonElement w : hike.getAsJsonArray("waypoints")) {
                waypoints.put(w.getAsJsonObject().get("index").getAsInt(), w.getAsJsonObject().get("label").getAsString());
            }
        }
        for (int i = 0; i < pts.size(); i++) {
            JsonArray p = pts.get(i).getAsJsonArray();
            double la = p.get(0).getAsDouble(), lo = p.get(1).getAsDouble();
            int alt = p.get(2).getAsInt();
            if (i > 0) {
                JsonArray q = pts.get(i - 1).getAsJsonArray();
                dist += Geo.distance(q.get(0).getAsDouble(), q.get(1).getAsDouble(), la, lo);
                int d = alt - q.get(2).getAsInt();
                // Sums the climbs and drops separately. Altitudes 1000, 1200, 1150 give an ascent
                // of 200 and a descent of 50.
                if (d > 0) up += d; else down -= d;
            }
            minLat = Math.min(minLat, la); maxLat = Math.max(maxLat, la);
            minLng = Math.min(minLng, lo); maxLng = Math.max(maxLng, lo);
            low = Math.min(low, alt); high = Math.max(high, alt);
            JsonObject point = new JsonObject();
            // Each point is written under both its short and its long names, because the app reads
            // both forms.
            point.addProperty("l", la); point.addProperty("g", lo); point.addProperty("a", alt);
            point.addProperty("lat", la); point.addProperty("lng", lo); point.addProperty("alt", alt);
            point.addProperty("o", i);
            // j is the rounded distance in metres from the start to this point along the track.
            point.addProperty("j", Math.round(dist));
            point.addProperty("w", waypoints.containsKey(i) ? 1 : 0);
            if (waypoints.containsKey(i)) point.addProperty("x", waypoints.get(i));
            // what the app sent of the point and reads back, in the API form and in its stored form
            JsonObject sent = p.size() > 3 ? p.get(3).getAsJsonObject() : new JsonObject();
            // Runs after the computed fields, so a t, w, x or j the app sent replaces the value
            // computed here.
            for (String[] n : Data.POINT_NAMES) {
                if (sent.has(n[0])) { point.add(n[0], sent.get(n[0])); point.add(n[1], sent.get(n[0])); }
            }
            points.add(point);
        }
        JsonArray photos = new JsonArray();
        int n = 0;
        // The tn, med and or URLs carry the same file name, so picture() serves one image for all
        // three sizes.
        for (JsonElement pic : hike.getAsJsonArray("pictures")) {
            String file = pic.getAsJsonObject().get("file").getAsString();
            JsonObject photo = new JsonObject();
            photo.addProperty("title", pic.getAsJsonObject().get("title").getAsString());
            photo.addProperty("tnUrl", baseUrl + "img/tn/" + file + ".jpg");
            photo.addProperty("medUrl", baseUrl + "img/med/" + file + ".jpg");
            photo.addProperty("orUrl", baseUrl + "img/or/" + file + ".jpg");
            photos.add(photo);
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("R_id", id);
        o.addProperty("R_title", hike.get("title").getAsString());
        o.addProperty("EG_title", hike.get("place").getAsString());
        o.addProperty("R_dateCreation", hike.get("created").getAsInt());
        // A hike never updated reports its creation time as its version.
        o.addProperty("R_dateVersion", hike.has("updated") ? hike.get("updated").getAsInt() : hike.get("created").getAsInt());
        JsonArray start = pts.size() > 0 ? pts.get(0).getAsJsonArray() : null;
        o.addProperty("R_latitudeDepart", start == null ? 0 : start.get(0).getAsDouble());
        o.addProperty("R_longitudeDepart", start == null ? 0 : start.get(1).getAsDouble());
        // Without points, the bounds and altitudes are 0 instead of the starting extremes.
        if (start == null) { minLat = maxLat = minLng = maxLng = 0; low = high = 0; }
        o.addProperty("R_latPlus", maxLat); o.addProperty("R_latMoins", minLat);
        o.addProperty("R_lngPlus", maxLng); o.addProperty("R_lngMoins", minLng);
        o.addProperty("R_distance", Math.round(dist));
        o.addProperty("R_denivelePos", up); o.addProperty("R_deniveleNeg", down);
        o.addProperty("R_pointBas", low); o.addProperty("R_sommet", high);
        o.addProperty("R_retourDepart", hike.get("returnToStart").getAsInt());
        o.addProperty("R_idPays", hike.get("country").getAsInt());
        o.add("R_carteType", hike.has("mapLayers") ? hike.get("mapLayers") : new JsonArray());
        o.addProperty("R_typeLocomotion", hike.get("locomotion").getAsInt());
        o.addProperty("R_difficulte", hike.get("difficulty").getAsInt());
        o.addProperty("R_idUserCreation", hike.has("ownerId") ? hike.get("ownerId").getAsInt() : 0);
        // A hike without a status is reported as 3, the published value that search uses.
        o.addProperty("statut", hike.has("status") ? hike.get("status").getAsInt() : 3);
        o.addProperty("U_username", hike.get("author").getAsString());
        o.addProperty("detailUrl", hike.get("url").getAsString());
        o.addProperty("gpxUrl", baseUrl + "gpx/" + id + ".gpx");
        o.addProperty("R_parsedIntro", hike.get("intro").getAsString());
        o.addProperty("R_parsedDescription", hike.get("description").getAsString());
        o.addProperty("R_parsedAProximite", hike.has("around") ? hike.get("around").getAsString() : "");
        o.addProperty("R_parsedInfosPratiques", hike.has("info") ? hike.get("info").getAsString() : "");
        o.addProperty("duration", hike.get("duration").getAsLong());
        // in the app's units: R_duree an entry of its duration list (0 not set, 1 under an hour,
        // 2..5 one to five hours, 6 half a day, 7 a full day, 8 several days), R_dureeMin minutes,
        // R_dureeApp seconds; those the app sent for a hike replace the computed ones
        int seconds = hike.get("duration").getAsInt();
        JsonObject durations = new JsonObject();
        // Examples of the duration index: 7200 s (two hours) gives 1 + 2 = 3, 18000 s (five hours)
        // gives 6, 30000 s gives 7, 100000 s gives 8, and 0 gives 0.
        durations.addProperty("R_duree", seconds <= 0 ? 0 : seconds < 5 * 3600 ? 1 + seconds / 3600
                : seconds <= 6 * 3600 ? 6 : seconds <= 24 * 3600 ? 7 : 8);
        // Minutes are rounded, so 90 s gives 2.
        durations.addProperty("R_dureeMin", Math.round(seconds / 60f));
        durations.addProperty("R_dureeApp", seconds);
        if (hike.has("durations")) {
            // Durations the app sent for a recorded hike replace the computed keys one by one, and
            // computed keys it did not send stay.
            for (Map.Entry<String, JsonElement> e : hike.getAsJsonObject("durations").entrySet()) durations.add(e.getKey(), e.getValue());
        }
        o.add("durations", durations);
        // The first picture becomes the best photo. A hike without pictures has no bestPhoto
        // fields.
        if (n > 0) {
            JsonObject best = photos.get(0).getAsJsonObject();
            o.add("bestPhotoTitle", best.get("title")); o.add("bestPhotoTnUrl", best.get("tnUrl"));
            o.add("bestPhotoMedUrl", best.get("medUrl")); o.add("bestPhotoOrUrl", best.get("orUrl"));
        }
        o.add("photos", photos);
        o.addProperty("reviews", "");
        o.addProperty("R_source", 0);
        o.addProperty("similarHikes", 0);
        o.addProperty("editorialRuleType", 1);
        o.add("points", points);
        // Present only in search answers that had a position, rounded to metres.
        if (searchDistance != null) o.addProperty("departureDistance", Math.round(searchDistance));
        return o;
    }

    // ----- map layers: a paid one (with order types) comes with its style to club users only -----

    private Reply syncMapLayers(Request r) {
        long now = now();
        boolean club = false;
        for (JsonObject order : orders.getOrDefault(r.userId(), List.of())) {
            // Any order of this user that has not ended makes the user club. U_id 0 has no orders.
            if (order.get("endDate").getAsLong() >= now) club = true;
        }
        JsonArray layers = new JsonArray();
        for (JsonElement e : data.seed.getAsJsonArray("mapLayers")) {
            // Works on a deep copy, so emptying the style for a non-club user leaves the seed
            // layer whole for the next request.
            JsonObject layer = e.getAsJsonObject().deepCopy();
            // A layer with a non-empty orderType is paid. Without club it keeps its entry but gets
            // empty styleUrl and styleJson.
            if (!club && layer.getAsJsonArray("orderType").size() > 0) {
                layer.addProperty("styleUrl", "");
                layer.addProperty("styleJson", "");
            }
            layers.add(layer);
        }
        return ok(layers);
    }

    // ----- orders: only purchases sent here make orders -----

    private Reply syncOrders(Request r) {
        int userId = r.userId();
        for (JsonElement p : r.array("orders")) {
            JsonObject purchase = p.getAsJsonObject();
            // orderId is the key that detects a purchase sent twice.
            String token = purchase.has("orderId") ? purchase.get("orderId").getAsString() : null;
            if (token == null || token.isEmpty() || purchases.containsKey(token)) continue;
            String sku = purchase.has("skuID") ? purchase.get("skuID").getAsString() : "";
            JsonObject product = data.productForSku(sku);
            // A purchase with an unknown sku or sent without U_id is not recorded, so the same
            // token sent again after sign-in still makes an order.
            if (product == null || userId == 0) continue;
            purchases.put(token, purchase);
            // purchaseTime is in milliseconds and is stored as seconds. A missing or zero time
            // starts the order now.
            long start = purchase.has("purchaseTime") && purchase.get("purchaseTime").getAsLong() > 0
                    ? purchase.get("purchaseTime").getAsLong() / 1000 : now();
            JsonObject order = new JsonObject();
            order.addProperty("id", ids.incrementAndGet());
            order.addProperty("title", product.get("title").getAsString());
            order.addProperty("startDate", start);
            // The product's duration is in days. A product of 365 days starting at S ends at S +
            // 31,536,000.
            order.addProperty("endDate", start + product.get("duration").getAsLong() * 86400L);
            // With no COM_typeVendeur, the store is recorded as 1.
            order.addProperty("storeId", purchase.has("COM_typeVendeur") ? purchase.get("COM_typeVendeur").getAsInt() : 1);
            order.addProperty("productId", product.get("id").getAsInt());
            orders.computeIfAbsent(userId, k -> new ArrayList<>()).add(order);
        }
        JsonArray content = new JsonArray();
        long now = now();
        // Answers every running order of the user, including those made in earlier calls, and not
        // only the new ones.
        for (JsonObject order : orders.getOrDefault(userId, List.of())) {
            if (order.get("endDate").getAsLong() >= now) content.add(order);
        }
        return ok(content);
    }

    // ----- favourites, walks, folders -----

    private Reply syncFavourites(Request r, boolean legacy) {
        int userId = r.userId();
        if (userId == 0) return fail(401, "Not signed in");
        List<Integer> favs = favourites.computeIfAbsent(userId, k -> new ArrayList<>());
        for (JsonElement id : r.array("appCreatedWalks")) {
            int hikeId = id.getAsInt();
            // Adds only ids of hikes the server knows, and each id only once. The list keeps the
            // order of addition.
            if (data.hike(hikeId) != null && !favs.contains(hikeId)) favs.add(hikeId);
        }
        for (JsonElement id : r.array("appDeletedWalks")) favs.remove(Integer.valueOf(id.getAsInt()));
        // The hikes the device holds are appWalks plus the ones it just created.
        List<Integer> onDevice = new ArrayList<>();
        for (JsonElement id : r.array("appWalks")) onDevice.add(id.getAsInt());
        for (JsonElement id : r.array("appCreatedWalks")) if (!onDevice.contains(id.getAsInt())) onDevice.add(id.getAsInt());
        JsonArray deleted = new JsonArray();
        // For example, with favourites 1 and 2 and device hikes 2 and 3, hike 3 goes back as
        // deleted and hike 1 is missing, so it is sent as created.
        for (Integer id : onDevice) if (!favs.contains(id)) deleted.add(id);
        List<Integer> missing = new ArrayList<>();
        for (Integer id : favs) if (!onDevice.contains(id)) missing.add(id);
        int startLimit = r.integer("startLimit") == null ? 0 : r.integer("startLimit");
        JsonArray created = new JsonArray();
        // Sends a page of at most 50 missing hikes. With 120 missing, startLimit 0 returns 0–49
        // and next 50, startLimit 50 returns 50–99 and next 100, and startLimit 100 returns
        // 100–119 and a null next.
        for (int i = startLimit; i < Math.min(missing.size(), startLimit + FAVOURITES_PAGE); i++) {
            created.add(hikeApi(data.hike(missing.get(i)), null));
        }
        JsonObject content = new JsonObject();
        content.add("serverDeletedWalks", deleted);
        content.add("serverCreatedWalks", created);
        int next = startLimit + FAVOURITES_PAGE;
        if (next < missing.size()) content.addProperty("nextStartLimit", next); else content.add("nextStartLimit", null);
        return ok(content);
    }

    /** The user's own recorded hikes: new and edited ones are kept, deleted ones dropped. */
    private Reply syncWalks(Request r) {
        int userId = r.userId();
        if (userId == 0) return fail(401, "Not signed in");
        // each change is stamped with its time and the device that sent it: a device gets back the
        // changes made since its last sync (in that same second, those of other devices only)
        String device = String.valueOf(r.str("android_id"));
        long time = now();
        JsonObject appCreated = new JsonObject();
        for (JsonElement h : r.array("appCreatedWalks")) {
            JsonObject sent = h.getAsJsonObject();
            // The new hike takes an id from the shared counter. appCreated maps the app's idApp to
            // it, and a hike with no idApp is answered under "0".
            JsonObject hike = data.fromApp(sent, ids.incrementAndGet(), userId, time);
            hike.addProperty("updatedBy", device);
            data.hikes.add(hike);
            appCreated.addProperty(String.valueOf(sent.has("idApp") ? sent.get("idApp").getAsInt() : 0), hike.get("id").getAsInt());
        }
        for (JsonElement h : r.array("appEditedWalks")) {
            JsonObject sent = h.getAsJsonObject();
            JsonObject old = sent.has("R_id") ? data.hike(sent.get("R_id").getAsInt()) : null;
            // Only the user's own hikes are edited, and other ids are skipped without error. The
            // edit keeps the id and creation time, and replaces the hike at its place in the list.
            if (old != null && old.has("ownerId") && old.get("ownerId").getAsInt() == userId) {
                JsonObject hike = data.fromApp(sent, old.get("id").getAsInt(), userId, old.get("created").getAsLong());
                hike.addProperty("updated", time);
                hike.addProperty("updatedBy", device);
                data.hikes.set(data.hikes.indexOf(old), hike);
            }
        }
        // Deletion records are never dropped, so a device that syncs much later still learns of
        // old deletions.
        List<JsonObject> deletions = deletedWalks.computeIfAbsent(userId, k -> new ArrayList<>());
        for (JsonElement id : r.array("appDeletedWalks")) {
            JsonObject old = data.hike(id.getAsInt());
            if (old != null && old.has("ownerId") && old.get("ownerId").getAsInt() == userId) {
                data.hikes.remove(old);
                JsonObject deletion = new JsonObject();
                deletion.addProperty("id", id.getAsInt());
                deletion.addProperty("updated", time);
                deletion.addProperty("updatedBy", device);
                deletions.add(deletion);
            }
        }
        // lastSyncWalksDate is the lastSync value an earlier answer gave, in Unix seconds. 0 means
        // everything.
        long lastSync = r.integer("lastSyncWalksDate") == null ? 0 : r.integer("lastSyncWalksDate");
        // With lastSync 100, a change stamped 100 by device A goes to device B only, and one
        // stamped 101 goes to every device, A included.
        java.util.function.Predicate<JsonObject> news = o -> o.get("updated").getAsLong() > lastSync
                || o.get("updated").getAsLong() == lastSync && !device.equals(o.get("updatedBy").getAsString());
        JsonArray changed = new JsonArray();
        for (JsonObject hike : data.hikes) {
            if (hike.has("ownerId") && hike.get("ownerId").getAsInt() == userId && news.test(hike)) {
                changed.add(hikeApi(hike, null));
            }
        }
        JsonArray deleted = new JsonArray();
        for (JsonObject deletion : deletions) if (news.test(deletion)) deleted.add(deletion.get("id"));
        JsonObject content = new JsonObject();
        // The device sends this time back as lastSyncWalksDate on its next sync.
        content.addProperty("lastSync", time);
        content.add("serverDeletedWalks", deleted);
        content.add("serverCreatedOrEditedWalks", changed);
        content.add("appCreatedWalks", appCreated);
        return ok(content);
    }

    private Reply syncFolders(Request r) {
        int userId = r.userId();
        if (userId == 0) return fail(401, "Not signed in");
        List<JsonObject> mine = folders.computeIfAbsent(userId, k -> new ArrayList<>());
        Map<String, JsonObject> byKey = new HashMap<>();
        // Existing folders are found by their server id as text. New folders below are also found
        // by the app's idApp, so edits and hike changes in the same request can name a folder the
        // app has just created.
        for (JsonObject f : mine) byKey.put(f.get("D_id").getAsString(), f);
        for (JsonElement e : r.array("newFolders")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            // the app's pending-change fields are its own; the changes come as addHikes/removeHikes
            for (String local : new String[]{"hikesToAdd", "hikesToRemove", "nameEdited", "deleted"}) f.remove(local);
            // Server fields are set after the copy, so they replace any D_id or owner the app put
            // in.
            f.addProperty("D_id", ids.incrementAndGet());
            f.addProperty("D_idUserCreation", userId);
            f.addProperty("D_dateCreation", now());
            f.addProperty("D_dateVersion", now());
            if (!f.has("D_randoIds")) f.add("D_randoIds", new JsonArray());
            mine.add(f);
            byKey.put(f.get("D_id").getAsString(), f);
            if (f.has("idApp")) byKey.put(f.get("idApp").getAsString(), f);
        }
        for (JsonElement e : r.array("editFolders")) {
            JsonObject sent = e.getAsJsonObject();
            // Folders are matched through byKey, so an edit can use either a server id or the
            // idApp of a folder created in this request. Unknown or null ids are skipped.
            JsonObject f = sent.has("D_id") && !sent.get("D_id").isJsonNull() ? byKey.get(sent.get("D_id").getAsString()) : null;
            if (f == null) continue;
            if (sent.has("D_name")) f.add("D_name", sent.get("D_name"));
            if (sent.has("D_parentId")) f.add("D_parentId", sent.get("D_parentId"));
            f.addProperty("D_dateVersion", now());
        }
        for (JsonElement id : r.array("deleteServerIds")) {
            // Deletes by numeric server id from the user's list. A null entry is ignored.
            if (!id.isJsonNull()) mine.removeIf(f -> f.get("D_id").getAsInt() == id.getAsInt());
        }
        // Additions run before removals, so a hike listed in both ends up out of the folder.
        changeHikes(r.object("addHikes"), byKey, true);
        changeHikes(r.object("removeHikes"), byKey, false);
        JsonArray list = new JsonArray();
        for (JsonObject f : mine) list.add(f);
        JsonObject content = new JsonObject();
        content.add("folders", list);
        return ok(content);
    }

    /**
     * changes maps a folder key to an array of hike ids. JsonArray compares elements by JSON
     * equality, so 5 and "5" count as different ids. remove drops the first equal element only.
     */
    private static void changeHikes(JsonObject changes, Map<String, JsonObject> byKey, boolean add) {
        if (changes == null) return;
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            JsonObject folder = byKey.get(e.getKey());
            if (folder == null) continue;
            JsonArray ids = folder.getAsJsonArray("D_randoIds");
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                if (add && !ids.contains(id)) ids.add(id);
                if (!add) ids.remove(id);
            }
            folder.addProperty("D_dateVersion", now());
        }
    }

    // ----- reports -----

    private Reply getReports(Request r) {
        Integer hikeId = r.integer("idRandonnee");
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        // Without a radius, reports within 15 km of lat/lng are found.
        double radius = r.dbl("radius") != null ? r.dbl("radius") : 15000;
        Double north = r.dbl("northLat"), south = r.dbl("southLat"), east = r.dbl("eastLon"), west = r.dbl("westLon");
        JsonObject hike = hikeId == null ? null : data.hike(hikeId);
        // At least one of these must be sent: a known hike, lat, or bounds.
        if (hike == null && lat == null && north == null) return fail(400, "idRandonnee, lat/lng or bounds are required");
        JsonObject found = new JsonObject();
        for (Map.Entry<Integer, JsonObject> e : reports.entrySet()) {
            JsonObject report = e.getValue();
            double rl = report.get("latitude").getAsDouble(), rg = report.get("longitude").getAsDouble();
            boolean in = false;
            if (hike != null) {
                // For a hike, a report within 500 m of any of its points counts.
                for (JsonElement p : hike.getAsJsonArray("points")) {
                    JsonArray a = p.getAsJsonArray();
                    in |= Geo.distance(rl, rg, a.get(0).getAsDouble(), a.get(1).getAsDouble()) <= 500;
                }
            }
            // The criteria are joined by "or": a report found by any one of them is listed.
            if (lat != null && lng != null) in |= Geo.distance(lat, lng, rl, rg) <= radius;
            // The box is inclusive on all four sides and needs all four bounds.
            if (north != null && south != null && east != null && west != null) in |= rl <= north && rl >= south && rg <= east && rg >= west;
            if (!in) continue;
            JsonObject entry = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("serverId", e.getKey());
            entry.add("info", info);
            JsonObject copy = report.deepCopy();
            // The copy drops the Base64 photo, but the photo URL stays, so the image is loaded
            // separately through GET /reports/.
            copy.remove("photoBytes");
            entry.add("report", copy);
            // Keyed by the report id as text, in creation order.
            found.add(String.valueOf(e.getKey()), entry);
        }
        JsonObject content = new JsonObject();
        content.add("reports", found);
        return ok(content);
    }

    private Reply createReport(Request r) {
        if (r.dbl("lat") == null || r.dbl("lng") == null || r.integer("subCateg") == null) {
            return fail(400, "lat, lng and subCateg are required");
        }
        int subCategory = r.integer("subCateg");
        // The category is the first seed category that lists this sub-category's serverId. An
        // unknown sub-category gives a 400.
        Integer category = data.categoryOf(subCategory);
        if (category == null) return fail(400, "Unknown sub-category");
        int id = ids.incrementAndGet();
        JsonObject report = new JsonObject();
        report.addProperty("serverId", id);
        // dateReport is in Unix seconds. Without it, the current time is used.
        int date = r.integer("dateReport") == null ? (int) now() : r.integer("dateReport");
        report.addProperty("creationDateTime", date);
        report.addProperty("updateDateTime", date);
        report.addProperty("categoryServerId", category);
        report.addProperty("subCategoryServerId", subCategory);
        report.addProperty("latitude", r.dbl("lat"));
        report.addProperty("longitude", r.dbl("lng"));
        report.addProperty("upVotes", 0);
        report.addProperty("downVotes", 0);
        JsonArray comments = new JsonArray();
        // A first comment is added only when wazeComment holds non-blank text. Its author is empty
        // when U_id matches no user.
        if (r.str("wazeComment") != null && !r.str("wazeComment").isBlank()) {
            JsonObject comment = new JsonObject();
            JsonObject user = users.get(r.userId());
            comment.addProperty("author", user == null ? "" : user.get("username").getAsString());
            comment.addProperty("time", date);
            comment.addProperty("text", r.str("wazeComment"));
            comments.add(comment);
        }
        report.add("comments", comments);
        byte[] photo = r.files.get("repPicture");
        if (photo != null && photo.length > 0) {
            report.addProperty("photo", baseUrl + "reports/" + id + ".jpg");
            // Base64 lets the bytes sit in the report's JSON. GET /reports/<id>.jpg decodes them
            // back.
            report.addProperty("photoBytes", java.util.Base64.getEncoder().encodeToString(photo));
        } else {
            report.add("photo", null);
        }
        reports.put(id, report);
        JsonObject content = new JsonObject();
        content.addProperty("id", id);
        return ok(content);
    }

    static long now() {
        // Unix seconds. Every time this server stores or compares, such as orders, walks, reports
        // and weather, uses this unit.
        return System.currentTimeMillis() / 1000L;
    }

    // =====================================================================================
    // Seed data and what is computed from it
    // =====================================================================================

    static final class Data {
        final JsonObject seed;
        /**
         * Holds the same JsonObjects as the seed's hikes array, so changes such as status and
         * views apply to both. Hikes added or removed by syncWalks change only this list.
         */
        final List<JsonObject> hikes = new ArrayList<>();

        private Data(JsonObject seed) {
            this.seed = seed;
            for (JsonElement h : seed.getAsJsonArray("hikes")) hikes.add(h.getAsJsonObject());
        }

        static Data load(Path file) throws IOException {
            return new Data(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
        }

        JsonObject hike(int id) {
            // A linear scan. The first hike with the id wins.
            for (JsonObject h : hikes) if (h.get("id").getAsInt() == id) return h;
            return null;
        }

        /** By server id or by one of the ids the hike had in older versions (QR codes, old links). */
        JsonObject hikeByAnyId(int id) {
            // The current id wins over a legacy id. Otherwise the first hike listing the id among
            // its legacyIds is returned.
            JsonObject h = hike(id);
            if (h != null) return h;
            for (JsonObject hike : hikes) {
                if (hike.has("legacyIds")) for (JsonElement l : hike.getAsJsonArray("legacyIds")) if (l.getAsInt() == id) return hike;
            }
            return null;
        }

        /** By a hike page URL (as in a QR code): the hike whose page it is, or whose id ends it. */
        JsonObject hikeByUrl(String url) {
            String u = url.trim();
            // First tries an exact page URL, ignoring case. Failing that, a number ending the URL
            // is taken as an id, so ".../lac-blanc-12.html" or ".../12/" resolves as id 12 through
            // hikeByAnyId.
            for (JsonObject hike : hikes) if (hike.has("url") && hike.get("url").getAsString().equalsIgnoreCase(u)) return hike;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(?:\\.html?)?/?$").matcher(u);
            return m.find() ? hikeByAnyId(Integer.parseInt(m.group(1))) : null;
        }

        JsonObject productForSku(String sku) {
            for (JsonElement p : seed.getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                // The sku must match exactly, case included.
                if (product.has("sku") && product.get("sku").getAsString().equals(sku)) return product;
            }
            return null;
        }

        Integer categoryOf(int subCategory) {
            for (JsonElement c : seed.getAsJsonArray("reportCategories")) {
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("subCategories")) {
                    // Returns the serverId of the first category whose subCategories list the id,
                    // or null when none does.
                    if (s.getAsJsonObject().get("serverId").getAsInt() == subCategory) return c.getAsJsonObject().get("serverId").getAsInt();
                }
            }
            return null;
        }

        /**
         * The place a search names: the one titled so (and with these geocoder details when they
         * are given), else the first whose title holds the text; null when none does.
         */
        JsonObject place(String title, String details) {
            JsonObject first = null;
            for (JsonElement e : places(title)) {
                JsonObject place = e.getAsJsonObject();
                // Only places whose title equals the text, ignoring case and outer spaces, are
                // candidates here.
                if (!place.get("title").getAsString().equalsIgnoreCase(title.trim())) continue;
                // A candidate whose geocoder details equal the given ones is returned at once.
                // Otherwise the first candidate is remembered.
                if (details == null || details.equals(place.get("geocoderDetails").getAsString())) return place;
                if (first == null) first = place;
            }
            // With no title equal to the text, the first place whose title merely holds it is
            // used, or null when none does.
            return first != null ? first : places(title).size() > 0 ? places(title).get(0).getAsJsonObject() : null;
        }

        /** Places whose title holds the text: the seed places, then the hikes' places. */
        JsonArray places(String text) {
            // A null or blank text becomes "", which every title contains, so all places are
            // returned.
            String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            List<String> titles = new ArrayList<>();
            for (JsonElement p : seed.getAsJsonArray("places")) {
                JsonObject place = p.getAsJsonObject();
                if (place.get("title").getAsString().toLowerCase(Locale.ROOT).contains(t)) {
                    out.add(place);
                    titles.add(place.get("title").getAsString());
                }
            }
            for (JsonObject hike : hikes) {
                String title = hike.get("place").getAsString();
                // A hike's place is added only when no seed place and no earlier hike place has
                // the same title (compared case-sensitively).
                if (!title.toLowerCase(Locale.ROOT).contains(t) || titles.contains(title)) continue;
                titles.add(title);
                JsonArray start = hike.getAsJsonArray("points").get(0).getAsJsonArray();
                JsonObject place = new JsonObject();
                // The id is offset by 100000 from the hike id. The coordinates are the hike's
                // first point, and the geocoder details are the title itself.
                place.addProperty("id", 100000 + hike.get("id").getAsInt());
                place.addProperty("title", title);
                place.addProperty("zoomMap", 13);
                place.addProperty("latitude", start.get(0).getAsDouble());
                place.addProperty("longitude", start.get(1).getAsDouble());
                place.addProperty("geocoderDetails", title);
                out.add(place);
            }
            return out;
        }

        /**
         * The altitude at a position, from the hike points the server knows: inverse-distance
         * weighting of the four nearest points (the nearest one alone when it is within 5 m).
         */
        int altitude(double lat, double lng) {
            // Looks at every point of every hike the server holds, including recorded ones, so the
            // cost grows with all points together.
            List<double[]> near = new ArrayList<>(); // {distance, altitude}
            for (JsonObject hike : hikes) {
                for (JsonElement p : hike.getAsJsonArray("points")) {
                    JsonArray a = p.getAsJsonArray();
                    near.add(new double[]{Geo.distance(lat, lng, a.get(0).getAsDouble(), a.get(1).getAsDouble()), a.get(2).getAsDouble()});
                }
            }
            // With no points anywhere, the altitude is 0.
            if (near.isEmpty()) return 0;
            near.sort(Comparator.comparingDouble(d -> d[0]));
            if (near.get(0)[0] < 5) return (int) Math.round(near.get(0)[1]);
            double sum = 0, weights = 0;
            for (int i = 0; i < Math.min(4, near.size()); i++) {
                // Each of up to four points is weighted by 1/d². For example, only 1000 m at 10 m
                // and 1200 m at 20 m give weights 0.01 and 0.0025, so the result is (10 + 3) /
                // 0.0125 = 1040.
                double w = 1 / (near.get(i)[0] * near.get(i)[0]);
                sum += w * near.get(i)[1];
                weights += w;
            }
            return (int) Math.round(sum / weights);
        }

        /** A point's names in the API form and in the app's stored form, besides position and altitude. */
        static final String[][] POINT_NAMES = {{"t", "tmstp"}, {"w", "isWpt"}, {"x", "label"}, {"i", "poiId"},
                {"h", "accuracy"}, {"v", "verticalAccuracy"}, {"j", "distanceFromStart"}, {"u", "speed"},
                {"s", "speedAccuracy"}, {"b", "bearing"}, {"k", "bearingAccuracy"}, {"m", "satsUsedInFix"},
                {"n", "satsUsedInFixSnr"}, {"c", "bikeType"}, {"r", "bikeArrowAngle"}, {"d", "bikeInformation"}};

        /**
         * The values of an object the app sent in its API form or in its stored form, each pair of
         * names giving the API name first: the values set, under their API names.
         */
        static JsonObject underApiNames(JsonObject sent, String[][] names) {
            JsonObject kept = new JsonObject();
            for (String[] n : names) {
                // The API name wins when both names are present. A null value is dropped, so
                // {"tmstp": 5} gives {"t": 5}.
                JsonElement v = sent.has(n[0]) ? sent.get(n[0]) : sent.get(n[1]);
                if (v != null && !v.isJsonNull()) kept.add(n[0], v);
            }
            return kept;
        }

        /** A hike sent by the app (API hike form) in the server's plain form. */
        JsonObject fromApp(JsonObject sent, int id, int ownerId, long created) {
            JsonObject h = new JsonObject();
            h.addProperty("id", id);
            h.addProperty("ownerId", ownerId);
            // Without statut a recorded hike has status 0, which search leaves out until a status
            // of 3 or more is sent.
            h.addProperty("status", sent.has("statut") ? sent.get("statut").getAsInt() : 0);
            h.addProperty("title", text(sent, "R_title", "My hike"));
            h.addProperty("place", text(sent, "EG_title", ""));
            h.addProperty("author", text(sent, "U_username", ""));
            // An empty URL, so hikeByUrl only finds a recorded hike through a trailing id.
            h.addProperty("url", "");
            h.addProperty("intro", text(sent, "R_parsedIntro", ""));
            h.addProperty("description", text(sent, "R_parsedDescription", ""));
            h.addProperty("country", sent.has("R_idPays") ? sent.get("R_idPays").getAsInt() : 0);
            h.addProperty("locomotion", sent.has("R_typeLocomotion") ? sent.get("R_typeLocomotion").getAsInt() : 1);
            h.addProperty("difficulty", sent.has("R_difficulte") ? sent.get("R_difficulte").getAsInt() : 1);
            h.addProperty("duration", sent.has("duration") ? sent.get("duration").getAsLong() : 0);
            h.addProperty("returnToStart", sent.has("R_retourDepart") ? sent.get("R_retourDepart").getAsInt() : 0);
            h.addProperty("created", created);
            // Creation and update share one time. syncWalks sets a later updated on edits.
            h.addProperty("updated", created);
            if (sent.has("durations") && sent.get("durations").isJsonObject()) {
                // the durations the user set, sent in the API form or in the app's stored form
                String[][] names = {{"R_duree", "indexDuration"}, {"R_dureeMin", "minDuration"}, {"R_dureeApp", "appDuration"}};
                h.add("durations", underApiNames(sent.getAsJsonObject("durations"), names));
            }
            JsonArray points = new JsonArray();
            if (sent.has("points")) {
                for (JsonElement p : sent.getAsJsonArray("points")) {
                    JsonObject o = p.getAsJsonObject();
                    JsonArray a = new JsonArray();
                    a.add(o.has("l") ? o.get("l") : o.get("lat"));
                    a.add(o.has("g") ? o.get("g") : o.get("lng"));
                    // Latitude and longitude are taken from the short name or the long name. A
                    // missing altitude becomes 0.
                    a.add(o.has("a") ? o.get("a") : o.has("alt") ? o.get("alt") : new com.google.gson.JsonPrimitive(0));
                    // the rest the app reads back of a point (time, waypoint, accuracy ...), under its API names
                    a.add(underApiNames(o, POINT_NAMES));
                    points.add(a);
                }
            }
            h.add("points", points);
            // Recorded hikes carry no pictures, so hikeApi answers empty photos and no best photo
            // for them.
            h.add("pictures", new JsonArray());
            return h;
        }

        private static String text(JsonObject o, String key, String fallback) {
            // A missing key and a JSON null both give the fallback.
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
        }
    }

    static final class Geo {
        /** Great-circle distance in metres. */
        static double distance(double lat1, double lng1, double lat2, double lng2) {
            double r = 6_371_000;
            double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            // The haversine formula on a 6371 km sphere. Math.min keeps rounding from pushing
            // asin's argument past 1. A 0.01° step in latitude gives about 1112 m.
            return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
        }
    }

    /**
     * Weather computed from position, altitude and date: sun times from the latitude and the day of
     * the year, temperature from a seasonal curve less 6.5 °C per 1000 m, the rest from those. It is
     * a plausible figure, not a forecast.
     */
    static final class Weather {

        static JsonObject forHike(JsonObject hike, String baseUrl) {
            JsonArray pts = hike.getAsJsonArray("points");
            JsonArray start = pts.get(0).getAsJsonArray();
            // Ties keep the earliest point, because the comparisons are strict.
            JsonArray top = start, bottom = start;
            for (JsonElement p : pts) {
                JsonArray a = p.getAsJsonArray();
                if (a.get(2).getAsInt() > top.get(2).getAsInt()) top = a;
                if (a.get(2).getAsInt() < bottom.get(2).getAsInt()) bottom = a;
            }
            JsonObject w = new JsonObject();
            String[] names = {"start", "top", "bottom"};
            JsonArray[] where = {start, top, bottom};
            for (int i = 0; i < 3; i++) {
                double lat = where[i].get(0).getAsDouble(), lng = where[i].get(1).getAsDouble();
                int alt = where[i].get(2).getAsInt();
                w.add(names[i], position(lat, lng, alt, 0));
                // Fills three positions, each with today and its three past days, so the answer
                // has 12 weather objects.
                for (int day = 1; day <= 3; day++) w.add(names[i] + "-back-day-" + day, position(lat, lng, alt, -day));
            }
            JsonArray bera = new JsonArray();
            // one bulletin for today and one for tomorrow: the app picks them by "valid"
            for (String valid : new String[]{"today", "tomorrow"}) {
                JsonObject bulletin = bulletin(hike, valid, baseUrl);
                // Below 1500 m there is no bulletin, so bera can be an empty array.
                if (bulletin != null) bera.add(bulletin);
            }
            w.add("bera", bera);
            return w;
        }

        /**
         * The avalanche bulletin of a hike's area for "today" or "tomorrow", its risk (1 to 5)
         * from the hike's highest point; null below 1500 m. Its document is served at pdf_link.
         */
        static JsonObject bulletin(JsonObject hike, String valid, String baseUrl) {
            int high = Integer.MIN_VALUE;
            // The risk depends on the highest point of the whole hike, not on its start.
            for (JsonElement p : hike.getAsJsonArray("points")) high = Math.max(high, p.getAsJsonArray().get(2).getAsInt());
            if (high < 1500 || !(valid.equals("today") || valid.equals("tomorrow"))) return null;
            JsonObject bulletin = new JsonObject();
            bulletin.addProperty("name", hike.get("place").getAsString());
            bulletin.addProperty("valid", valid);
            // Examples: 1500 m gives 1, 2400 m gives 1 + 900/600 = 2, 4000 m gives 5, and 5000 m
            // would give 6 but is capped at 5.
            bulletin.addProperty("risque", Math.min(5, 1 + (high - 1500) / 600));
            // The link resolves through GET /bera/, which rebuilds the same bulletin to render its
            // PDF.
            bulletin.addProperty("pdf_link", baseUrl + "bera/" + hike.get("id").getAsInt() + "-" + valid + ".pdf");
            bulletin.addProperty("icon_url", "");
            return bulletin;
        }

        /** A one-page PDF that states the bulletin: its area, its day and its risk. */
        static byte[] bulletinPdf(JsonObject bulletin) {
            String[] lines = {"Avalanche risk bulletin", "Area: " + bulletin.get("name").getAsString(),
                    "Valid: " + bulletin.get("valid").getAsString(), "Risk: " + bulletin.get("risque").getAsInt() + " / 5"};
            StringBuilder text = new StringBuilder("BT /F1 16 Tf 56 780 Td 22 TL");
            // Escapes backslash first, so the backslashes added for parentheses are not doubled.
            // Each ' operator moves down one 22-point line before drawing, so the first line sits
            // below 780.
            for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
            text.append(" ET");
            String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                    "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            // Six entries: the free object 0, then objects 1 to 5 in the order they are written
            // below.
            StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
            for (int i = 0; i < objects.length; i++) {
                // Each object's offset is the PDF's byte length before it, padded to ten digits.
                // ISO-8859-1 gives one byte per char, so character counts equal byte offsets.
                xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length));
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            // startxref must hold the byte offset of the "xref" keyword, which is the length of
            // the PDF before the table is appended.
            int start = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }

        /** The weather at a place, with dayOffset days added to today (negative: past days). */
        static JsonObject position(double lat, double lng, int altitude, int dayOffset) {
            // Midnight UTC of the chosen day. For now() = 1,000,000, day 11 starts at 950,400, and
            // offset -1 gives 864,000.
            long dayStart = (now() / 86400 + dayOffset) * 86400;
            JsonObject p = new JsonObject();
            p.addProperty("lat", lat);
            p.addProperty("lon", lng);
            p.addProperty("timezone", "UTC");
            p.addProperty("timezone_offset", 0);
            // Today's current values use the present time. Past days use their noon.
            p.add("current", hour(lat, lng, altitude, dayOffset == 0 ? now() : dayStart + 12 * 3600));
            JsonArray hourly = new JsonArray();
            for (int h = 0; h < 24; h++) hourly.add(hour(lat, lng, altitude, dayStart + h * 3600L));
            p.add("hourly", hourly);
            JsonArray daily = new JsonArray();
            // Seven days counted from dayStart, so past positions also list days that run on from
            // their own date.
            for (int d = 0; d < 7; d++) daily.add(day(lat, lng, altitude, dayStart + d * 86400L));
            p.add("daily", daily);
            return p;
        }

        private static double temperature(double lat, int altitude, long time) {
            // A day number from days since the epoch mod 365. The seasonal term is coldest near
            // day 15 north of the equator, flipped south of it, and latitude 0 counts as north.
            int dayOfYear = (int) ((time / 86400) % 365);
            double seasonal = 12 - Math.cos(2 * Math.PI * (dayOfYear - 15) / 365.0) * 9 * Math.signum(lat == 0 ? 1 : lat);
            double latitudeEffect = (45 - Math.abs(lat)) * 0.4;
            double hour = (time % 86400) / 3600.0;
            double daily = -Math.cos(2 * Math.PI * (hour - 3) / 24.0) * 5;
            // Combines the seasonal, latitude, daily and altitude terms. The latitude term is 0 at
            // 45° and adds 18 at the equator. The daily term runs from -5 at 03:00 to +5 at 15:00.
            // At latitude 45, 0 m, day 15, 03:00: 12 − 9 + 0 − 5 = −2.0. Each 1000 m removes 6.5.
            return Math.round((seasonal + latitudeEffect + daily - altitude * 0.0065) * 10) / 10.0;
        }

        private static long[] sun(double lat, double lng, long time) {
            int dayOfYear = (int) ((time / 86400) % 365);
            double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365.0);
            double x = -Math.tan(Math.toRadians(lat)) * Math.tan(decl);
            // Clamping x gives a half day of 12 h under polar day and 0 under polar night instead
            // of NaN.
            double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, x)))) / 15.0;
            // Solar noon in UTC hours: longitude 6 gives 11.6. With a declination of 0, sunrise
            // falls at 5.6 h and sunset at 17.6 h after midnight.
            double noon = 12 - lng / 15.0;
            long day = time / 86400 * 86400;
            return new long[]{day + Math.round((noon - halfDay) * 3600), day + Math.round((noon + halfDay) * 3600)};
        }

        private static JsonObject base(double lat, double lng, int altitude, long time, double temp) {
            long[] sun = sun(lat, lng, time);
            // Humidity is 80 minus the temperature, kept within 30..95, so 10 °C gives 70.
            int humidity = (int) Math.max(30, Math.min(95, 80 - temp));
            // A value in 0..100 fixed by position and time, so the same request repeats its
            // clouds.
            int clouds = (int) (Math.abs(Math.sin(lat * 7 + lng * 3 + time / 86400.0)) * 100);
            JsonObject w = new JsonObject();
            w.addProperty("dt", time);
            w.addProperty("sunrise", sun[0]);
            w.addProperty("sunset", sun[1]);
            // The standard-atmosphere pressure for the altitude: 0 m gives 1013 and 2000 m gives
            // about 795 hPa.
            w.addProperty("pressure", (int) Math.round(1013.25 * Math.pow(1 - 0.0000225577 * altitude, 5.25588)));
            w.addProperty("humidity", humidity);
            // With 10 °C and 70 % humidity, the dew point is 10 − 30/5 = 4.0.
            w.addProperty("dew_point", Math.round((temp - (100 - humidity) / 5.0) * 10) / 10.0);
            w.addProperty("uvi", Math.round(Math.max(0, 8 - Math.abs(lat) / 10 + altitude / 1000.0) * 10) / 10.0);
            w.addProperty("clouds", clouds);
            w.addProperty("visibility", 10000);
            // The wind rises with altitude: 1000 m gives 4.0 and a gust of 6.4.
            double wind = Math.round((2 + altitude / 500.0) * 10) / 10.0;
            w.addProperty("wind_speed", wind);
            // Adding 360 before the last modulo keeps the direction in 0..359 for negative
            // longitudes.
            w.addProperty("wind_deg", (int) ((lng * 37 + time / 3600) % 360 + 360) % 360);
            w.addProperty("wind_gust", Math.round(wind * 1.6 * 10) / 10.0);
            w.addProperty("pop", clouds > 80 ? 0.6 : clouds > 60 ? 0.2 : 0.0);
            JsonObject forecast = new JsonObject();
            // Above 80 clouds it rains, above 40 it is cloudy, otherwise clear. The condition id,
            // text and icon follow those three cases.
            boolean rain = clouds > 80;
            forecast.addProperty("id", rain ? 500 : clouds > 40 ? 802 : 800);
            forecast.addProperty("main", rain ? "Rain" : clouds > 40 ? "Clouds" : "Clear");
            forecast.addProperty("description", rain ? "light rain" : clouds > 40 ? "scattered clouds" : "clear sky");
            forecast.addProperty("icon", rain ? "10d" : clouds > 40 ? "03d" : "01d");
            JsonArray weather = new JsonArray();
            weather.add(forecast);
            w.add("weather", weather);
            // Rain is written here as a plain amount. hour() moves it under "1h", and daily values
            // keep it plain.
            if (rain) w.addProperty("rain", 1.2);
            return w;
        }

        private static JsonObject hour(double lat, double lng, int altitude, long time) {
            double temp = temperature(lat, altitude, time);
            JsonObject w = base(lat, lng, altitude, time, temp);
            w.addProperty("temp", temp);
            // The felt temperature is the temperature less 0.7 per unit of wind speed.
            w.addProperty("feels_like", Math.round((temp - w.get("wind_speed").getAsDouble() * 0.7) * 10) / 10.0);
            if (w.has("rain")) {
                JsonObject rain = new JsonObject();
                rain.addProperty("1h", w.get("rain").getAsDouble());
                w.remove("rain");
                w.add("rain", rain);
            }
            return w;
        }

        private static JsonObject day(double lat, double lng, int altitude, long dayStart) {
            // The shared fields are computed at noon, with the 15:00 temperature (the daily peak)
            // for humidity and dew point.
            JsonObject w = base(lat, lng, altitude, dayStart + 12 * 3600, temperature(lat, altitude, dayStart + 15 * 3600));
            JsonObject temp = new JsonObject();
            temp.addProperty("day", temperature(lat, altitude, dayStart + 14 * 3600));
            temp.addProperty("min", temperature(lat, altitude, dayStart + 4 * 3600));
            temp.addProperty("max", temperature(lat, altitude, dayStart + 15 * 3600));
            temp.addProperty("night", temperature(lat, altitude, dayStart + 23 * 3600));
            temp.addProperty("eve", temperature(lat, altitude, dayStart + 19 * 3600));
            temp.addProperty("morn", temperature(lat, altitude, dayStart + 8 * 3600));
            w.add("temp", temp);
            // Daily felt temperatures copy the temperatures, with no wind correction.
            JsonObject feels = temp.deepCopy();
            w.add("feels_like", feels);
            return w;
        }
    }
}
