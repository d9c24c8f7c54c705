/*
 * Stand-in for the app's backend (not rebuilt) and for the public services it calls (the bank-card
 * check on ccdcapi.alipay.com, dish recognition and its OAuth on aip.baidubce.com, the NLP API on
 * openapi.xfyun.cn). One HttpsServer on 127.0.0.1:443 and one HttpServer on 127.0.0.1:80 hand every
 * path of every host to Routes; stubs/hosts points the host names here and stubs/trust.p12 trusts
 * the certificate in stubs/server.p12. State lives in memory, content lists come from
 * stubs/server/seed.json.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.RuntimeMBeanException;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubBackend {
    /** Folder holding server.p12 and server/seed.json; the tests and the start command run from the project root. */
    static final String DIR = System.getProperty("stub.dir", "stubs");
    /** Loopback address to listen on; stubs/hosts names it (a run with its own hosts file may pick another). */
    static final String HOST = System.getProperty("stub.host", "127.0.0.1");
    private static final char[] PASS = "stubpass".toCharArray();
    /**
     * Robolectric may load this class once per sandbox class loader: the first loader to start()
     * registers its entry under this name in the JVM-wide MBean server, and every loader's static
     * calls go through that entry (JDK types only), all under one interned-string lock.
     */
    private static final String LOCK = "stubserver.StubBackend";
    private static final ObjectName NAME;
    private static HttpServer https, http;
    private static Routes routes;

    static {
        try {
            NAME = new ObjectName("stubserver:type=StubBackend");
        } catch (MalformedObjectNameException e) {
            throw new IllegalStateException(e);
        }
    }

    private StubBackend() {
    }

    /** Starts both servers once per JVM; later calls, from any class loader, do nothing. */
    public static void start() {
        synchronized (LOCK) {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            if (mbs.isRegistered(NAME)) return;
            HttpsServer s = null;
            HttpServer p = null;
            try {
                routes = new Routes(seed());
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(DIR + "/server.p12")) {
                    ks.load(in, PASS);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
                kmf.init(ks, PASS);
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(kmf.getKeyManagers(), null, null);
                s = HttpsServer.create(new InetSocketAddress(HOST, 443), 0);
                s.setHttpsConfigurator(new HttpsConfigurator(ctx));
                p = HttpServer.create(new InetSocketAddress(HOST, 80), 0);
                for (HttpServer x : new HttpServer[]{s, p}) {
                    x.createContext("/", StubBackend::handle);
                    x.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "stub-backend");
                        t.setDaemon(true);
                        return t;
                    }));
                    x.start();
                }
                https = s;
                http = p;
                mbs.registerMBean(new Entry(), NAME);
                log("listening on " + HOST + ":443 (https) and " + HOST + ":80 (http)");
            } catch (Exception e) {
                if (s != null) s.stop(0);
                if (p != null) p.stop(0);
                throw new IllegalStateException("stand-in backend did not start: " + e, e);
            }
        }
    }

    /** Stops both servers (a later start() starts afresh). */
    public static void stop() {
        synchronized (LOCK) {
            if (ManagementFactory.getPlatformMBeanServer().isRegistered(NAME)) api("stop");
        }
    }

    /** Forgets all state (users, tokens, codes, orders, posts...) and reads the seed again. */
    public static void reset() {
        api("reset");
    }

    public static void main(String[] args) {
        start();
        log("stand-in backend running; SMS codes are printed here. Ctrl-C stops it.");
    }

    // ---- what tests may read or hand over ----

    /** The last SMS code this server issued to the phone and not yet used, or null. */
    public static String lastSmsCode(String phone) {
        return (String) api("lastSmsCode", phone);
    }

    /** Sets the version both update descriptors announce. */
    public static void setUpdateVersion(int code, String name) {
        api("setUpdateVersion", code, name);
    }

    /** Logs the phone's user in (creating it) as an SMS login would, and returns the new token. */
    public static String tokenFor(String phone) {
        return (String) api("tokenFor", phone);
    }

    /** The user id a token belongs to, or -1. */
    public static int userId(String token) {
        return (Integer) api("userId", token);
    }

    /** The id of the newest order (shop, audio or test), or -1. */
    public static int lastOrderId() {
        return (Integer) api("lastOrderId");
    }

    /** Test-only: what a payment notice would do. The pay stand-in itself never pays anything. */
    public static void payOrder(int orderId) {
        api("payOrder", orderId);
    }

    /** Test-only: marks a paid shop order shipped. */
    public static void shipOrder(int orderId) {
        api("shipOrder", orderId);
    }

    /** Sets a user's balance and points. */
    public static void setWallet(String token, String money, int integral) {
        api("setWallet", token, money, integral);
    }

    /**
     * Hands a user a step record ("steps": step_count, today) or a run record ("runs": calorie,
     * distance, speed, start_time, strat_point, end_point); step_list and run_list page them.
     */
    public static void addRecord(String token, String kind, Map<String, Object> record) {
        api("addRecord", token, kind, new LinkedHashMap<>(record));
    }

    /** The accounts the consult tab asked an agent for (im/pick), in order. */
    @SuppressWarnings("unchecked")
    public static List<String> imPicks() {
        return (List<String>) api("imPicks");
    }

    private static Object api(String op, Object... args) {
        try {
            return ManagementFactory.getPlatformMBeanServer().invoke(NAME, op, args, null);
        } catch (RuntimeMBeanException e) {
            throw e.getTargetException();
        } catch (InstanceNotFoundException e) {
            throw new IllegalStateException("stand-in backend not started");
        } catch (JMException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs in the loader that started the servers. */
    @SuppressWarnings("unchecked")
    private static Object call(String op, Object[] a) {
        synchronized (LOCK) {
            switch (op) {
                case "stop":
                    https.stop(0);
                    http.stop(0);
                    https = http = null;
                    try {
                        ManagementFactory.getPlatformMBeanServer().unregisterMBean(NAME);
                    } catch (JMException e) {
                        throw new IllegalStateException(e);
                    }
                    return null;
                case "reset":
                    routes = new Routes(seed());
                    return null;
                case "lastSmsCode":
                    return routes.sms.get((String) a[0]);
                case "setUpdateVersion":
                    routes.update.put("ver_code", a[0]);
                    routes.update.put("ver_name", a[1]);
                    return null;
                case "tokenFor":
                    return routes.token(routes.userByPhone((String) a[0], true));
                case "userId":
                    Integer id = routes.tokens.get((String) a[0]);
                    return id == null ? -1 : id;
                case "lastOrderId":
                    return routes.orders.isEmpty() ? -1 : routes.orders.get(routes.orders.size() - 1).getIntValue("order_id");
                case "payOrder":
                    routes.pay(routes.order((Integer) a[0]));
                    return null;
                case "shipOrder":
                    JSONObject o = routes.order((Integer) a[0]);
                    o.put("shipping_status", 2);
                    o.put("shipping_code", "SF" + (100000000 + o.getIntValue("order_id")));
                    o.put("shipping_coding", "shunfeng");
                    return null;
                case "setWallet":
                    JSONObject u = routes.acct((String) a[0]).u;
                    u.put("money", a[1]);
                    u.put("integral", String.valueOf(a[2]));
                    return null;
                case "addRecord":
                    Routes.Acct acct = routes.acct((String) a[0]);
                    ("runs".equals(a[1]) ? acct.runs : acct.steps).add(new JSONObject((Map<String, Object>) a[2]));
                    return null;
                case "imPicks":
                    return new ArrayList<>(routes.picks);
                default:
                    throw new IllegalArgumentException("no such call: " + op);
            }
        }
    }

    /** The JVM-wide entry other class loaders reach. */
    private static final class Entry implements DynamicMBean {
        @Override
        public Object invoke(String op, Object[] params, String[] signature) {
            return call(op, params);
        }

        @Override
        public MBeanInfo getMBeanInfo() {
            return new MBeanInfo(Entry.class.getName(), "stand-in backend", null, null, null, null);
        }

        @Override
        public Object getAttribute(String name) throws AttributeNotFoundException {
            throw new AttributeNotFoundException(name);
        }

        @Override
        public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
            throw new AttributeNotFoundException(attribute.getName());
        }

        @Override
        public AttributeList getAttributes(String[] names) {
            return new AttributeList();
        }

        @Override
        public AttributeList setAttributes(AttributeList attributes) {
            return new AttributeList();
        }
    }

    // ---- plumbing ----

    static void log(String s) {
        System.out.println("[stub-backend] " + s);
    }

    static JSONObject seed() {
        try {
            return JSON.parseObject(new String(Files.readAllBytes(Paths.get(DIR, "server", "seed.json")), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("no seed: " + e, e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Resp r;
        Req q = null;
        try {
            q = new Req(ex);
            Object o;
            synchronized (LOCK) {
                o = routes.route(q);
            }
            r = o instanceof Resp ? (Resp) o : o instanceof String ? Resp.text(200, (String) o) : Resp.json(200, o);
        } catch (Exception e) {
            e.printStackTrace();
            r = Resp.json(500, Routes.err("服务器错误：" + e));
        }
        log(ex.getRequestMethod() + " " + (q == null ? "" : q.host) + ex.getRequestURI() + " -> " + r.code);
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) ex.getResponseBody().write(r.body);
        ex.close();
    }

    /** One answer: status code, content type, bytes. */
    static final class Resp {
        final int code;
        final String type;
        final byte[] body;

        Resp(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Resp json(int code, Object o) {
            return new Resp(code, "application/json;charset=utf-8",
                    JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        }

        static Resp text(int code, String s) {
            return new Resp(code, "text/plain;charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An uploaded file part. */
    static final class Upload {
        final String name, type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: query and form/multipart/JSON body parameters merged, files, raw body, token. */
    static final class Req {
        final String method, host, path, raw, token;
        final Headers headers;
        final Map<String, List<String>> p = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            String h = headers.getFirst("Host");
            host = h == null ? "localhost" : h.replaceFirst(":\\d+$", "");
            path = ex.getRequestURI().getPath();
            form(ex.getRequestURI().getRawQuery());
            byte[] b = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(headers.getFirst("Content-Type"));
            String body = "";
            if (ct.toLowerCase().startsWith("multipart/")) {
                multipart(b, ct);
            } else {
                body = new String(b, StandardCharsets.UTF_8);
                if (ct.toLowerCase().contains("x-www-form-urlencoded")) form(body);
                else if (body.trim().startsWith("{")) json(body);
            }
            raw = body;
            String t = headers.getFirst("Authorization");
            token = t == null || t.trim().isEmpty() ? null : t.trim();
        }

        String s(String k) {
            List<String> v = p.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        /** The parameter as an int, def when absent or not a number. */
        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        boolean has(String k) {
            String v = s(k);
            return v != null && !v.trim().isEmpty();
        }

        private void add(String k, String v) {
            p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                add(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private void json(String s) {
            try {
                for (Map.Entry<String, Object> e : JSON.parseObject(s).entrySet())
                    add(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            } catch (RuntimeException ignored) {
                // not JSON after all: only the raw body is kept
            }
        }

        private void multipart(byte[] b, String ct) {
            Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(ct);
            if (!m.find()) return;
            byte[] sep = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int i = indexOf(b, sep, 0);
            while (i >= 0) {
                int s = i + sep.length;
                if (s + 1 < b.length && b[s] == '-' && b[s + 1] == '-') break;
                s += 2;
                int next = indexOf(b, sep, s);
                int he = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), s);
                if (next < 0 || he < 0 || he > next) break;
                String head = new String(b, s, he - s, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
                String name = attr(head, "name"), file = attr(head, "filename");
                if (file != null) {
                    Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                    files.add(new Upload(file, t.find() ? t.group(1).trim() : "application/octet-stream", content));
                } else if (name != null) {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
                i = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] b, byte[] x, int from) {
            outer:
            for (int i = Math.max(0, from); i <= b.length - x.length; i++) {
                for (int j = 0; j < x.length; j++) if (b[i + j] != x[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
