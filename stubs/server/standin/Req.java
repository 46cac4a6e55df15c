// Part of the local stand-in for the app's servers (see StandInServer): one request as the routes
// see it, and the few kinds of answer they give.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A received request: method, target host, path without query, the query and form values in one
 * map, and the body as text. The static methods build the answers.
 */
final class Req {

    /** Writes nulls too, so an envelope's "data":null is sent as the real services send it. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final String method;
    final String host;
    final String path;
    /** Path with its query, as the request line names it. */
    final String target;
    final String body;
    final String spId;
    final String sign;
    final Map<String, String> params = new LinkedHashMap<>();

    Req(RecordedRequest r) {
        method = r.getMethod();
        host = StandIn.host(r);
        target = StandIn.path(r);
        int q = target.indexOf('?');
        path = q < 0 ? target : target.substring(0, q);
        body = r.getBody().readUtf8();
        spId = r.getHeader("spId");
        sign = r.getHeader("sign");
        if (q >= 0) {
            parseForm(target.substring(q + 1));
        }
        String type = r.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body);
        }
    }

    private void parseForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** A form or query value; "" when absent (the app leaves out values it has not got). */
    String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** A form value as a positive number, or the fallback when absent or not a number. */
    int getInt(String name, int fallback) {
        try {
            int v = Integer.parseInt(get(name).trim());
            return v > 0 ? v : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The CMS envelope (BaseResponse): {"code":0,"msg":"ok","data":data}. */
    static MockResponse ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("data", data);
        return json(m);
    }

    /** The envelope of a refusal: a non-zero code and a message the app may show. */
    static MockResponse fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return json(m);
    }

    static MockResponse json(Object value) {
        return text("application/json; charset=utf-8", GSON.toJson(value));
    }

    static MockResponse text(String contentType, String text) {
        return bytes(contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A body with its Content-Length (MockWebServer sets it from the buffer). */
    static MockResponse bytes(String contentType, byte[] data) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", contentType)
                .setBody(new Buffer().write(data));
    }

    static MockResponse notFound() {
        return new MockResponse().setResponseCode(404).setHeader("Content-Type", "text/plain")
                .setBody("404 not found (stand-in)\n");
    }

    /** An ordered map from name/value pairs: the JSON objects of the answers. */
    static Map<String, Object> obj(Object... nameValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < nameValues.length; i += 2) {
            m.put((String) nameValues[i], nameValues[i + 1]);
        }
        return m;
    }

    /**
     * One page of a list as the paged endpoints answer: {pageNumber, pageSize, totalNum (the page
     * count, which the app compares with pageNumber), totalRow, listKey: items of that page}.
     */
    static Map<String, Object> page(Req q, List<?> items, String listKey) {
        int size = q.getInt("pageSize", 100);
        int page = q.getInt("pageNumber", 1);
        int from = (int) Math.min(items.size(), (long) (page - 1) * size);
        int to = (int) Math.min(items.size(), (long) page * size);
        return obj("pageNumber", page, "pageSize", size, "totalNum", (items.size() + size - 1) / size,
                "totalRow", items.size(), listKey, new ArrayList<>(items.subList(from, to)));
    }
}
