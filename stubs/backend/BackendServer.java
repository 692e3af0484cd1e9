// Stands in for the app's backend (https://shop.example/, not available): an HTTP server on
// 127.0.0.1 answering the Retrofit calls under /apis/v1/ from stubs/backend/seed.json, with pages,
// Link headers, filters, search and sort computed from each request, and placeholder PNGs at /img/.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {
    static final int PER_PAGE = 10;
    static final List<String> RESERVED = List.of("page", "per_page", "_sort_by", "q");
    static final String[] PRODUCT = {"id", "name", "price_in_eur", "images", "sku", "offerings", "color",
            "primary_color", "permalink", "rank", "gid", "release_at", "created_at", "updated_at"};
    static final String[] PRODUCT_ITEM = {"id", "name", "release_at", "created_at", "updated_at"};
    static final String[] POST = {"id", "title", "content_html", "permalink", "published_at", "created_at",
            "updated_at", "rank", "image_url", "applink", "gid"};
    static final String[] POST_ITEM = {"id", "title", "published_at", "created_at", "updated_at"};
    static final String[] GRAILARM = {"id", "title", "body_text", "image_url", "kind", "created_at",
            "updated_at", "sent_at", "post", "activity"};
    static final String[] GRAILARM_ITEM = {"id", "title", "sent_at", "kind", "created_at", "updated_at"};
    static final String[] CATEGORY = {"id", "full_name", "image_url", "icon_url"};

    final HttpServer http;
    final String base;
    final Map<Integer, Map<String, Object>> products = new LinkedHashMap<>(), posts = new LinkedHashMap<>(),
            grailarms = new LinkedHashMap<>();
    final List<Map<String, Object>> banners;
    final Map<String, Object> filters = new LinkedHashMap<>();

    /** Starts on 127.0.0.1:port (0 picks a free port), seed from -Dbackend.seed or stubs/backend/seed.json. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        System.out.println("Backend stand-in at " + start(port).url());
    }

    BackendServer(int port, Path seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        Map<String, Object> seed = obj(new Json(Files.readString(seedFile)).value());
        Map<Integer, Map<String, Object>> retailers = byId(seed, "retailers"), brands = byId(seed, "brands"),
                models = byId(seed, "models");
        Map<String, Map<String, Object>> colors = new TreeMap<>();
        for (Object c : list(seed.get("colors"))) colors.put((String) obj(c).get("color"), obj(c));
        Map<Integer, Integer> modelCount = new HashMap<>();
        TreeSet<Double> sizes = new TreeSet<>();
        for (Object o : list(seed.get("products"))) {
            Map<String, Object> p = dated(obj(o));
            int id = num(p.get("id"));
            Map<String, Object> model = models.get(num(p.get("model")));
            p.put("brand", model.get("brand"));
            modelCount.merge(num(model.get("id")), 1, Integer::sum);
            List<Object> images = new ArrayList<>(), offerings = new ArrayList<>(), size = new ArrayList<>();
            for (int i = 1; i <= num(p.get("images")); i++) {
                String url = "/img/" + (id * 10 + i) + ".png";
                images.add(map("id", id * 10 + i, "image_url", url, "copyright", null, "image_thumb_url", url));
            }
            boolean inStock = false, sale = false;
            for (Object f : list(p.get("offerings"))) {
                List<Object> a = list(f); // [retailer id, in stock, sizes, price, current price]
                Map<String, Object> r = retailers.get(num(a.get(0)));
                offerings.add(map("id", id * 10 + offerings.size() + 1, "url", r.get("site") + "/" + p.get("sku"),
                        "in_stock", a.get(1), "retailer", pick(r, "id", "name", "image_url", "is_reseller"),
                        "sizes", a.get(2), "price_in_eur", a.get(3), "current_price_in_eur", a.get(4)));
                inStock |= (Boolean) a.get(1);
                sale |= a.get(4) != null && ((Number) a.get(4)).doubleValue() < ((Number) a.get(3)).doubleValue();
                for (Object s : list(a.get(2))) { size.add(s); sizes.add(((Number) s).doubleValue()); }
            }
            p.putAll(map("images", images, "offerings", offerings, "size", size, "in_stock", inStock, "sale", sale,
                    "permalink", "/products/" + id, "gid", "gid://shop/Product/" + id, "_text", String.join(" ",
                            (String) p.get("name"), (String) p.get("sku"), (String) p.get("color"),
                            (String) model.get("full_name")).toLowerCase()));
            products.put(id, p);
        }
        for (Object o : list(seed.get("posts"))) {
            Map<String, Object> p = dated(obj(o));
            int id = num(p.get("id"));
            p.putAll(map("created_at", p.get("published_at"), "updated_at", p.get("published_at"), "permalink",
                    "/posts/" + id, "image_url", "/img/" + (100 + id) + ".png", "applink", "/posts/" + id, "gid",
                    "gid://shop/Post/" + id, "_text", ((String) p.get("title")).toLowerCase()));
            posts.put(id, p);
        }
        for (Object o : list(seed.get("grailarms"))) {
            Map<String, Object> g = dated(obj(o));
            g.putAll(map("created_at", g.get("sent_at"), "updated_at", g.get("sent_at"),
                    "_text", ((String) g.get("title")).toLowerCase()));
            if (g.get("post") != null) g.put("post", pick(posts.get(num(g.get("post"))), POST));
            if (g.get("product") != null) {
                Map<String, Object> p = products.get(num(g.get("product")));
                g.put("activity", map("id", g.get("id"), "product", pick(p, PRODUCT), "offerings", p.get("offerings"),
                        "happened_at", g.get("sent_at"), "created_at", g.get("sent_at"), "updated_at", g.get("sent_at")));
            }
            grailarms.put(num(g.get("id")), g);
        }
        banners = new ArrayList<>();
        for (Object b : list(seed.get("banners"))) banners.add(dated(obj(b)));
        // Filters: sizes in use, colours in use, brands and models with products (top models by count).
        List<Object> sizeNames = new ArrayList<>(), usedColors = new ArrayList<>(), usedBrands = new ArrayList<>();
        for (Double s : sizes) sizeNames.add(s % 1 == 0 ? String.valueOf(s.longValue()) : s.toString());
        Set<Object> colorKeys = new HashSet<>(), brandIds = new HashSet<>();
        for (Map<String, Object> p : products.values()) { colorKeys.add(p.get("primary_color")); brandIds.add(num(p.get("brand"))); }
        colors.forEach((k, c) -> { if (colorKeys.contains(k)) usedColors.add(c); });
        brands.forEach((k, b) -> { if (brandIds.contains(k)) usedBrands.add(pick(b, CATEGORY)); });
        List<Map<String, Object>> usedModels = new ArrayList<>();
        models.forEach((k, m) -> { if (modelCount.containsKey(k)) usedModels.add(pick(m, CATEGORY)); });
        List<Map<String, Object>> top = new ArrayList<>(usedModels);
        top.sort(Comparator.comparing((Map<String, Object> m) -> -modelCount.get(num(m.get("id"))))
                .thenComparing(m -> (String) m.get("full_name")));
        filters.putAll(map("sizes", sizeNames, "colors", usedColors, "brands", usedBrands,
                "top_categories_ordered", top, "models", usedModels));
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return base; }

    public void stop() { http.stop(0); }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        List<String[]> params = new ArrayList<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            if (!kv.isEmpty())
                params.add(new String[] {decode(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : decode(kv.substring(eq + 1))});
        }
        String[] seg = path.split("/");
        try {
            if (!ex.getRequestMethod().equals("GET")) send(ex, 405, error("only GET is served"));
            else if (seg.length == 3 && seg[1].equals("img") && seg[2].matches("\\d{1,9}\\.png"))
                png(ex, Integer.parseInt(seg[2].replace(".png", "")));
            else if (seg.length < 4 || !seg[1].equals("apis") || !seg[2].equals("v1"))
                send(ex, 404, error("no such path " + path.substring(1)));
            else if (seg[3].equals("banner") && seg.length == 4) banner(ex);
            else if (seg[3].equals("products") && seg.length == 5 && seg[4].equals("filters")) send(ex, 200, json(filters));
            else if (seg[3].equals("products")) serve(ex, seg, params, products, PRODUCT_ITEM, PRODUCT, "product");
            else if (seg[3].equals("posts")) serve(ex, seg, params, posts, POST_ITEM, POST, "post");
            else if (seg[3].equals("grailarms")) serve(ex, seg, params, grailarms, GRAILARM_ITEM, GRAILARM, "grailarm");
            else send(ex, 404, error("no such path " + path.substring(1)));
        } catch (IllegalArgumentException e) {
            send(ex, 400, error(e.getMessage()));
        }
    }

    void serve(HttpExchange ex, String[] seg, List<String[]> params, Map<Integer, Map<String, Object>> items,
               String[] itemKeys, String[] detailKeys, String what) throws IOException {
        if (seg.length == 4) { page(ex, params, items.values(), itemKeys); return; }
        Map<String, Object> item = seg.length == 5 && seg[4].matches("\\d{1,9}") ? items.get(Integer.parseInt(seg[4])) : null;
        if (item == null) { send(ex, 404, error("no " + what + " with id " + seg[4])); return; }
        String body = json(pick(item, detailKeys)), etag = "\"" + Integer.toHexString(body.hashCode()) + "\"";
        ex.getResponseHeaders().set("ETag", etag);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) { ex.sendResponseHeaders(304, -1); ex.close(); }
        else send(ex, 200, body);
    }

    void page(HttpExchange ex, List<String[]> params, Collection<Map<String, Object>> items, String[] keys) throws IOException {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : items) if (params.stream().allMatch(p -> matches(m, p[0], p[1]))) found.add(m);
        Comparator<Map<String, Object>> order = null;
        for (String[] p : params) if (p[0].equals("_sort_by")) for (String s : p[1].split(",")) {
            String[] fd = s.split("\\.");
            if (fd.length > 2 || fd.length == 2 && !fd[1].matches("asc|desc")) throw new IllegalArgumentException("bad _sort_by " + s);
            boolean desc = fd.length == 2 && fd[1].equals("desc");
            Comparator<Map<String, Object>> c = (a, b) -> compareField(a.get(fd[0]), b.get(fd[0]), desc);
            order = order == null ? c : order.thenComparing(c);
        }
        Comparator<Map<String, Object>> byId = Comparator.comparing(m -> num(m.get("id")));
        found.sort(order == null ? byId : order.thenComparing(byId));
        int page = intParam(params, "page", 1), per = intParam(params, "per_page", PER_PAGE);
        List<Object> body = new ArrayList<>();
        for (int i = (page - 1) * per; i < Math.min(found.size(), page * per); i++) body.add(pick(found.get(i), keys));
        List<String> links = new ArrayList<>();
        if (page * per < found.size()) links.add(link(ex, params, page + 1, "next"));
        if (page > 1) links.add(link(ex, params, Math.max(1, Math.min(page - 1, (found.size() + per - 1) / per)), "prev"));
        if (!links.isEmpty()) ex.getResponseHeaders().set("Link", String.join(", ", links));
        send(ex, 200, json(body));
    }

    String link(HttpExchange ex, List<String[]> params, int page, String rel) {
        StringBuilder sb = new StringBuilder(base + ex.getRequestURI().getRawPath() + "?");
        for (String[] p : params) if (!p[0].equals("page")) sb.append(encode(p[0])).append('=').append(encode(p[1])).append('&');
        return "<" + sb + "page=" + page + ">; rel=\"" + rel + "\"";
    }

    /** Filter value "op:value" (eq, ne, gt, gte, lt, lte, null:) or a plain value (eq); q searches the text. */
    static boolean matches(Map<String, Object> m, String key, String value) {
        if (key.equals("q")) return ((String) m.get("_text")).contains(value.toLowerCase());
        if (RESERVED.contains(key)) return true;
        int colon = value.indexOf(':');
        String op = colon < 0 ? "eq" : value.substring(0, colon), v = value.substring(colon + 1);
        Object f = m.get(key);
        if (op.equals("null")) return f == null;
        if (!op.matches("eq|ne|gt|gte|lt|lte")) throw new IllegalArgumentException("bad operator " + op + " for " + key);
        for (Object x : f instanceof List ? (List<?>) f : Collections.singletonList(f)) {
            if (x == null) continue;
            int c;
            if (x instanceof Number) {
                try { c = Double.compare(((Number) x).doubleValue(), Double.parseDouble(v)); }
                catch (NumberFormatException e) { throw new IllegalArgumentException("not a number for " + key + ": " + v); }
            } else {
                String s = x.toString(); // a date bound compares with the date part of a time
                c = (key.endsWith("_at") && s.length() > v.length() ? s.substring(0, v.length()) : s).compareToIgnoreCase(v);
            }
            if (switch (op) { case "eq" -> c == 0; case "ne" -> c != 0; case "gt" -> c > 0; case "gte" -> c >= 0;
                case "lt" -> c < 0; default -> c <= 0; }) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static int compareField(Object a, Object b, boolean desc) {
        if (a == null || b == null) return a == b ? 0 : a == null ? 1 : -1; // nulls last either way
        int c = a instanceof Number ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                : ((Comparable<Object>) a).compareTo(b);
        return desc ? -c : c;
    }

    void banner(HttpExchange ex) throws IOException {
        Instant now = Instant.now();
        for (Map<String, Object> b : banners)
            if (!now.isBefore(Instant.parse((String) b.get("from"))) && now.isBefore(Instant.parse((String) b.get("to")))) {
                send(ex, 200, json(pick(b, "id", "href", "image_url")));
                return;
            }
        ex.sendResponseHeaders(204, -1);
        ex.close();
    }

    /** A 16x16 PNG in one colour picked from n, written by hand. */
    static void png(HttpExchange ex, int n) throws IOException {
        int rgb = (n * 0x9E3779B1 & 0x7F7F7F) + 0x404040;
        byte[] raw = new byte[16 * 49];
        for (int i = 0; i < raw.length; i++) raw[i] = i % 49 == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((i % 49 - 1) % 3)));
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        ex.getResponseBody().write(out.toByteArray());
        ex.close();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    String error(String message) { return json(map("error", message)); }

    static int intParam(List<String[]> params, String key, int dflt) {
        for (String[] p : params) if (p[0].equals(key)) {
            if (!p[1].matches("[1-9]\\d{0,5}")) throw new IllegalArgumentException("bad " + key + ": " + p[1]);
            return Integer.parseInt(p[1]);
        }
        return dflt;
    }

    /** Seed times are days from today (10:00 UTC); they become ISO-8601 texts. */
    static Map<String, Object> dated(Map<String, Object> m) {
        m.replaceAll((k, v) -> (k.endsWith("_at") || k.equals("from") || k.equals("to")) && v instanceof Number
                ? LocalDate.now(ZoneOffset.UTC).atTime(10, 0).atOffset(ZoneOffset.UTC)
                    .plusMinutes(Math.round(((Number) v).doubleValue() * 1440))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")) : v);
        return m;
    }

    static Map<Integer, Map<String, Object>> byId(Map<String, Object> seed, String key) {
        Map<Integer, Map<String, Object>> out = new LinkedHashMap<>();
        for (Object o : list(seed.get(key))) out.put(num(obj(o).get("id")), obj(o));
        return out;
    }

    static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, m.get(k));
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    @SuppressWarnings("unchecked") static Map<String, Object> obj(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked") static List<Object> list(Object o) { return o == null ? List.of() : (List<Object>) o; }
    static int num(Object o) { return ((Number) o).intValue(); }
    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
    static String encode(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8).replace("%2C", ",").replace("%3A", ":");
    }

    /** Writes JSON; a text starting with "/" is a path on this server and goes out as an absolute URL. */
    String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    void write(StringBuilder sb, Object o) {
        if (o instanceof Map) {
            sb.append('{');
            obj(o).forEach((k, v) -> {
                if (sb.charAt(sb.length() - 1) != '{') sb.append(',');
                write(sb, k);
                sb.append(':');
                write(sb, v);
            });
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            for (Object v : list(o)) { if (sb.charAt(sb.length() - 1) != '[') sb.append(','); write(sb, v); }
            sb.append(']');
        } else if (o instanceof String) {
            String s = (String) o;
            sb.append('"');
            for (char c : (s.startsWith("/") ? base + s : s).toCharArray())
                sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            sb.append('"');
        } else if (o instanceof Double && (Double) o % 1 == 0) sb.append(((Double) o).longValue());
        else sb.append(o);
    }

    /** Reads the seed file's JSON: objects, arrays, texts, numbers (as Double), true, false, null. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object value() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                boolean isObj = c == '{';
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                i++;
                while (true) {
                    while (Character.isWhitespace(s.charAt(i))) i++;
                    if (s.charAt(i) == (isObj ? '}' : ']')) { i++; return isObj ? m : l; }
                    if (s.charAt(i) == ',') { i++; continue; }
                    if (!isObj) { l.add(value()); continue; }
                    String k = (String) value();
                    while (s.charAt(i) != ':') i++;
                    i++;
                    m.put(k, value());
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch != '\\') { sb.append(ch); continue; }
                    ch = s.charAt(++i);
                    if (ch == 'u') { sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
                    else sb.append(ch == 'n' ? '\n' : ch == 't' ? '\t' : ch);
                }
                i++;
                return sb.toString();
            }
            for (String w : new String[] {"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w.equals("true")); }
            int start = i;
            while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
            return Double.valueOf(s.substring(start, i));
        }
    }
}
