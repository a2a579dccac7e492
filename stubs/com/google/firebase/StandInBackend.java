// Stand-in for the Firebase servers: one in-process server behind the stand-ins of Realtime Database,
// Firestore, Auth, Cloud Functions, Remote Config and Cloud Messaging. It loads once, lazily, from the
// JSON file named by the system property "khaabarwala.data":
//   {"database":     {Realtime Database tree; an array reads as children "0", "1", ...},
//    "firestore":    {"PartnerShop/S001/ShortHistory/2026-12": {fields}, ...},
//    "remoteConfig": {"shop_version_code": 1},
//    "accounts":     {"<email>": {"password": "...", "phone": "+91..."}}}
// Whole numbers read as Long, others as Double. In a Firestore document a JSON array reads as an
// ArrayList, and an object {"_seconds": s, "_nanoseconds": n} (nanoseconds optional) as a Timestamp.
// Replies, task results and listener calls are posted on the main looper, never run inside the call.
// An OTP goes out as a log line with tag SMS_TAG whose message starts with the six digits.
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("unchecked")
public class StandInBackend {

    public static final String SMS_TAG = "StandInSms";
    public static final int OTP_DAILY_LIMIT = 5;
    private static final String PASSWORD_PREFIX = "YOUR_PASSWORD_PREFIX";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Firebase's key order: 32-bit integer keys first, by value, then the others as text. */
    private static final Comparator<String> KEYS = (a, b) -> {
        Long x = intKey(a), y = intKey(b);
        if (x != null && y != null) return Long.compare(x, y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private static boolean loaded;
    private static Object tree;
    private static Map<String, Map<String, Object>> documents;
    private static Map<String, Object> config;
    private static Map<String, String[]> accounts;  // email -> {password, phone}
    private static String user;                      // signed-in email
    private static Map<String, String> grants;       // email -> shop id carried by its token
    private static Map<String, Integer> otpCounts;   // day|phone -> OTPs sent
    private static Map<String, String[]> otps;       // phone -> {otp, resend key}
    private static Set<String> topics;
    private static List<Object[]> listeners;         // {path, Runnable delivering the snapshot, listener}
    private static Set<String> denied;               // database or Firestore paths, function names
    private static Map<Class<?>, Object> singles = new HashMap<>();

    // ---- test-facing ----

    /** Drops all state; the next use reloads the data file. */
    public static void reset() {
        loaded = false;
        singles.clear();
    }

    /** The plain value at a Realtime Database path: Map, String, Long, Double, Boolean or null. */
    public static Object read(String path) {
        load();
        Object v = tree;
        for (String s : segments(path)) v = v instanceof Map ? ((Map<?, ?>) v).get(s) : null;
        return copy(v);
    }

    /** Sets (null removes) the value at a path and notifies the listeners, as the app's writes do. */
    public static void write(String path, Object value) {
        load();
        tree = put(tree, segments(path), 0, plain(value, false));
        changed(path);
    }

    public static void putDocument(String path, Map<String, Object> fields) {
        load();
        documents.put(path, (Map<String, Object>) plain(fields, true));
    }

    public static void putConfig(String key, Object value) {
        load();
        config.put(key, value);
    }

    /**
     * Refuses from now on, as the server's rules or a lost connection would, every database read,
     * listener and write at or below a path, every Firestore read at or below it, or the calls of a
     * function of that name.
     */
    public static void deny(String pathOrFunction) {
        load();
        denied.add(clean(pathOrFunction));
    }

    public static Set<String> topics() {
        load();
        return topics;
    }

    // ---- used by the stand-in client classes ----

    public static void load() {
        if (loaded) return;
        tree = null;
        documents = new HashMap<>();
        config = new HashMap<>();
        accounts = new HashMap<>();
        user = null;
        grants = new HashMap<>();
        otpCounts = new HashMap<>();
        otps = new HashMap<>();
        topics = new HashSet<>();
        listeners = new ArrayList<>();
        denied = new HashSet<>();
        loaded = true;
        String file = System.getProperty("khaabarwala.data");
        if (file == null) return;
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
            tree = plain(root.opt("database"), false);
            JSONObject docs = root.optJSONObject("firestore");
            for (Iterator<String> it = docs == null ? null : docs.keys(); it != null && it.hasNext(); ) {
                String k = it.next();
                documents.put(k, (Map<String, Object>) plain(docs.get(k), true));
            }
            Object rc = plain(root.opt("remoteConfig"), true);
            if (rc != null) config.putAll((Map<String, Object>) rc);
            JSONObject acc = root.optJSONObject("accounts");
            for (Iterator<String> it = acc == null ? null : acc.keys(); it != null && it.hasNext(); ) {
                String k = it.next();
                accounts.put(k, new String[]{acc.getJSONObject(k).getString("password"), acc.getJSONObject(k).getString("phone")});
            }
        } catch (Exception e) {
            throw new RuntimeException("Stand-in backend: cannot load " + file, e);
        }
    }

    public static <T> T single(Class<T> type, Supplier<T> make) {
        return type.cast(singles.computeIfAbsent(type, t -> make.get()));
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A task completed by a later main-looper turn with the work's result or its exception. */
    public static <T> Task<T> later(Callable<T> work) {
        TaskCompletionSource<T> done = new TaskCompletionSource<>();
        post(() -> {
            try {
                done.setResult(work.call());
            } catch (Exception e) {
                done.setException(e);
            }
        });
        return done.getTask();
    }

    /** True where deny named the path, one above it, or (for a function) its name. */
    public static boolean denied(String path) {
        load();
        String p = clean(path);
        for (String d : denied) if (p.equals(d) || p.startsWith(d + "/")) return true;
        return false;
    }

    /**
     * Keeps a listener on a path: it is delivered now and after each write above, at or below it,
     * until unlisten drops it; a delivery still waiting then is not made.
     */
    public static void listen(String path, Object listener, Runnable deliver) {
        load();
        Object[] l = {clean(path), null, listener};
        l[1] = (Runnable) () -> {
            if (listeners.contains(l)) deliver.run();
        };
        listeners.add(l);
        post((Runnable) l[1]);
    }

    public static void unlisten(Object listener) {
        load();
        listeners.removeIf(l -> l[2] == listener);
    }

    /** Applies the children of values under path, then notifies once. */
    public static void update(String path, Map<String, Object> values) {
        load();
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String p = clean(path + "/" + e.getKey());
            tree = put(tree, segments(p), 0, plain(e.getValue(), false));
            paths.add(p);
        }
        changed(paths.toArray(new String[0]));
    }

    public static String signIn(String email, String password) throws Exception {
        load();
        String[] a = accounts.get(email);
        if (a == null) throw new Exception("There is no user record corresponding to this identifier.");
        if (!a[0].equals(password)) throw new Exception("The password is invalid.");
        user = email;
        return a[1];
    }

    public static String currentPhone() {
        load();
        return user == null ? null : accounts.get(user)[1];
    }

    public static void signOut() {
        load();
        user = null;
    }

    public static Map<String, Object> document(String path) throws Exception {
        load();
        if (user == null || !grants.containsKey(user) || denied(path))
            throw new Exception("PERMISSION_DENIED: Missing or insufficient permissions.");
        Map<String, Object> d = documents.get(path);
        return d == null ? null : new HashMap<>(d);
    }

    public static Map<String, Object> remoteConfig() {
        load();
        return new HashMap<>(config);
    }

    public static HashMap<String, Object> call(String name, Map<?, ?> data) throws Exception {
        load();
        if (denied(name)) throw new Exception("UNAVAILABLE: the function could not be reached");
        String phone = String.valueOf(data.get("phone"));
        HashMap<String, Object> reply = new HashMap<>();
        switch (name) {
            case "khaabarwala_shop_login": {
                if (!(read("AppShopLogin/" + phone) instanceof Map)) {
                    reply.put("status", false);
                    reply.put("error", "phone");
                    return reply;
                }
                String otp = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
                if (!sms(phone, otp)) {
                    reply.put("status", false);
                    reply.put("error", "block");
                    return reply;
                }
                String number = String.valueOf(100000000 + RANDOM.nextInt(900000000));
                String resendKey = Long.toHexString(RANDOM.nextLong());
                accounts.put(phone + "@m.shopapp.example", new String[]{PASSWORD_PREFIX + number, "+91" + phone});
                otps.put(phone, new String[]{otp, resendKey});
                reply.put("status", true);
                reply.put("loginKey", encrypt(number, otp));
                reply.put("resendKey", resendKey);
                return reply;
            }
            case "khaabarwala_shop_login_resend": {
                String[] o = otps.get(phone);
                reply.put("status", o != null && o[1].equals(data.get("resendKey")) && sms(phone, o[0]));
                return reply;
            }
            case "khaabarwala_shop_token": {
                if (user == null) throw new Exception("UNAUTHENTICATED: sign in first");
                Object shop = read("AppShopLogin/" + phone + "/0");
                boolean own = ("+91" + phone).equals(accounts.get(user)[1]) && shop != null;
                if (own) grants.put(user, (String) shop);
                reply.put("status", own);
                return reply;
            }
            case "wala_shop_order_status": {
                String order = "AppOrders/" + data.get("service_id") + "/" + data.get("order_id");
                Object shop = read(order + "/h");
                if (shop == null || !shop.equals(data.get("shop_id")))
                    throw new Exception("NOT_FOUND: no such order of this shop");
                write(order + "/b", data.get("status_code"));
                reply.put("status", true);
                return reply;
            }
            default:
                throw new Exception("NOT_FOUND: no function " + name);
        }
    }

    public static void subscribe(String topic) {
        load();
        topics.add(topic);
    }

    // ---- internals ----

    private static boolean sms(String phone, String otp) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + "|" + phone;
        if (otpCounts.merge(day, 1, Integer::sum) > OTP_DAILY_LIMIT) return false;
        Log.i(SMS_TAG, otp + " is your login OTP, sent to +91" + phone);
        return true;
    }

