/*
 * Stand-in for the backend that commands the set-top boxes, the sign-in service and the voice service;
 * runs on this machine for tests and the start command.
 *
 * Run with the JDK's single-file launcher, no other libraries:
 *   java stubs/StubServer.java [port] [stubs-dir]
 * Port defaults to env STUB_PORT, then 8943; stubs-dir (holding server.p12 and data/) defaults to env
 * STUB_DIR, then "stubs". HTTPS on 127.0.0.1 only; all state is in memory. Test control lives under /__test.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    static final String CLIENT_ID = "remote-app";
    static final String HOME_GATEWAY_SECRET = "YOUR_HOME_GATEWAY_CLIENT_ID";

    /** One set-top box and what the tests may want to check about it. */
    static final class Box {
        final String id, name;
        final long type;
        final boolean on;
        boolean paired, muted;
        Integer lastKey;
        int volume = 20;
        String channel, lastSearch;

        Box(Map<?, ?> m) {
            id = (String) m.get("DeviceId");
            name = (String) m.get("FriendlyName");
            type = ((Number) m.get("ProductType")).longValue();
            on = Boolean.TRUE.equals(m.get("On"));
        }

        Map<String, Object> state() {
            return obj("paired", paired, "lastKey", lastKey, "volume", volume, "muted", muted,
                    "channel", channel, "lastSearch", lastSearch);
        }
    }

    /** An HTTP error answered with a NosError body. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    final Path dir;
    final String base;
    final byte[] png = tinyPng(0x2A7AE2);
    // Requests are handled one at a time (single-thread executor), so the state below needs no locks.
    List<Box> boxes;
    List<Object> channels;
    final Set<String> tokens = new HashSet<>();
    final Map<String, String> codes = new HashMap<>(); // authorization code -> "method:challenge"
    final Map<String, String> modes = new HashMap<>();
    final List<Object> requests = new ArrayList<>();

    StubServer(Path dir, int port) throws IOException {
        this.dir = dir;
        this.base = "https://127.0.0.1:" + port;
        reset();
    }

    public static void main(String[] args) throws Exception {
        String env = System.getenv("STUB_PORT");
        int port = Integer.parseInt(args.length > 0 ? args[0] : env != null && !env.isEmpty() ? env : "8943");
        String envDir = System.getenv("STUB_DIR");
        Path dir = Path.of(args.length > 1 ? args[1] : envDir != null && !envDir.isEmpty() ? envDir : "stubs");

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            ks.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        StubServer stub = new StubServer(dir, port);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.createContext("/", stub::handle);
        server.start();
        System.out.println("stub server listening on " + stub.base);
    }

    @SuppressWarnings("unchecked")
    void reset() throws IOException {
        boxes = new ArrayList<>();
        for (Object o : (List<?>) Json.parse(Files.readString(dir.resolve("data/boxes.json")))) boxes.add(new Box((Map<?, ?>) o));
        channels = (List<Object>) Json.parse(Files.readString(dir.resolve("data/channels.json")).replace("{base}", base));
        tokens.clear();
        codes.clear();
        modes.clear();
        requests.clear();
    }

    // ---------------------------------------------------------------- routing

    void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (!path.startsWith("/__test/")) {
                requests.add(obj("method", ex.getRequestMethod(), "path", path, "query", rawQuery, "authorization", auth));
            }
            try {
                route(ex, ex.getRequestMethod() + " " + path, form(rawQuery), auth);
            } catch (Fail f) {
                reply(ex, f.status, nosError(f.code, f.getMessage()));
            } catch (RuntimeException e) { // bad JSON, wrong types and the like
                reply(ex, 400, nosError("bad_request", String.valueOf(e.getMessage())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void route(HttpExchange ex, String route, Map<String, String> q, String auth) throws Exception {
        String[] g;
        if (route.startsWith("POST /__test/") || route.startsWith("GET /__test/")) {
            control(ex, route, q);
        } else if (route.equals("GET /bootstrap/nosremote_android_v1.json")) {
            int status = modeStatus("bootstrap");
            if (status != 0) throw new Fail(status, "bootstrap_unavailable", "Configuração indisponível");
            reply(ex, 200, bootstrap());
        } else if (route.equals("GET /welcome")) {
            int status = modeStatus("welcome");
            if (status != 0) throw new Fail(status, "welcome_unavailable", "Mensagens indisponíveis");
            reply(ex, 200, List.of(
                    obj("title", "Bem-vindo", "message", "Use o telemóvel como comando da sua box."),
                    obj("title", "Emparelhe a box", "message", "Escolha a box na lista e confirme o emparelhamento."),
                    obj("title", "Fale com a box", "message", "Diga o nome de um canal para o ver.")));
        } else if ((g = match("GET /pages/(terms|help|info)\\.html", route)) != null) {
            String title = Map.of("terms", "Termos e condições", "help", "Ajuda", "info", "Outras informações").get(g[0]);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1><p>Página de teste.</p></body></html>";
            raw(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (route.equals("GET /mage/Images")) { // a channel's logo: one colour worked out from its address
            String source = q.get("sourceUri");
            boolean logo = channels.stream().flatMap(c -> ((List<?>) ((Map<?, ?>) c).get("Images")).stream())
                    .anyMatch(i -> ((Map<?, ?>) i).get("Url").equals(source));
            if (!logo) throw new Fail(404, "image_not_found", "Imagem desconhecida: " + source);
            raw(ex, 200, "image/png", tinyPng(source.hashCode() & 0xFFFFFF));
        } else if (route.startsWith("GET /mage/")) {
            raw(ex, 200, "image/png", png);
        } else if (route.startsWith("GET /auth/") || route.startsWith("POST /auth/")) {
            signIn(ex, route, q, auth);
        } else if (route.contains(" /remote/") || route.contains(" /artic/")) {
            requireToken(auth);
            backend(ex, route);
        } else {
            throw new Fail(404, "not_found", "Recurso desconhecido: " + route);
        }
    }

    // ---------------------------------------------------------------- backend and voice

    void backend(HttpExchange ex, String route) throws IOException {
        String[] g;
        if (route.equals("GET /remote/users/me/profile/info")) {
            reply(ex, 200, obj("ActiveProfileId", "p1", "ServiceAccount", "sa-1", "Profiles", profiles()));
        } else if ((g = match("GET /remote/profiles/([^/]+)", route)) != null) {
            for (Object p : profiles()) if (((Map<?, ?>) p).get("ProfileId").equals(g[0])) { reply(ex, 200, p); return; }
            throw new Fail(404, "profile_not_found", "Perfil desconhecido: " + g[0]);
        } else if (route.equals("GET /remote/devices")) {
            List<Object> list = new ArrayList<>();
            for (Box b : visibleBoxes()) list.add(obj("DeviceId", b.id, "ProductType", b.type, "FriendlyName", b.name));
            reply(ex, 200, list);
        } else if ((g = match("GET /remote/devices/([^/]+)/channels", route)) != null) {
            box(g[0]);
            reply(ex, 200, channels);
        } else if ((g = match("POST /remote/devices/([^/]+)/(pair|keypress|volume|changechannel|search)", route)) != null) {
            Box b = box(g[0]);
            Map<?, ?> body = body(ex);
            String detail;
            switch (g[1]) {
                case "pair" -> {
                    if (!b.on) throw new Fail(409, "device_off", "A box está desligada");
                    b.paired = true;
                    detail = "";
                }
                case "keypress" -> {
                    b.lastKey = ((Number) need(body, "Keycode")).intValue();
                    detail = " " + b.lastKey;
                }
                case "volume" -> {
                    String action = (String) need(body, "Action");
                    switch (action) {
                        case "up" -> b.volume = Math.min(100, b.volume + 1);
                        case "down" -> b.volume = Math.max(0, b.volume - 1);
                        case "mute" -> b.muted = !b.muted;
                        default -> throw new Fail(400, "bad_request", "Ação desconhecida: " + action);
                    }
                    detail = " " + action + " -> " + b.volume + (b.muted ? " muted" : "");
                }
                case "changechannel" -> {
                    Object id = need(body, "ChannelServiceId"), dvb = need(body, "ChannelDvbLocator");
                    if (channels.stream().map(o -> (Map<?, ?>) o).noneMatch(c -> id.equals(c.get("ServiceId")) && dvb.equals(c.get("DvbLocator"))))
                        throw new Fail(404, "channel_not_found", "Canal desconhecido: " + id + " " + dvb);
                    b.channel = (String) id;
                    detail = " " + b.channel;
                }
                default -> { // search
                    b.lastSearch = (String) need(body, "Text");
                    detail = " \"" + b.lastSearch + "\"";
                }
            }
            System.out.println("box " + b.id + " " + g[1] + detail);
            reply(ex, 200, obj());
        } else if (route.equals("POST /artic/textToAction")) {
            Map<?, ?> body = body(ex);
            Object context = need(body, "Context");
            Box b = box((String) need((Map<?, ?>) context, "Target"));
            String text = ((String) need(body, "Text")).toLowerCase(Locale.ROOT);
            Map<?, ?> best = null; // the longest channel name contained in the text
            for (Object o : channels) {
                String name = ((String) ((Map<?, ?>) o).get("Name")).toLowerCase(Locale.ROOT);
                if (text.contains(name) && (best == null || name.length() > ((String) best.get("Name")).length())) best = (Map<?, ?>) o;
            }
            if (best == null) throw new Fail(404, "no_action", "Não percebi o pedido");
            b.channel = (String) best.get("ServiceId");
            System.out.println("box " + b.id + " voice changechannel " + b.channel);
            reply(ex, 200, obj());
        } else {
            throw new Fail(404, "not_found", "Recurso desconhecido: " + route);
        }
    }

    List<Object> profiles() {
        return List.of(profile("p1", "Ana", "avatar1.png"), profile("p2", "Rui", "avatar2.png"));
    }

    Map<String, Object> profile(String id, String nickname, String avatar) {
        Map<String, Object> profile = obj("ProfileId", id, "Nickname", nickname);
        if (!"none".equals(modes.get("avatar"))) { // mode?avatar=none: no avatars
            profile.put("Avatar", obj("Image", obj("Type", 1, "Url", base + "/mage/" + avatar)));
        }
        return profile;
    }

    List<Box> visibleBoxes() {
        int n = modes.containsKey("boxes") ? Integer.parseInt(modes.get("boxes")) : boxes.size();
        return boxes.subList(0, Math.max(0, Math.min(n, boxes.size())));
    }

    Box box(String id) {
        for (Box b : visibleBoxes()) if (b.id.equals(id)) return b;
        throw new Fail(404, "device_not_found", "Box desconhecida: " + id);
    }

    // ---------------------------------------------------------------- sign-in

    void signIn(HttpExchange ex, String route, Map<String, String> q, String auth) throws Exception {
        if (route.equals("POST /auth/token")) {
            token(ex, form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)), auth);
        } else if (route.equals("GET /auth/userinfo")) {
            requireToken(auth);
            int status = modeStatus("userinfo"); // mode?userinfo=<status> answers that status with no body
            if (status != 0) { raw(ex, status, "text/plain", new byte[0]); return; }
            Map<String, Object> info = obj("uid", "u1", "username", "ana", "user_ca", "ca-1", "user_sa", "sa-1",
                    "user_display_name", "Ana", "user_picture_url", base + "/mage/avatar1.png",
                    "user_profile_id", "p1", "client_ip", "127.0.0.1");
            if ("noprofile".equals(modes.get("userinfo"))) info.remove("user_profile_id"); // a user info without a profile id
            reply(ex, 200, info);
        } else if (route.equals("GET /auth/network")) {
            requireToken(auth);
            reply(ex, 200, obj("Network", modes.getOrDefault("network", "home"))); // mode?network=<value> answers another network
        } else if (route.equals("GET /auth/authorize")) {
            // Unlike an OAuth 2.0 authorization server, which first has the user sign in and
            // consent, this redirects back at once. The redirect carries a fresh code, or the
            // error that mode authorize set.
            String redirect = q.get("redirect_uri");
            if (redirect == null || !CLIENT_ID.equals(q.get("client_id")) || !"code".equals(q.get("response_type"))) {
                throw new Fail(400, "bad_request", "Pedido de autorização inválido");
            }
            String code = UUID.randomUUID().toString();
            codes.put(code, q.getOrDefault("code_challenge_method", "plain") + ":" + q.getOrDefault("code_challenge", ""));
            // mode?authorize=<error> redirects with that error, as when the user refuses
            String answer = modes.containsKey("authorize") ? "error=" + modes.get("authorize") : "code=" + code;
            String state = q.containsKey("state") ? "&state=" + URLEncoder.encode(q.get("state"), StandardCharsets.UTF_8).replace("+", "%20") : "";
            redirect(ex, redirect + (redirect.contains("?") ? "&" : "?") + answer + state);
        } else if (route.equals("GET /auth/logout")) {
            tokens.remove(q.get("access_token"));
            String redirect = decodeRedirect(q);
            if (redirect == null) reply(ex, 200, obj()); else redirect(ex, redirect);
        } else if (match("GET /auth/profiles/([^/]+)/edit", route) != null) {
            redirect(ex, withQuery(decodeRedirect(q), "user_canceled=false&success=true"));
        } else if (route.equals("GET /auth/changeuser")) {
            redirect(ex, withQuery(decodeRedirect(q), "success=true"));
        } else {
            throw new Fail(404, "not_found", "Recurso desconhecido: " + route);
        }
    }

    void token(HttpExchange ex, Map<String, String> f, String auth) throws Exception {
        if ("refuse".equals(modes.get("token"))) { reply(ex, 400, obj("error", "access_denied")); return; }
        boolean ok = false;
        if ("home_gateway".equals(f.get("grant_type")) && auth != null && auth.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            ok = pair.length == 2 && CLIENT_ID.equals(urlDecode(pair[0])) && HOME_GATEWAY_SECRET.equals(urlDecode(pair[1]));
        } else if ("authorization_code".equals(f.get("grant_type")) && CLIENT_ID.equals(f.get("client_id"))) {
            // The redirect_uri of the authorize request is neither stored nor compared here. OAuth
            // 2.0 asks a token endpoint to check that it matches whenever the authorize request
            // carried one.
            String challenge = codes.remove(String.valueOf(f.get("code")));
            String verifier = f.get("code_verifier");
            ok = challenge != null && verifier != null && pkceMatches(challenge, verifier);
        }
        if (!ok) { reply(ex, 400, obj("error", "invalid_grant")); return; }
        // A token stays accepted until logout, reset or forgetTokens removes it. The expires_in of
        // 3600 is announced but never enforced, unlike a server that rejects a token once its
        // lifetime has passed.
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        reply(ex, 200, obj("access_token", token, "token_type", "Bearer", "expires_in", 3600)); // no id or refresh token
    }

    static boolean pkceMatches(String methodAndChallenge, String verifier) throws Exception {
        String[] mc = methodAndChallenge.split(":", 2);
        if (mc[1].isEmpty()) return true; // no challenge was sent
        String expected = !"S256".equals(mc[0]) ? verifier : Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        return expected.equals(mc[1]);
    }

    void requireToken(String auth) {
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7).trim())) {
            throw new Fail(401, "unauthorized", "Sessão inválida ou expirada");
        }
    }

    /** The redirect_uri parameter is base64 (maybe with a trailing newline) of the real address. */
    static String decodeRedirect(Map<String, String> q) {
        String encoded = q.get("redirect_uri");
        if (encoded == null) return null;
        encoded = encoded.replace(' ', '+').replaceAll("\\s", ""); // a '+' that was not URL-encoded arrives as ' '
        Base64.Decoder decoder = encoded.matches(".*[-_].*") ? Base64.getUrlDecoder() : Base64.getDecoder();
        return new String(decoder.decode(encoded), StandardCharsets.UTF_8).trim();
    }

    static String withQuery(String url, String extra) {
        if (url == null) throw new Fail(400, "bad_request", "Falta redirect_uri");
        return url + (url.contains("?") ? "&" : "?") + extra;
    }

    // ---------------------------------------------------------------- test control

    void control(HttpExchange ex, String route, Map<String, String> q) throws IOException {
        switch (route) {
            case "POST /__test/reset" -> { reset(); reply(ex, 200, obj()); }
            case "POST /__test/mode" -> {
                for (Map.Entry<String, String> e : q.entrySet()) {
                    if (e.getKey().equals("forgetTokens")) tokens.clear();
                    else if (e.getValue().isEmpty()) modes.remove(e.getKey());
                    else modes.put(e.getKey(), e.getValue());
                }
                reply(ex, 200, new TreeMap<>(modes));
            }
            case "GET /__test/state" -> {
                Map<String, Object> state = new LinkedHashMap<>();
                for (Box b : boxes) state.put(b.id, b.state());
                state.put("tokens", tokens.size());
                reply(ex, 200, state);
            }
            case "GET /__test/requests" -> reply(ex, 200, requests);
            default -> throw new Fail(404, "not_found", "Controlo desconhecido: " + route);
        }
    }

    int modeStatus(String name) {
        try {
            return Integer.parseInt(modes.getOrDefault(name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- bootstrap

    Map<String, Object> bootstrap() {
        String[][] settings = {
                {"welcome_messages_url", base + "/welcome"},
                {"terms_conditions_page_url", base + "/pages/terms.html"},
                {"help_page_url", base + "/pages/help.html"},
                {"other_information_page_url", base + "/pages/info.html"},
                {"agreement_version", "1"}, {"search_enabled", "true"},
                {"voice_control_enabled", modes.getOrDefault("voice_control_enabled", "true")},
                {"power_button_enabled", modes.getOrDefault("power_button_enabled", "true")}};
        List<Object> custom = new ArrayList<>();
        for (String[] s : settings) custom.add(obj("Name", s[0], "Value", s[1]));
        String auth = base + "/auth";
        return obj("AppClientId", CLIENT_ID,
                "Services", List.of(obj("Name", "remote", "Url", base + "/remote"),
                        obj("Name", "artic", "Url", base + "/artic"), obj("Name", "mage", "Url", base + "/mage")),
                "CustomSettings", custom,
                "OAuth2", obj("AuthorizeUrl", auth + "/authorize", "TokenUrl", auth + "/token",
                        "UserInfoUrl", auth + "/userinfo", "UserAccessNetworkUrl", auth + "/network",
                        "LogoutUrl", auth + "/logout", "EditprofileUrl", auth + "/profiles/{profile_id}/edit",
                        "ChangeuserUrl", auth + "/changeuser", "Scopes", List.of("remote")),
                "Streaming", obj(
                        "Widevine", obj("Merchant", "m", "LicenseServerUrl", base + "/license",
                                "PathTransformationFind", "", "PathTransformationReplace", ""),
                        "Aes", obj("PathTransformationFind", "", "PathTransformationReplace", "")));
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> nosError(String code, String message) {
        return obj("Error", obj("Code", code, "Title", "Erro", "Message", message));
    }

    static String[] match(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
        return groups;
    }

    static Object need(Map<?, ?> m, String key) {
        Object v = m.get(key);
        if (v == null) throw new Fail(400, "bad_request", "Falta " + key);
        return v;
    }

    static Map<?, ?> body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object parsed = text.isBlank() ? obj() : Json.parse(text);
        if (!(parsed instanceof Map<?, ?> m)) throw new Fail(400, "bad_request", "Esperava um objeto JSON");
        return m;
    }

    /** Parses a query string or form body (a=b&c=d, URL-encoded). */
    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String part : s.split("&")) {
            int eq = part.indexOf('=');
            if (!part.isEmpty()) m.put(urlDecode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : urlDecode(part.substring(eq + 1)));
        }
        return m;
    }

    static String urlDecode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange ex, int status, Object json) throws IOException {
        raw(ex, status, "application/json; charset=utf-8", Json.write(json).getBytes(StandardCharsets.UTF_8));
    }

    static void raw(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    static byte[] tinyPng(int rgb) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Just enough JSON: objects become LinkedHashMap, arrays ArrayList, numbers Long or Double. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        static Object parse(String s) {
            Json p = new Json(s);
            Object v = p.value();
            p.skipSpace();
            if (p.i != s.length()) throw p.error();
            return v;
        }

        IllegalArgumentException error() { return new IllegalArgumentException("bad JSON at " + i); }

        void skipSpace() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        boolean take(char c) {
            skipSpace();
            if (i < s.length() && s.charAt(i) == c) { i++; return true; }
            return false;
        }

        void expect(char c) { if (!take(c)) throw error(); }

        Object value() {
            skipSpace();
            if (i >= s.length()) throw error();
            char c = s.charAt(i);
            if (take('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (take('}')) return m;
                do {
                    skipSpace();
                    String key = string();
                    expect(':');
                    m.put(key, value());
                } while (take(','));
                expect('}');
                return m;
            }
            if (take('[')) {
                List<Object> list = new ArrayList<>();
                if (take(']')) return list;
                do list.add(value()); while (take(','));
                expect(']');
                return list;
            }
            if (c == '"') return string();
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i)) { i += word.length(); return word.equals("null") ? null : Boolean.valueOf(word); }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw error();
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        String string() {
            if (i >= s.length() || s.charAt(i) != '"') throw error();
            StringBuilder b = new StringBuilder();
            for (i++; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"') { i++; return b.toString(); }
                // Raw control characters inside a string are kept as they are, whereas standard
                // JSON requires them to be escaped.
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(++i);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
                    default -> b.append(e); // \" \\ \/
                }
            }
            throw error();
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        static void write(StringBuilder b, Object v) {
            if (v == null || v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else if (v instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else if (v instanceof Map<?, ?> m) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    b.append(sep);
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof Collection<?> c) {
                b.append('[');
                String sep = "";
                for (Object o : c) { b.append(sep); write(b, o); sep = ","; }
                b.append(']');
            } else {
                throw new IllegalArgumentException("cannot write " + v.getClass());
            }
        }
    }
}
