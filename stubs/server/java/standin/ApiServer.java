// Stand-in for the app's API server (SongClient's endpoints), serving stubs/server/data/catalogue.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Serves the songs, artists, explore sections, slider items, lyrics and audio of the data file
 * under http://127.0.0.1:PORT/api/v2/. Likes and views are kept in memory for the server's life.
 */
public class ApiServer {

    /**
     * Resolved against the working directory, so the server must be started from the folder that
     * holds stubs/.
     */
    public static final Path DATA_FILE = Paths.get("stubs/server/data/catalogue.json");
    private static final String PATH = "/api/v2/";
    private static final int SAMPLE_RATE = 16000;
    /**
     * 16000 samples a second for 4 seconds gives 64000 samples: 128000 bytes of sound data after
     * the 44-byte header.
     */
    private static final int AUDIO_SECONDS = 4;

    private final HttpServer server;
    /**
     * Parsed once per start, then changed in place by like, unlike and views, so those counts last
     * until the server stops; responses are built from deep copies of it.
     */
    private final JsonObject data;
    private final Gson gson = new Gson();

    private ApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a server on the port (0 = any free port) with a fresh copy of the data file. */
    public static ApiServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(DATA_FILE, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Listens on the loopback address only; a backlog of 0 leaves the queue length to the
        // system.
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer apiServer = new ApiServer(httpServer, data);
        // A single root context sends every path to handle, which answers its own 404s.
        httpServer.createContext("/", apiServer::handle);
        httpServer.start();
        return apiServer;
    }

    public String baseUrl() {
        // Reads the port actually bound, so this is right after start(0) too; withBase builds
        // absolute URLs from it.
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Synchronized so the in-place count changes and the reads of data never overlap, even if
     * requests run on several threads.
     */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod()) || !path.startsWith(PATH)) {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // "/api/v2/songs/like/3" gives ["songs", "like", "3"]; split drops trailing empty
            // strings, so "/api/v2/songs/" still gives the one part "songs".
            String[] parts = path.substring(PATH.length()).split("/");
            String query = exchange.getRequestURI().getQuery();
            JsonElement json = null;
            // Any top-level array in the data file can be listed by its name.
            if (parts.length == 1 && data.has(parts[0]) && data.get(parts[0]).isJsonArray()) {
                json = list(parts[0], query);
            } else if (parts.length == 3 && parts[0].equals("songs")) {
                JsonObject song = findById("songs", parts[2]);
                if (song != null && parts[1].equals("like")) {
                    // The song must already hold a numeric likes field; addProperty replaces the
                    // old value.
                    song.addProperty("likes", song.get("likes").getAsLong() + 1);
                    json = withBase(song);
                } else if (song != null && parts[1].equals("unlike")) {
                    // Floored at 0, so unliking a song with 0 likes keeps it at 0.
                    song.addProperty("likes", Math.max(0, song.get("likes").getAsLong() - 1));
                    json = withBase(song);
                } else if (song != null && parts[1].equals("views")) {
                    song.addProperty("views", song.get("views").getAsLong() + 1);
                    json = withBase(song);
                }
            } else if (parts.length == 2 && parts[0].equals("lyrics") && data.getAsJsonObject("lyrics").has(parts[1])) {
                byte[] text = data.getAsJsonObject("lyrics").get(parts[1]).getAsString().getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, "text/plain; charset=utf-8", text);
                return;
            } else if (parts.length == 2 && parts[0].equals("audio") && parts[1].matches("\\d+\\.wav")) {
                send(exchange, 200, "audio/wav", wav(Integer.parseInt(parts[1].replace(".wav", ""))));
                return;
            }
            if (json == null) {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            // The exchange is closed on every path, including when an exception escapes.
            exchange.close();
        }
    }

    /** The whole list, sorted as "_sort=field:ASC|DESC" asks (numbers by value, else as text). */
    private JsonArray list(String name, String query) {
        // Sorting this separate list leaves the order in data unchanged.
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            items.add(element.getAsJsonObject());
        }
        // "_sort=views:DESC" sorts by views, largest first. Without _sort the file order is kept.
        String sort = param(query, "_sort");
        if (sort != null) {
            String[] fieldAndOrder = sort.split(":");
            Comparator<JsonObject> comparator = (a, b) -> compare(a.get(fieldAndOrder[0]), b.get(fieldAndOrder[0]));
            // Only DESC, in any case, reverses the order; ASC, a missing order or any other word
            // sorts ascending.
            boolean descending = fieldAndOrder.length > 1 && fieldAndOrder[1].equalsIgnoreCase("DESC");
            items.sort(descending ? comparator.reversed() : comparator);
        }
        JsonArray result = new JsonArray();
        for (JsonObject item : items) {
            result.add(withBase(item));
        }
        return result;
    }

    private static int compare(JsonElement a, JsonElement b) {
        // The first value's type picks the comparison. Numbers compare by value, so 9 comes before
        // 10, whereas as text "10" comes before "9".
        if (a.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    /**
     * The query string arrives with no URL decoding. It is null when the URL has no '?', and the
     * first pair with a matching name wins.
     */
    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            // The prefix includes '=', so a parameter named "_sortx" does not match "_sort".
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    /**
     * Ids are compared as strings, so a numeric id 3 matches "3". It returns the stored object
     * itself, which callers may change, or null when no id matches.
     */
    private JsonObject findById(String name, String id) {
        for (JsonElement element : data.getAsJsonArray(name)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A copy of the item with relative URLs made absolute; a slider item's song id becomes the
     * song itself.
     */
    private JsonObject withBase(JsonObject item) {
        // Working on a copy keeps stored URLs relative; otherwise each request would add the base
        // to them again.
        JsonObject copy = item.deepCopy();
        for (String field : new String[]{"songUrl", "lyrics_url"}) {
            JsonElement url = copy.get(field);
            // A value starting with "http" stays as it is; "audio/3.wav" becomes baseUrl() +
            // "audio/3.wav".
            if (url != null && url.isJsonPrimitive() && !url.getAsString().startsWith("http")) {
                copy.addProperty(field, baseUrl() + url.getAsString());
            }
        }
        JsonElement song = copy.get("song");
        if (song != null && song.isJsonPrimitive()) {
            // The nested song goes through withBase as well, so its URLs are made absolute too.
            copy.add("song", withBase(findById("songs", song.getAsString())));
        }
        return copy;
    }

    /** PCM 16-bit mono WAV: a few seconds of a tone whose pitch depends on the song id. */
    private static byte[] wav(int id) {
        int samples = SAMPLE_RATE * AUDIO_SECONDS;
        ByteBuffer buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The header gives PCM (format 1), 1 channel, the sample rate, a byte rate of rate × 2, a
        // block align of 2 and 16 bits per sample.
        buffer.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        // Id 0 gives 220 Hz and id 4 gives 440 Hz; the amplitude 8000 stays well inside the 16-bit
        // range.
        double frequency = 220 + 55 * id;
        for (int i = 0; i < samples; i++) {
            buffer.putShort((short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 8000));
        }
        return buffer.array();
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // One exchange per connection: a client never reuses a connection the server is about to drop.
        exchange.getResponseHeaders().set("Connection", "close");
        // The body length is sent as Content-Length. A length of 0, such as for empty lyrics,
        // makes HttpServer switch to chunked encoding.
        exchange.sendResponseHeaders(code, body.length);
        // Closing the body stream ends the response.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