    /** AES-GCM with the SHA-256 of the OTP as key; Base64 of a random 12-byte IV and the ciphertext. */
    private static String encrypt(String number, String otp) throws Exception {
        byte[] iv = new byte[12];
        RANDOM.nextBytes(iv);
        byte[] key = MessageDigest.getInstance("SHA-256").digest(otp.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(number.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[12 + sealed.length];
        System.arraycopy(iv, 0, out, 0, 12);
        System.arraycopy(sealed, 0, out, 12, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private static void changed(String... paths) {
        for (Object[] l : new ArrayList<>(listeners)) {
            String p = (String) l[0];
            for (String w : paths) {
                w = clean(w);
                if (p.isEmpty() || w.isEmpty() || p.equals(w) || p.startsWith(w + "/") || w.startsWith(p + "/")) {
                    post((Runnable) l[1]);
                    break;
                }
            }
        }
    }

    /** Sets value at segs[i..] below node; returns the new node, null once it holds nothing. */
    private static Object put(Object node, List<String> segs, int i, Object value) {
        if (i == segs.size()) return value;
        Map<String, Object> m = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEYS);
        Object c = put(m.get(segs.get(i)), segs, i + 1, value);
        if (c == null) m.remove(segs.get(i));
        else m.put(segs.get(i), c);
        return m.isEmpty() ? null : m;
    }

    /** JSON or app values as stored: tree maps sorted by key (doc false) or document values (doc true). */
    private static Object plain(Object v, boolean doc) {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            if (doc && o.has("_seconds")) return new Timestamp(o.optLong("_seconds"), o.optInt("_nanoseconds"));
            Map<String, Object> m = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, o.opt(k));
            }
            v = m;
        }
        if (v instanceof JSONArray) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) l.add(((JSONArray) v).opt(i));
            v = l;
        }
        if (v == null || v == JSONObject.NULL) return null;
        if (v instanceof List && !doc) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < ((List<?>) v).size(); i++) m.put(String.valueOf(i), ((List<?>) v).get(i));
            v = m;
        }
        if (v instanceof List) {
            ArrayList<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(plain(o, true));
            return l;
        }
        if (v instanceof Map) {
            Map<String, Object> m = doc ? new HashMap<>() : new TreeMap<>(KEYS);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object c = plain(e.getValue(), doc);
                if (c != null || doc) m.put(String.valueOf(e.getKey()), c);
            }
            return m.isEmpty() && !doc ? null : m;
        }
        if (v instanceof Float || v instanceof Double || v instanceof java.math.BigDecimal) {
            double d = ((Number) v).doubleValue();
            return !doc && d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof String || v instanceof Boolean || v instanceof Timestamp) return v;
        throw new IllegalArgumentException("Stand-in backend cannot store " + v.getClass());
    }

    private static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put((String) e.getKey(), copy(e.getValue()));
        return m;
    }

    private static String clean(String path) {
        return String.join("/", segments(path));
    }

    private static List<String> segments(String path) {
        List<String> l = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) l.add(s);
        return l;
    }

    private static Long intKey(String k) {
        if (!k.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long n = Long.parseLong(k);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? n : null;
    }
}
