import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;

/**
 * Local stand-in for the app's own HTTP backend (which is not to be had): every path of
 * com.xp.im.http.apiService, with state in memory (seeded from stubs/seed.json) and real logic:
 * accounts (each also made on prosody with the same password), profiles, rooms, red packets,
 * transfers, withdrawals, bank cards, pay passwords and uploads. Answers are {code, msg, data},
 * code 0 = success. What no server here can do is a plain stand-in:
 * - text messages: a code that would be texted is written to this server's log
 *   ("SMS code for 13800000000: 123456"), as is any invitation text;
 * - payments: recharge orders via Alipay, WeChat or card stay unpaid, the balance is unchanged;
 *   Alipay sign-in answers not completed; the RongCloud token is a local random one;
 * - red-packet games: no game rules; the settings the app reads back are kept and game packets
 *   are split into plain random shares; there is no red-packet rain;
 * - the "sign" header is not checked; money moves check the session token (from slelectTokenByUser)
 *   and the pay password (3DES-sealed, or salted with the device id and "timestamp" header).
 */
public class ImServer {
    interface H { Object run(Q q) throws Exception; }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A request: path, merged parameters (query, form, JSON "data", multipart fields, path vars), files. */
    static class Q {
        String method, path, ts = "";
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String s(String k, String def) { String v = s(k); return v.isEmpty() ? def : v; }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (Exception e) { return def; } }
    }

    static class Raw { String type; byte[] data; Raw(String t, byte[] d) { type = t; data = d; } }

    static final String HOST = "im.local";
    static final Map<String, H> EXACT = new HashMap<>();
    static final List<Object[]> PATTERNS = new ArrayList<>();
    static final Random RND = new SecureRandom();
    static String base, runDir, stubs;
    static PrivateKey rsaKey;

    static final Map<String, JSONObject> users = new LinkedHashMap<>();
    static final Map<String, JSONObject> rooms = new LinkedHashMap<>();
    static final Map<String, JSONObject> packs = new LinkedHashMap<>();
    static final Map<String, JSONObject> transfers = new LinkedHashMap<>();
    static final Map<String, JSONObject> orders = new LinkedHashMap<>();
    static final List<JSONObject> ledger = new ArrayList<>();
    static final List<JSONObject> validations = new ArrayList<>();
    static final List<JSONObject> loginRecords = new ArrayList<>();
    static final Map<String, String> codes = new HashMap<>(), imgCodes = new HashMap<>(), msgPush = new HashMap<>();
    static JSONObject config = new JSONObject();
    static int seq = 1000;

    static void on(String path, H h) {
        if (!path.contains("{")) { EXACT.put(path, h); return; }
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        while (m.find()) names.add(m.group(1));
        PATTERNS.add(new Object[]{Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]+)")), names, h});
    }

    // ---------------------------------------------------------------- answers and helpers

    static JSONObject ok(Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", 0); r.put("msg", "success"); r.put("data", data);
        return r;
    }
    static JSONObject ok() { return ok(null); }
    static Fail fail(int code, String msg) { return new Fail(code, msg); }
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, src.get(k));
        return o;
    }
    static String now() { return String.valueOf(System.currentTimeMillis()); }
    static String next() { return String.valueOf(++seq); }
    static String digits(int n) { StringBuilder b = new StringBuilder(); while (b.length() < n) b.append(RND.nextInt(10)); return b.toString(); }
    static String dec(String s) { try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; } }
    static String uname(String s) { s = s == null ? "" : s.trim(); int i = s.indexOf('@'); if (i >= 0) s = s.substring(0, i); i = s.indexOf('/'); return i >= 0 ? s.substring(0, i) : s; }
    static String jid(String u) { return u + "@" + HOST; }
    static List<String> split(String s) {
        return Arrays.stream(s.split("[,;\\s]+")).map(ImServer::uname).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }
    static <T> List<T> page(List<T> all, Q q, String pageKey, String sizeKey) {
        int size = Math.max(1, q.i(sizeKey, 20)), from = (Math.max(1, q.i(pageKey, 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    static BigDecimal amount(String s) {
        try {
            BigDecimal b = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
            if (b.signum() > 0) return b;
        } catch (Exception ignored) { }
        throw fail(10031, "金额不正确");
    }
    static BigDecimal balance(JSONObject u) { BigDecimal b = u.getBigDecimal("balance"); return b == null ? BigDecimal.ZERO : b; }
    /** Adds delta to the balance; a debit beyond the balance fails. */
    static void move(JSONObject u, BigDecimal delta) {
        BigDecimal b = balance(u).add(delta);
        if (b.signum() < 0) throw fail(10030, "余额不足");
        u.put("balance", b.setScale(2, RoundingMode.HALF_UP));
    }
    /** One account record; code is the record list type the app asks for (0 lists all). */
    static void record(JSONObject u, String code, String name, String tradeType, String incomePay, BigDecimal amt, String remark) {
        ledger.add(obj("user", u.getString("username"), "code", code, "name", name, "tradeType", tradeType, "incomePay", incomePay,
                "amount", money(amt), "accountBalance", money(balance(u)), "remark", remark, "createDate", now()));
    }

    // ---------------------------------------------------------------- users

    static JSONObject findUser(String name) {
        String n = uname(name);
        JSONObject u = users.get(n);
        return u != null ? u : byMobile(n);
    }
    static JSONObject user(String name) {
        JSONObject u = findUser(name);
        if (u == null) throw fail(10001, "用户不存在");
        return u;
    }
    static JSONObject byMobile(String m) {
        if (m == null || m.isEmpty()) return null;
        for (JSONObject u : users.values()) if (m.equals(u.getString("mobile"))) return u;
        return null;
    }
    static JSONObject caller(Q q) { return user(q.s("username", q.s("user"))); }
    /** The caller, whose session token must be the one given at login. */
    static JSONObject authed(Q q) {
        JSONObject u = caller(q);
        String t = q.s("token");
        if (t.isEmpty() || !t.equals(u.getString("token"))) throw fail(10002, "登录已失效，请重新登录");
        return u;
    }
    static JSONObject newUser(String username, String password, String mobile) {
        if (!username.matches("[A-Za-z0-9_.\\-]{1,40}")) throw fail(10012, "账号格式不正确");
        if (users.containsKey(username)) throw fail(10010, "该账号已注册");
        if (password == null || password.isEmpty()) throw fail(10013, "密码不能为空");
        String ref;
        do { ref = digits(6); } while (byField("referralCode", ref) != null);
        JSONObject u = obj("username", username, "password", password, "mobile", mobile == null ? "" : mobile, "nickName", username,
                "pic", "", "realName", "", "gender", "", "region", "", "openId", "", "qqId", "", "payPwd", "", "init", "0",
                "msgDetail", "1", "referralCode", ref, "parentReferralCode", "", "balance", BigDecimal.ZERO.setScale(2), "dbbalance", 0,
                "cards", new JSONArray(), "alipay", "", "alipayName", "", "creationDate", now());
        users.put(username, u);
        xmppAccount(username, password);
        return u;
    }
    static JSONObject byField(String k, String v) {
        for (JSONObject u : users.values()) if (v.equals(u.getString(k))) return u;
        return null;
    }
    static boolean passwordOk(JSONObject u, String given) {
        String p = u.getString("password");
        if (p.equals(given) || md5(p).equalsIgnoreCase(given)) return true;
        String plain;
        try { plain = open3des(given); } catch (Fail f) { plain = given; }
        if (p.equals(plain)) return true;
        // The account store is shared with XMPP: a password the app changed in-band (XEP-0077)
        // is only in prosody's SCRAM record, so it is checked there and taken over.
        if (!prosodyPasswordOk(u.getString("username"), plain)) return false;
        u.put("password", plain);
        return true;
    }
    static boolean prosodyPasswordOk(String username, String plain) {
        try {
            File f = new File(runDir, "prosody-data/" + pesc(HOST) + "/accounts/" + pesc(username) + ".dat");
            if (!f.exists()) return false;
            String t = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            Matcher salt = Pattern.compile("\\[\"salt\"\\] = \"([^\"]*)\"").matcher(t), stored = Pattern.compile("\\[\"stored_key\"\\] = \"([0-9a-f]+)\"").matcher(t),
                    it = Pattern.compile("\\[\"iteration_count\"\\] = (\\d+)").matcher(t);
            if (!salt.find() || !stored.find() || !it.find()) return false;
            byte[] salted = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new javax.crypto.spec.PBEKeySpec(plain.toCharArray(),
                    salt.group(1).getBytes(StandardCharsets.UTF_8), Integer.parseInt(it.group(1)), 160)).getEncoded();
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(salted, "HmacSHA1"));
            StringBuilder b = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("SHA-1").digest(mac.doFinal("Client Key".getBytes(StandardCharsets.UTF_8)))) b.append(String.format("%02x", x));
            return b.toString().equals(stored.group(1));
        } catch (Exception e) { return false; }
    }
    /** Makes or updates the prosody account (same name and password) through prosodyctl. */
    static void xmppAccount(String username, String password) {
        String cfg = System.getenv("PROSODY_CFG");
        if (cfg == null || cfg.isEmpty()) { System.out.println("no PROSODY_CFG: xmpp account " + username + " not made"); return; }
        try {
            Process p = new ProcessBuilder("prosodyctl", "--config", cfg, "register", username, HOST, password).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (p.waitFor() != 0) throw new IllegalStateException(out);
        } catch (Exception e) {
            throw fail(10014, "XMPP 账号创建失败: " + e.getMessage());
        }
    }
    static JSONObject profile(JSONObject u) {
        String[] r = (u.getString("region") + ",,,").split(",", -1);
        return obj("realName", u.getString("realName"), "gender", u.getString("gender"), "mobile", u.getString("mobile"),
                "region", obj("country", r[0], "province", r[1], "city", r[2]));
    }
    static String sms(JSONObject u, String mobile) {
        String code = digits(6);
        codes.put(mobile, code);
        if (u != null) codes.put(u.getString("username"), code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return code;
    }
    static void checkSms(String key, String code) {
        String c = codes.get(key);
        if (c == null || !c.equals(code)) throw fail(10015, "验证码不正确");
        codes.values().removeIf(c::equals);
    }
    /** Username and password encrypted with the server's RSA private key, for RsaUtils.decryptByPublicKey. */
    static JSONObject loginBean(JSONObject u, boolean first) throws Exception {
        return obj("username", rsa(u.getString("username")), "password", rsa(u.getString("password")), "status", String.valueOf(first));
    }
    static String rsa(String text) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, rsaKey);
        byte[] in = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int block = (((java.security.interfaces.RSAPrivateKey) rsaKey).getModulus().bitLength() + 7) / 8 - 11;
        for (int off = 0; off < in.length; off += block) out.write(c.doFinal(in, off, Math.min(block, in.length - off)));
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
    /** Opens a pay password the app sealed with com.xp.im.utils.CryptoUtils (3DES/CBC, same key and IV). */
    static String open3des(String s) {
        try {
            Cipher c = Cipher.getInstance("desede/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec("REPLACE_WITH_YOUR_3DES_KEY_24B".getBytes())),
                    new IvParameterSpec("YOUR_IV8".getBytes()));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(s.replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw fail(10022, "支付密码格式不正确");
        }
    }
    static void checkPayPwd(JSONObject u, String sealed) {
        if (u.getString("payPwd").isEmpty()) throw fail(10020, "未设置支付密码");
        if (!u.getString("payPwd").equals(open3des(sealed))) throw fail(10021, "支付密码错误");
    }
    /**
     * The red-restful calls send md5(md5(pay password) in capitals + md5(device id) + timestamp header);
     * the device ids are those the account logged in with (loginCheck, insertLoginRecord).
     */
    static void needPayPwd(JSONObject u, Q q) {
        if (u.getString("payPwd").isEmpty()) throw fail(10020, "未设置支付密码");
        String name = u.getString("username"), stored = u.getString("payPwd").toUpperCase();
        List<String> devices = loginRecords.stream().filter(r -> name.equals(r.getString("username"))).map(r -> r.getString("deviceCode"))
                .filter(d -> d != null && !d.isEmpty()).distinct().collect(Collectors.toList());
        if (devices.isEmpty()) throw fail(10024, "请重新登录后再支付");
        for (String d : devices) if (md5(stored + md5(d) + q.ts).equalsIgnoreCase(q.s("payPwd"))) return;
        throw fail(10021, "支付密码错误");
    }
    /** A DB purchase seals the pay password in "sign": 3DES(username + productId + 3DES(password)). */
    static void dbPayPwd(JSONObject u, Q q) {
        if (u.getString("payPwd").isEmpty()) throw fail(10020, "未设置支付密码");
        String s = open3des(q.s("sign")), head = u.getString("username") + q.s("productId");
        if (!s.startsWith(head) || !u.getString("payPwd").equalsIgnoreCase(md5(open3des(s.substring(head.length()))))) throw fail(10021, "支付密码错误");
    }
    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---------------------------------------------------------------- rooms

    /**
     * A room by name, jid, roomId or roomMark; a room made over XMPP is taken in on first mention.
     * Prosody's rooms are the real ones: a room destroyed there (dismissed) is gone here too.
     */
    static JSONObject room(String key) {
        String k = uname(key);
        JSONObject r = rooms.get(k);
        if (r != null) return live(r);
        for (JSONObject x : rooms.values()) if (k.equals(x.getString("roomId")) || k.equals(x.getString("roomMark"))) return live(x);
        int us = k.indexOf('_');
        JSONObject owner = us > 0 ? findUser(k.substring(0, us)) : null;
        if (owner == null || destroyed(k)) throw fail(10040, "群不存在");
        return newRoom(k, owner.getString("username"));
    }
    static JSONObject live(JSONObject r) {
        if (!destroyed(r.getString("roomName"))) return r;
        rooms.remove(r.getString("roomName"));
        throw fail(10040, "群不存在");
    }
    static boolean destroyed(String name) { return prosodyRoom(name)[3] != null; }
    /** Drops the rooms that prosody has destroyed. */
    static void prune() { rooms.values().removeIf(r -> destroyed(r.getString("roomName"))); }
    static JSONObject newRoom(String k, String owner) {
        JSONObject r;
        long mark;
        do { mark = 100000 + RND.nextInt(900000); } while (roomByMark(mark));
        r = obj("roomName", k, "roomId", next(), "roomMark", mark, "naturalName", k, "roomPic", "", "description", "", "subject", "",
                "password", "", "creationDate", System.currentTimeMillis(), "maxUsers", 200, "type", "0", "redPackAmount", "", "redPackTotle", "",
                "multiple", "", "pardon", "", "pardonBack", "", "isGag", "0", "members", new JSONObject(true), "removed", new JSONArray(), "props", new JSONObject(true));
        String[] cfg = prosodyRoom(k);
        if (cfg[0] != null) r.put("naturalName", cfg[0]);
        if (cfg[1] != null) r.put("description", cfg[1]);
        rooms.put(k, r);
        join(r, owner, "10");
        return r;
    }
    static boolean roomByMark(long m) { return rooms.values().stream().anyMatch(x -> x.getLongValue("roomMark") == m); }
    /**
     * Name, description and password from prosody's stored room config (Lua table, bytes as \ddd
     * escapes), and "destroyed" when it is the tombstone of a destroyed room.
     */
    static String[] prosodyRoom(String name) {
        String[] out = new String[4];
        try {
            File f = new File(runDir, "prosody-data/" + pesc("conference." + HOST) + "/config/" + pesc(name) + ".dat");
            if (!f.exists()) return out;
            String t = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
            String[] keys = {"name", "description", "password"};
            for (int i = 0; i < 3; i++) {
                Matcher m = Pattern.compile("\\[\"" + keys[i] + "\"\\] = \"((?:[^\"\\\\]|\\\\.)*)\"").matcher(t);
                if (m.find()) out[i] = luaString(m.group(1));
            }
            if (t.contains("[\"destroyed\"] = true")) out[3] = "destroyed";
        } catch (Exception ignored) { }
        return out;
    }
    /** Prosody's file name escaping: every byte but letters and digits as %xx. */
    static String pesc(String s) {
        StringBuilder b = new StringBuilder();
        for (byte c : s.getBytes(StandardCharsets.UTF_8)) b.append(Character.isLetterOrDigit(c) && c > 0 ? String.valueOf((char) c) : String.format("%%%02x", c & 0xff));
        return b.toString();
    }
    static String luaString(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                Matcher m = Pattern.compile("^\\d{1,3}").matcher(s.substring(i + 1));
                if (m.find()) { b.write(Integer.parseInt(m.group())); i += m.group().length(); continue; }
                c = s.charAt(++i);
                c = c == 'n' ? '\n' : c == 't' ? '\t' : c;
            }
            b.write(c);
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
    static JSONObject members(JSONObject r) { return r.getJSONObject("members"); }
    static void join(JSONObject r, String username, String aff) {
        if (findUser(username) == null) throw fail(10001, "用户不存在: " + username);
        if (!members(r).containsKey(username)) members(r).put(username, obj("affiliation", aff, "remark", "", "offlineDate", ""));
    }
    static String aff(JSONObject r, String username) {
        JSONObject m = members(r).getJSONObject(uname(username));
        return m == null ? "" : m.getString("affiliation");
    }
    static void needManager(JSONObject r, String username) {
        String a = aff(r, username);
        if (!"10".equals(a) && !"20".equals(a)) throw fail(10042, "只有群主或管理员可以操作");
    }
    /** The password is prosody's: the owner sets it over XMPP (muc#roomconfig_roomsecret). */
    static JSONObject roomView(JSONObject r) {
        JSONObject v = pick(r, "roomId", "roomName", "naturalName", "roomPic", "description", "password", "creationDate", "maxUsers", "roomMark",
                "type", "redPackAmount", "redPackTotle", "multiple", "pardonBack", "subject");
        String pw = prosodyRoom(r.getString("roomName"))[2];
        if (pw != null) v.put("password", pw);
        return v;
    }
    static void leave(JSONObject r, String username) {
        boolean owner = "10".equals(aff(r, username));
        members(r).remove(username);
        if (members(r).isEmpty()) { rooms.remove(r.getString("roomName")); return; }
        if (owner) {
            String heir = members(r).keySet().stream().filter(m -> "20".equals(aff(r, m))).findFirst().orElse(members(r).keySet().iterator().next());
            members(r).getJSONObject(heir).put("affiliation", "10");
        }
    }
    static JSONObject userBrief(String username) {
        JSONObject u = findUser(username);
        return u == null ? obj("nickName", username, "pic", "") : pick(u, "nickName", "pic");
    }
    static Object setProps(Q q, String... keys) {
        JSONObject r = room(q.s("roomId"));
        for (String k : keys) if (q.p.containsKey(k)) r.getJSONObject("props").put(k, q.s(k));
        return ok();
    }

    // ---------------------------------------------------------------- red packets

    /** Splits total into n shares (in cents, each at least 0.01) that add up to total; random when lucky. */
    static JSONArray shares(BigDecimal total, int n, boolean lucky) {
        long cents = total.movePointRight(2).longValueExact();
        if (n < 1 || n > 100) throw fail(10032, "红包个数不正确");
        if (cents < n) throw fail(10033, "单个红包金额不能少于0.01元");
        List<Long> out = new ArrayList<>();
        long left = cents;
        for (int k = n; k > 1; k--) {
            long share = lucky ? 1 + (long) (RND.nextDouble() * Math.max(1, Math.min(left - (k - 1), 2 * left / k) - 1)) : cents / n;
            out.add(share);
            left -= share;
        }
        out.add(left);
        if (lucky) Collections.shuffle(out, RND);
        JSONArray a = new JSONArray();
        for (long c : out) a.add(money(BigDecimal.valueOf(c, 2)));
        return a;
    }
    static JSONObject newPack(JSONObject sender, String to, String roomNo, BigDecimal total, int count, String type, String gametype, String remark) {
        if (!roomNo.isEmpty() && !"0".equals(roomNo) && aff(room(roomNo), sender.getString("username")).isEmpty()) throw fail(10043, "你不在该群中");
        JSONArray shares = shares(total, count, "1".equals(type) || !"0".equals(gametype));
        move(sender, total.negate());
        String id = next();
        JSONObject p = obj("id", id, "username", sender.getString("username"), "tousername", uname(to), "roomNo", uname(roomNo), "money", money(total),
                "totle", count, "type", type, "gametype", gametype, "remark", remark, "shares", shares, "records", new JSONArray(),
                "createdate", now(), "enddate", "", "isexpire", "0");
        packs.put(id, p);
        // game packets are listed under their game type (1 thunder, 2 cow, ...), plain ones as 6 sent / 7 received
        record(sender, "0".equals(gametype) ? "6" : gametype, "发红包", "SENDRED", "PAY", total, remark);
        return p;
    }
    static JSONObject pack(String id) {
        JSONObject p = packs.get(id.trim());
        if (p == null) throw fail(601, "红包不存在");
        expire(p);
        return p;
    }
    /** After 24 hours what is left goes back to the sender. */
    static void expire(JSONObject p) {
        if ("1".equals(p.getString("isexpire")) || System.currentTimeMillis() - p.getLongValue("createdate") < 24L * 3600 * 1000) return;
        p.put("isexpire", "1");
        BigDecimal left = left(p);
        p.getJSONArray("shares").clear();
        if (left.signum() > 0) {
            JSONObject s = user(p.getString("username"));
            move(s, left);
            record(s, "0", "红包退款", "REFUND", "INCOME", left, "红包过期退回");
        }
    }
    static BigDecimal left(JSONObject p) {
        return p.getJSONArray("shares").stream().map(x -> new BigDecimal(x.toString())).reduce(BigDecimal.ZERO, BigDecimal::add);
    }
    static JSONObject grabbed(JSONObject p, String username) {
        for (Object o : p.getJSONArray("records")) if (username.equals(((JSONObject) o).getString("username"))) return (JSONObject) o;
        return null;
    }
    /** Why username may not open the packet, or null when it may. */
    static Fail cannotGrab(JSONObject p, String username) {
        if (grabbed(p, username) != null) return fail(202, "你已领取过该红包");
        if ("1".equals(p.getString("isexpire"))) return fail(10045, "红包已过期");
        if (p.getJSONArray("shares").isEmpty()) return fail(10044, "手慢了，红包派完了");
        String room = p.getString("roomNo");
        if (room.isEmpty() || "0".equals(room)) {
            String to = p.getString("tousername");
            if (!to.isEmpty() && !to.equals(username)) return fail(10041, username.equals(p.getString("username")) ? "红包已发出，等待对方领取" : "该红包不是发给你的");
        } else if (aff(room(room), username).isEmpty()) return fail(10041, "你不在该群中");
        return null;
    }
    static JSONObject grab(JSONObject p, JSONObject u) {
        Fail f = cannotGrab(p, u.getString("username"));
        if (f != null) throw f;
        BigDecimal share = new BigDecimal(p.getJSONArray("shares").remove(0).toString());
        move(u, share);
        JSONObject rec = obj("username", u.getString("username"), "money", money(share), "isLuck", "0", "createDate", now());
        p.getJSONArray("records").add(rec);
        record(u, "0".equals(p.getString("gametype")) ? "7" : p.getString("gametype"), "领取红包", "RECRED", "INCOME", share, p.getString("remark"));
        if (p.getJSONArray("shares").isEmpty()) {
            p.put("enddate", now());
            JSONArray recs = p.getJSONArray("records");
            if (recs.size() > 1 && !"0".equals(p.getString("type"))) {
                recs.stream().map(o -> (JSONObject) o).max(Comparator.comparing(o -> new BigDecimal(o.getString("money")))).get().put("isLuck", "1");
            }
        }
        return rec;
    }

    // ---------------------------------------------------------------- transfers

    static JSONObject transfer(String no) {
        JSONObject t = transfers.get(no.trim());
        if (t == null) throw fail(10050, "转账不存在");
        if ("PROCESS".equals(t.getString("tradeStatus")) && System.currentTimeMillis() - t.getLongValue("createDate") > 24L * 3600 * 1000) {
            JSONObject from = user(t.getString("username"));
            move(from, t.getBigDecimal("money"));
            record(from, "4", "转账退回", "TRANSFER", "INCOME", t.getBigDecimal("money"), "转账过期退回");
            t.put("tradeStatus", "OVERDUE"); t.put("modifyDate", now());
        }
        return t;
    }
    static JSONObject newTransfer(JSONObject from, String toName, String money, boolean settled) {
        JSONObject to = user(toName);
        if (to == from) throw fail(10051, "不能转账给自己");
        BigDecimal m = amount(money);
        move(from, m.negate());
        String no = "T" + System.currentTimeMillis() + digits(3);
        JSONObject t = obj("transferNo", no, "username", from.getString("username"), "tousername", to.getString("username"), "money", m,
                "tradeStatus", "PROCESS", "createDate", now(), "modifyDate", "");
        transfers.put(no, t);
        record(from, "4", "转账给" + to.getString("nickName"), "TRANSFER", "PAY", m, no);
        if (settled) settle(t);
        return t;
    }
    static void settle(JSONObject t) {
        JSONObject to = user(t.getString("tousername"));
        move(to, t.getBigDecimal("money"));
        t.put("tradeStatus", "SUCCESS"); t.put("modifyDate", now());
        record(to, "4", "收到转账", "TRANSFER", "INCOME", t.getBigDecimal("money"), t.getString("transferNo"));
    }

    // ---------------------------------------------------------------- uploads

    static JSONObject upload(Q q) throws Exception {
        if (q.files.isEmpty()) throw fail(10060, "没有文件");
        String field = q.files.keySet().iterator().next();
        byte[] data = q.files.get(field);
        String orig = q.fileNames.getOrDefault(field, "file");
        String ext = orig.contains(".") ? orig.substring(orig.lastIndexOf('.')).replaceAll("[^.\\w]", "") : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(new File(runDir, "uploads/" + name).toPath(), data);
        String url = base + "fileServer/files/" + name;
        JSONObject img = obj("id", name, "bigImage", url, "thumbnails", url, "rawImage", url, "isRaw", q.s("isRaw", "0"),
                "createDate", now(), "rawSize", String.valueOf(data.length), "width", "", "height", "");
        try {
            BufferedImage bi = ImageIO.read(new ByteArrayInputStream(data));
            if (bi != null) { img.put("width", String.valueOf(bi.getWidth())); img.put("height", String.valueOf(bi.getHeight())); }
        } catch (Exception ignored) { }
        return obj("code", "0", "msg", "success", "url", url, "image", img);
    }

    static Raw captcha(String key) throws Exception {
        String code = digits(4);
        imgCodes.put(key, code);
        System.out.println("Captcha for " + key + ": " + code);
        BufferedImage img = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE); g.fillRect(0, 0, 100, 36);
        g.setColor(Color.DARK_GRAY); g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 14, 27);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    /** A plain web page: the title and a list of items (HTML, escaped by the caller). */
    static Raw html(String title, List<String> items) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>");
        if (items.isEmpty()) b.append("<p>暂无记录</p>");
        else b.append("<ul><li>").append(String.join("</li><li>", items)).append("</li></ul>");
        return new Raw("text/html;charset=utf-8", b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
    /** A page of the seed's "articles" (pages and notices): its title and paragraphs. */
    static Raw article(String id) {
        JSONObject a = list(config, "articles").stream().filter(x -> id.equals(x.getString("id"))).findFirst().orElseThrow(() -> fail(404, "文章不存在"));
        return html(a.getString("title"), a.getJSONArray("lines").stream().map(l -> esc(l.toString())).collect(Collectors.toList()));
    }
    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
    static String day(long millis) { return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(millis)); }

    static Raw banner(String id) throws Exception {
        JSONObject b = list(config, "banners").stream().filter(x -> id.equals(x.getString("id"))).findFirst()
                .orElseThrow(() -> fail(404, "文件不存在"));
        BufferedImage img = new BufferedImage(640, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x28d0d8)); g.fillRect(0, 0, 640, 240);
        g.setColor(Color.WHITE); g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        g.drawString(b.getString("title"), 40, 140);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- routes

    static void routes() {
        String R = "plugins/restapi/v1/", A = "account/api/", G = "red-restful/";

        // sign-up, sign-in, passwords, codes
        // a password chosen here counts as set (findInit); code and third-party sign-ups get none
        on(A + "user/v1/register.html", q -> { newUser(q.s("username"), q.s("password"), q.s("username").matches("1\\d{10}") ? q.s("username") : "").put("init", "1"); return ok(); });
        on(A + "user/v1/validateUserRegistered.html", q -> ok(obj("exists", findUser(q.s("username")) != null)));
        on(A + "user/v1/slelectTokenByUser.html", q -> {
            JSONObject u = caller(q);
            if (!passwordOk(u, q.s("password"))) throw fail(10003, "账号或密码错误");
            if (!q.s("parentReferralCode").isEmpty() && u.getString("parentReferralCode").isEmpty() && byField("referralCode", q.s("parentReferralCode")) != null)
                u.put("parentReferralCode", q.s("parentReferralCode"));
            if (u.getString("token") == null) u.put("token", UUID.randomUUID().toString().replace("-", ""));
            return ok(pick(u, "token", "realName", "mobile", "referralCode"));
        });
        on(R + "users/loginCheck", q -> {
            JSONObject u = caller(q);
            loginRecords.add(obj("username", u.getString("username"), "deviceCode", q.s("deviceCode"), "type", q.s("type"), "time", now()));
            return ok();
        });
        on(R + "users/findUsernameByMobile", q -> {
            JSONObject u = byMobile(q.s("mobile"));
            if (u == null) u = user(q.s("mobile"));
            return ok(obj("username", u.getString("username"), "password", "", "status", "false"));
        });
        on(R + "validatecode/imgeCode", q -> captcha(q.s("username")));
        on(R + "validatecode/checkImgeCode", q -> {
            String c = imgCodes.remove(q.s("username"));
            if (c == null || !c.equalsIgnoreCase(q.s("imgeCode"))) throw fail(10016, "图形验证码不正确");
            return ok();
        });
        on(R + "validatecode/sendMessage/{mobile}", q -> { sms(byMobile(q.s("mobile")), q.s("mobile")); return ok(); });
        // only checks: the code is used up by the step it was sent for (findPassword, mobileCodeLogin, ...)
        on(R + "validatecode/checkMessage/{mobile}", q -> {
            if (!q.s("number").equals(codes.get(q.s("mobile")))) throw fail(10015, "验证码不正确");
            return ok();
        });
        on(R + "validatecode/findPassword", q -> {
            JSONObject u = user(q.s("username"));
            if (u.getString("mobile").isEmpty()) throw fail(10017, "该账号未绑定手机号");
            sms(u, u.getString("mobile"));
            return ok(obj("username", u.getString("username"), "mobile", u.getString("mobile")));
        });
        on(R + "users/findPassword/{username}", q -> {
            JSONObject u = user(q.s("username"));
            checkSms(codes.containsKey(q.s("mobile")) ? q.s("mobile") : u.getString("username"), q.s("code"));
            if (q.s("password").length() < 6) throw fail(10013, "密码长度为6-20位");
            xmppAccount(u.getString("username"), q.s("password"));
            u.put("password", q.s("password"));
            return ok();
        });
        on(R + "users/mobileCodeLogin", q -> {
            String m = q.s("mobile");
            checkSms(m, q.s("number"));
            JSONObject u = byMobile(m);
            boolean first = u == null;
            if (first) u = newUser(users.containsKey(m) ? m + "_" + digits(3) : m, digits(8), m);
            if (!q.s("openId").isEmpty()) u.put("openId", q.s("openId"));
            if (!q.s("qqId").isEmpty()) u.put("qqId", q.s("qqId"));
            return ok(loginBean(u, first));
        });
        on(R + "users/thirdLogin", q -> {
            String id = q.s("openId");
            if (id.isEmpty()) throw fail(10018, "缺少 openId");
            JSONObject u = users.values().stream().filter(x -> id.equals(x.getString("openId")) || id.equals(x.getString("qqId"))).findFirst().orElse(null);
            boolean first = u == null;
            if (first) {
                u = newUser("u" + digits(9), digits(8), "");
                u.put("qq".equalsIgnoreCase(q.s("thirdType")) ? "qqId" : "openId", id);
                for (String k : new String[]{"gender", "region", "nickName"}) if (!q.s(k).isEmpty()) u.put(k, q.s(k));
                u.put("pic", q.s("icon"));
            }
            return ok(obj("username", u.getString("username"), "passwrod", Base64.getEncoder().encodeToString(u.getString("password").getBytes(StandardCharsets.UTF_8)),
                    "isFirst", first ? "1" : "0"));
        });
        on(R + "users/checkThirdLogin", q -> {
            for (JSONObject u : users.values()) {
                if ((!q.s("openId").isEmpty() && q.s("openId").equals(u.getString("openId"))) || (!q.s("qqId").isEmpty() && q.s("qqId").equals(u.getString("qqId"))))
                    return ok(loginBean(u, false));
            }
            throw fail(10033, "该第三方账号未绑定手机号");
        });
        on(R + "users/updateThirdId", q -> {
            JSONObject u = caller(q);
            for (String k : new String[]{"openId", "qqId"}) {
                String v = q.s(k);
                if (v.isEmpty()) continue;
                JSONObject other = byField(k, v);
                if (other != null && other != u) throw fail(10019, "该第三方账号已绑定其他用户");
                u.put(k, v);
            }
            return ok();
        });
        on(R + "users/findUserThird", q -> {
            JSONObject u = caller(q);
            return ok(obj("openId", String.valueOf(!u.getString("openId").isEmpty()), "qqId", String.valueOf(!u.getString("qqId").isEmpty())));
        });
        on(A + "thirdLogin/v1/alipayLoginInfo.html", q -> { throw fail(10034, "支付宝授权登录在本机不可用"); });
        on(A + "loginRecord/v1/insertLoginRecord.html", q -> {
            JSONObject rec = new JSONObject(true);
            rec.putAll(q.p); rec.remove("token"); rec.put("username", caller(q).getString("username")); rec.put("time", now());
            loginRecords.add(rec);
            return ok();
        });

        // pay password
        on(A + "redPack/v1/checkPayPassword.html", q -> { if (caller(q).getString("payPwd").isEmpty()) throw fail(10020, "未设置支付密码"); return ok(); });
        on(A + "user/v1/validatePayPassword.html", q -> { checkPayPwd(authed(q), q.s("oldPayPassword")); return ok(); });
        on(A + "user/v1/updatePayPassword.html", q -> {
            JSONObject u = authed(q);
            if (!u.getString("payPwd").isEmpty()) checkPayPwd(u, q.s("oldPayPassword"));
            String p = open3des(q.s("payPassword"));
            if (p.isEmpty()) throw fail(10022, "支付密码不能为空");
            u.put("payPwd", p); u.put("init", "1");
            return ok();
        });
        on(A + "user/v1/restPayPassword.html", q -> {
            JSONObject u = authed(q);
            String v = q.s("payPassWord");
            if (v.isEmpty()) throw fail(10022, "支付密码不能为空");
            String p;
            try { p = open3des(v); } catch (Fail f) { p = v; }
            u.put("payPwd", p); u.put("init", "1");
            return ok();
        });
        on(R + "users/findInit", q -> ok("1".equals(caller(q).getString("init"))));
        on(R + "users/updateInit", q -> { caller(q).put("init", q.s("init", "1")); return ok(); });

        // profile
        on(A + "user/v1/updateNicknameAndPic.html", q -> {
            JSONObject u = caller(q);
            if (!q.s("nickName").isEmpty()) u.put("nickName", q.s("nickName"));
            if (!q.s("pic").isEmpty()) u.put("pic", q.s("pic"));
            return ok();
        });
        on(A + "user/v1/selectNicknameAndPic.html", q -> ok(pick(caller(q), "nickName", "pic")));
        on(A + "user/v1/validateMobile.html", q -> {
            JSONObject other = byMobile(q.s("mobile"));
            if (other != null && other != caller(q)) throw fail(10011, "该手机号已被绑定");
            return ok();
        });
        on(A + "user/v1/validateRealName.html", q -> { if (caller(q).getString("realName").isEmpty()) throw fail(10023, "请先实名认证"); return ok(); });
        on(R + "users/{username}/findUserInfo", q -> ok(profile(caller(q))));
        on(R + "users/{username}/updateUserInfo", q -> {
            JSONObject u = caller(q);
            if (!q.s("mobile").isEmpty()) {
                JSONObject other = byMobile(q.s("mobile"));
                if (other != null && other != u) throw fail(10011, "该手机号已被绑定");
            }
            for (String k : new String[]{"realName", "mobile", "gender", "region"}) if (!q.s(k).isEmpty()) u.put(k, q.s(k));
            return ok();
        });
        on(R + "users/findMsgDetail", q -> ok(obj("status", caller(q).getString("msgDetail"))));
        on(R + "users/updateMsgDetail", q -> { caller(q).put("msgDetail", q.s("status", "1")); return ok(); });
        on(R + "users/findCountry", q -> ok(regions().stream().map(c -> pick(c, "id", "country")).collect(Collectors.toList())));
        on(R + "users/findProvince", q -> ok(provinces(q.s("countryId")).stream().map(p -> pick(p, "id", "province")).collect(Collectors.toList())));
        on(R + "users/findCity", q -> {
            for (JSONObject p : provinces(q.s("countryId")))
                if (p.getString("id").equals(q.s("provinceId"))) return ok(list(p, "cities").stream().map(c -> pick(c, "id", "city")).collect(Collectors.toList()));
            return ok(new JSONArray());
        });
        on(R + "messages/msgpush", q -> { msgPush.put(q.s("jid") + "|" + q.s("jidFrom") + "|" + q.s("roomFrom"), q.s("status", "0")); return ok(); });
        on(R + "messages/findMsgPush", q -> ok(obj("status", msgPush.getOrDefault(q.s("jid") + "|" + q.s("jidFrom") + "|" + q.s("roomFrom"), "0"))));
        on(R + "rong/findRongToken", q -> ok(obj("token", rong(q, false))));
        on(R + "rong/updateRongToken", q -> ok(obj("token", rong(q, true))));

        // friends and search
        on(A + "user/v1/slelectFriendsByMobile.html", q -> {
            JSONObject me = caller(q);
            Set<String> nums = new LinkedHashSet<>();
            Matcher m = Pattern.compile("\\+?\\d[\\d -]{4,}\\d").matcher(q.s("telBook"));
            while (m.find()) nums.add(m.group().replaceAll("[ -]", "").replaceFirst("^\\+?86(?=1\\d{10}$)", ""));
            List<JSONObject> out = new ArrayList<>();
            for (String n : nums) { JSONObject u = byMobile(n); if (u != null && u != me) out.add(pick(u, "username", "mobile")); }
            return ok(out);
        });
        on(A + "sendMessage/v1/pushSmallMessageByFriend.html", q -> {
            JSONObject u = caller(q);
            System.out.println("SMS to " + q.s("friendMobile") + ": " + q.s("friendName") + ", " + u.getString("nickName") + " invites you (referral code " + u.getString("referralCode") + ")");
            return ok();
        });
        on(A + "user/v1/selectPageByRegionOrGender.html", q -> {
            String me = uname(q.s("username")), key = q.s("findUsername"), mob = q.s("mobile");
            List<JSONObject> hits = users.values().stream().filter(u -> !u.getString("username").equals(me)
                    // the app sends its one keyword as both findUsername and mobile: either may match
                    && ((key.isEmpty() && mob.isEmpty()) || (!key.isEmpty() && (u.getString("username").equals(uname(key)) || u.getString("nickName").contains(key)))
                        || (!mob.isEmpty() && mob.equals(u.getString("mobile"))))
                    && (q.s("gender").isEmpty() || q.s("gender").equals(u.getString("gender")))
                    && (q.s("region").isEmpty() || u.getString("region").contains(q.s("region"))))
                    .map(u -> pick(u, "username", "nickName", "pic")).collect(Collectors.toList());
            return ok(page(hits, q, "pageNum", "pageSize"));
        });
        on(A + "room/v1/selectPageByConditions.html", q -> {
            String mark = q.s("roomMark"), name = q.s("roomName");
            prune();
            // the app sends its one keyword as both roomMark and roomName: either may match
            List<JSONObject> hits = rooms.values().stream().filter(r -> (mark.isEmpty() && name.isEmpty())
                    || (!mark.isEmpty() && mark.equals(r.getString("roomMark"))) || (!name.isEmpty() && r.getString("naturalName").contains(name)))
                    .map(r -> pick(r, "roomMark", "naturalName", "roomPic")).collect(Collectors.toList());
            return ok(page(hits, q, "pageNum", "pageSize"));
        });

        // rooms
        on(R + "chatrooms/findRooms/{userName}", q -> {
            String me = uname(q.s("userName"));
            JSONArray list = new JSONArray(), remarks = new JSONArray();
            prune();
            for (JSONObject r : rooms.values()) {
                JSONObject m = members(r).getJSONObject(me);
                if (m == null) continue;
                list.add(roomView(r));
                remarks.add(obj("roomName", r.getString("roomName"), "remark", m.getString("remark"), "offlineDate", m.getString("offlineDate"), "affiliation", m.getString("affiliation")));
            }
            return ok(obj("mucRooms", list, "roomRemark", remarks));
        });
        on(R + "chatrooms/findRoomDetail/{roomName}/{jid}", q -> {
            JSONObject r = room(q.s("roomName"));
            return ok(obj("affiliation", aff(r, q.s("jid")), "room", roomView(r)));
        });
        on(R + "chatrooms/findRoomUserTotle/{roomNo}", q -> ok(obj("roomUserTotle", String.valueOf(members(room(q.s("roomNo"))).size()))));
        on(R + "chatrooms/findUsers/{roomName}", q -> {
            JSONObject r = room(q.s("roomName"));
            List<JSONObject> out = new ArrayList<>();
            for (String m : members(r).keySet()) {
                JSONObject b = userBrief(m);
                String remark = members(r).getJSONObject(m).getString("remark");
                // the name shown in the group: the member's nickname there, else the user's nickname
                out.add(obj("jid", jid(m), "nickName", b.get("nickName"), "pic", b.get("pic"), "remark", remark.isEmpty() ? b.get("nickName") : remark,
                        "affiliation", aff(r, m), "pardon", m.equals(uname(r.getString("pardon"))) ? "1" : "0"));
            }
            return ok(out);
        });
        on(R + "chatrooms/{roomName}/members", q -> {
            JSONObject r = room(q.s("roomName"));
            String v = q.s("jids");
            List<String> ids = new ArrayList<>();
            if (v.startsWith("{") || v.startsWith("[")) {
                Object o = JSON.parse(v);
                JSONArray a = o instanceof JSONObject ? ((JSONObject) o).getJSONArray("jids") : (JSONArray) o;
                for (Object x : a) ids.add(uname(x instanceof JSONObject ? ((JSONObject) x).getString("jid") : String.valueOf(x)));
            } else ids.addAll(split(v));
            // a join over XMPP (prosody's module says "joined") takes back no one a manager removed; an invitation does
            boolean joined = !q.s("joined").isEmpty();
            JSONArray removed = r.getJSONArray("removed");
            for (String id : ids) {
                if (joined && removed.contains(id)) continue;
                removed.remove(id);
                join(r, id, "0");
            }
            return ok();
        });
        on(R + "chatrooms/changedRemark/{jid}/{roomID}", q -> {
            JSONObject m = members(room(q.s("roomID"))).getJSONObject(uname(q.s("jid")));
            if (m == null) throw fail(10043, "你不在该群中");
            m.put("remark", q.s("remark"));
            return ok();
        });
        on(R + "chatrooms/{roomName}/authorization", q -> {
            JSONObject r = room(q.s("roomName"));
            String actor = uname(q.s("owners")), key = q.s("key");
            if (!"10".equals(aff(r, actor))) throw fail(10042, "只有群主可以设置");
            for (String m : split(q.s("members"))) {
                if (aff(r, m).isEmpty()) throw fail(10043, m + " 不在该群中");
                if ("10".equals(key)) members(r).getJSONObject(actor).put("affiliation", "0");
                members(r).getJSONObject(m).put("affiliation", "10".equals(key) || "20".equals(key) ? key : "0");
            }
            return ok();
        });
        on(R + "chatrooms/outRoom/{roomName}", q -> {
            JSONObject r = room(q.s("roomName"));
            needManager(r, q.s("admins"));
            for (String m : split(q.s("members"))) {
                if ("10".equals(aff(r, m))) throw fail(10042, "不能移除群主");
                members(r).remove(m);
                r.getJSONArray("removed").add(m);
            }
            return ok();
        });
        on(R + "chatrooms/exitRoom/{roomName}", q -> { leave(room(q.s("roomName")), uname(q.s("jid"))); return ok(); });
        on(R + "chatrooms/updateRoomPic/{roomName}", q -> { room(q.s("roomName")).put("roomPic", q.s("roomPic")); return ok(); });
        on(R + "chatrooms/findRoomPic/{roomName}", q -> {
            String pic = room(q.s("roomName")).getString("roomPic");
            JSONObject r = ok(obj("roomPic", pic));
            r.put("roomPic", pic);
            return r;
        });
        on(R + "chatrooms/addRoomValidate", q -> {
            if (!q.s("id").isEmpty()) {
                JSONObject v = validations.stream().filter(x -> q.s("id").equals(x.getString("id"))).findFirst().orElseThrow(() -> fail(10044, "验证记录不存在"));
                JSONObject r = room(v.getString("roomName"));
                needManager(r, q.s("username"));
                v.put("status", q.s("status"));
                if ("1".equals(q.s("status"))) join(r, v.getString("beInvited"), "0");
                return ok();
            }
            JSONObject r = room(q.s("roomName"));
            for (String b : split(q.s("beInviteds"))) {
                findUser(b);
                validations.add(obj("id", next(), "roomName", r.getString("roomName"), "username", uname(q.s("username")), "beInvited", b,
                        "status", q.s("status", "0"), "createDate", now()));
            }
            return ok();
        });
        on(R + "chatrooms/findRoomValidateList", q -> {
            String rn = room(q.s("roomName")).getString("roomName");
            List<JSONObject> out = new ArrayList<>();
            for (int i = validations.size() - 1; i >= 0; i--) {
                JSONObject v = validations.get(i);
                if (rn.equals(v.getString("roomName")))
                    out.add(obj("id", v.getString("id"), "status", v.getString("status"), "beInvited", v.getString("beInvited"),
                            "beInvitedUser", userBrief(v.getString("beInvited")), "user", userBrief(v.getString("username"))));
            }
            return ok(page(out, q, "pageNum", "pageSize"));
        });
        on(R + "chatrooms/updateRoomGag", q -> { room(q.s("roomName")).put("isGag", q.s("isGag", "0")); return ok(); });
        on(R + "chatrooms/findRoomGag", q -> ok(obj("isGag", room(q.s("roomName")).getString("isGag"))));
        on(R + "chatrooms/updateRedPackRoom", q -> {
            JSONObject r = room(q.s("name"));
            for (String k : new String[]{"redPackAmount", "multiple", "redPackTotle", "pardon", "pardonBack"}) if (q.p.containsKey(k)) r.put(k, q.s(k));
            return ok();
        });
        on(R + "chatrooms/findGameProperty", q -> {
            JSONObject r = room(q.s("roomId"));
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, Object> e : r.getJSONObject("props").entrySet()) out.add(obj("roomId", r.getString("roomId"), "key", e.getKey(), "value", e.getValue()));
            return ok(out);
        });
        on(R + "chatrooms/updateGameProperty", q -> setProps(q, "mineban", "settlementNumber", "rush", "odds", "section", "redPackAmount"));
        on(R + "chatrooms/updateBullGameProperty", q -> setProps(q, "mineban", "odds", "redPackAmount"));
        on(R + "chatrooms/updateCaiLeiGameProperty", q -> setProps(q, "rush", "odds", "reward"));
        on(R + "chatrooms/updateHnLeiProperty", q -> setProps(q, "odds", "reward"));
        on(R + "chatrooms/findLuckyTurntable", q -> {
            JSONArray t = room(q.s("roomId")).getJSONArray("turntable");
            return ok(t != null ? t : config.getJSONArray("turntable"));
        });
        on(R + "chatrooms/updateLuckyTurntable", q -> {
            JSONArray t = JSON.parseArray(q.s("prize"));
            room(q.s("roomId")).put("turntable", t);
            return ok();
        });
        on(R + "chatrooms/findRoomsByType", q -> ok(obj("mucRooms", page(gameRooms(q.s("type")), q, "pageNum", "pageSize"))));
        on(R + "chatrooms/findGameRooms", q -> ok(page(gameRooms(""), q, "pageNum", "pageSize")));
        on(A + "user/v1/gamelist.html", q -> ok(gameRooms("").stream().map(r -> { r.put("img", r.get("roomPic")); r.put("state", 1); return r; }).collect(Collectors.toList())));
        // banners: the seed names each picture's title; the picture is drawn here
        on(A + "user/v1/bannerlist.html", q -> ok(list(config, "banners").stream()
                .map(b -> obj("url", base + "banner/" + b.getString("id") + ".png")).collect(Collectors.toList())));
        on("banner/{name}", q -> banner(q.s("name").replace(".png", "")));
        on(G + "find/gameType/all/v1", q -> ok(config.getJSONArray("gameTypes")));
        on(G + "save/group/game/v1", q -> {
            JSONObject r = room(q.s("roomMark"));
            needManager(r, q.s("user"));
            String id = q.s("id", next());
            r.put("luckGame", obj("id", id, "name", dec(q.s("typeName")), "type", q.s("typeId"), "state", q.s("state", "0"), "way", q.s("way")));
            return ok();
        });
        on(G + "find/game/{roomMark}/v1", q -> {
            JSONObject g = room(q.s("roomMark")).getJSONObject("luckGame");
            return ok(g != null ? g : obj("id", "", "name", "", "type", "", "state", "1", "way", ""));
        });

        // balance, red packets
        on(A + "recharge/v1/selectAccountBalance.html", q -> { JSONObject u = caller(q); return ok(obj("balance", balance(u), "dbbalance", u.getIntValue("dbbalance"))); });
        on(A + "redPack/v1/sendRedPack.html", q -> {
            JSONObject u = authed(q);
            // sign = md5(username + money + packType + type + totle + payType + md5(pay password))
            if (u.getString("payPwd").isEmpty()) throw fail(10020, "未设置支付密码");
            if (!md5(q.s("username") + q.s("money") + q.s("packType") + q.s("type") + q.s("totle") + q.s("payType") + u.getString("payPwd")).equalsIgnoreCase(q.s("sign")))
                throw fail(10021, "支付密码错误");
            int n = q.i("totle", 1);
            JSONObject p = newPack(u, q.s("tousername"), q.s("roomNo"), amount(q.s("money")), n, q.s("type", "0"), "0", q.s("remark", "恭喜发财，大吉大利"));
            return ok(obj("redPackId", Integer.parseInt(p.getString("id"))));
        });
        on(A + "redPack/v1/checkReceiveAuthority.html", q -> {
            Fail f = cannotGrab(pack(q.s("redPackId")), caller(q).getString("username"));
            if (f != null) throw f;
            return ok();
        });
        on(A + "redPack/v1/receiveRedPack.html", q -> ok(grab(pack(q.s("redPackId")), authed(q)).getString("money")));
        on(A + "redPack/v1/redPackRecord.html", q -> {
            JSONObject p = pack(q.s("redPackId")), me = caller(q), s = userBrief(p.getString("username")), mine = grabbed(p, me.getString("username"));
            JSONObject rp = pick(p, "username", "type", "gametype", "money", "totle", "remark", "createdate", "enddate");
            rp.put("packbalance", money(left(p)));
            List<JSONObject> recs = new ArrayList<>();
            for (Object o : p.getJSONArray("records")) {
                JSONObject r = (JSONObject) o, b = userBrief(r.getString("username"));
                recs.add(obj("username", r.get("username"), "nickName", b.get("nickName"), "pic", b.get("pic"), "money", r.get("money"), "isLuck", r.get("isLuck"), "createDate", r.get("createDate")));
            }
            return ok(obj("nickName", s.get("nickName"), "pic", s.get("pic"), "myAmount", mine == null ? "" : mine.getString("money"), "redPack", rp, "redPackRecord", recs));
        });
        on(A + "redPack/v1/sendRedPackList.html", q -> {
            String me = caller(q).getString("username");
            List<JSONObject> mine = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject p : packs.values()) {
                if (!me.equals(p.getString("username"))) continue;
                expire(p);
                sum = sum.add(new BigDecimal(p.getString("money")));
                mine.add(0, obj("id", p.getIntValue("id"), "username", me, "money", p.get("money"), "totle", p.get("totle"),
                        "allowance", p.getJSONArray("shares").size(), "isexpire", p.get("isexpire"), "createdate", p.get("createdate")));
            }
            return ok(obj("totalAmount", money(sum), "redPackTotal", String.valueOf(mine.size()), "redPacks", page(mine, q, "pageNo", "pageSize")));
        });
        on(A + "redPack/v1/receiveRedPackList.html", q -> {
            String me = caller(q).getString("username");
            List<JSONObject> mine = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            int lucky = 0;
            for (JSONObject p : packs.values()) {
                JSONObject r = grabbed(p, me);
                if (r == null) continue;
                sum = sum.add(new BigDecimal(r.getString("money")));
                if ("1".equals(r.getString("isLuck"))) lucky++;
                mine.add(0, obj("redpackid", p.getIntValue("id"), "username", p.get("username"), "money", r.get("money"), "type", p.get("type"), "createdate", r.get("createDate")));
            }
            return ok(obj("totalAmount", money(sum), "redPackRecordTotal", String.valueOf(mine.size()), "isLuckTotle", String.valueOf(lucky), "redPackRecord", page(mine, q, "pageNo", "pageSize")));
        });
        on(G + "red/send/v1", q -> {
            JSONObject u = authed(q);
            needPayPwd(u, q);
            JSONObject r = room(q.s("groupNo"));
            int n = q.i("redPackTotle", r.getIntValue("redPackTotle") > 0 ? r.getIntValue("redPackTotle") : 1);
            JSONObject p = newPack(u, "", r.getString("roomName"), amount(q.s("money")), n, "1", q.s("type", r.getString("type")), q.s("remark"));
            p.put("buriedMine", q.s("buriedMine"));
            if (q.p.containsKey("buriedMine")) return ok(obj("redId", p.getString("id"), "result", "0"));
            return ok(p.getString("id"));
        });
        on(G + "red/robRed/v1", q -> {
            JSONObject rec = grab(pack(q.s("redId")), authed(q));
            return ok(obj("money", rec.getString("money")));
        });
        on(G + "check/red/{redId}/status/v1", q -> {
            Fail f = cannotGrab(pack(q.s("redId")), user(q.s("red_username")).getString("username"));
            if (f != null) throw f;
            return ok();
        });
        on(G + "find/{id}/red/v1", q -> {
            JSONObject p = pack(q.s("id"));
            JSONArray recs = new JSONArray();
            for (Object o : p.getJSONArray("records")) recs.add(pick((JSONObject) o, "username", "money", "createDate"));
            return ok(obj("redId", p.getString("id"), "buriedMine", p.getString("buriedMine"), "money", p.getString("money"), "left", money(left(p)), "records", recs).toJSONString());
        });
        on(G + "check/redRain/status/v1", q -> { user(q.s("red_username")); throw fail(603, "当前没有红包雨"); });
        on(G + "find/system/time/v1", q -> ok(now()));
        on(G + "find/{username}/red/{type}/record/v1", q -> {
            String me = user(q.s("username")).getString("username"), type = q.s("type");
            List<JSONObject> out = new ArrayList<>();
            for (int i = ledger.size() - 1; i >= 0; i--) {
                JSONObject e = ledger.get(i);
                if (me.equals(e.getString("user")) && ("0".equals(type) || type.equals(e.getString("code"))))
                    out.add(pick(e, "name", "tradeType", "incomePay", "amount", "accountBalance", "remark", "createDate"));
            }
            return ok(obj("result", page(out, q, "page", "row")));
        });

        // transfers
        on(A + "transfer/v1/transferEntry.html", q -> {
            if (amount(q.s("money")).compareTo(balance(authed(q))) > 0) throw fail(10030, "余额不足");
            return ok();
        });
        on(A + "transfer/v1/transfered.html", q -> {
            JSONObject u = authed(q);
            checkPayPwd(u, q.s("paypassword"));
            return ok(obj("transferNo", newTransfer(u, q.s("tousername"), q.s("money"), true).getString("transferNo")));
        });
        on(G + "transfer/v1", q -> {
            JSONObject u = authed(q);
            needPayPwd(u, q);
            return ok(newTransfer(u, q.s("toUserName"), q.s("money"), false).getString("transferNo"));
        });
        on(G + "transferMoney/v1", q -> {
            JSONObject u = authed(q), t = transfer(q.s("orderId"));
            if (!u.getString("username").equals(t.getString("tousername"))) throw fail(10052, "只有收款人可以收款");
            if (!"PROCESS".equals(t.getString("tradeStatus"))) throw fail(10053, "OVERDUE".equals(t.getString("tradeStatus")) ? "转账已过期" : "已收款");
            settle(t);
            return ok("已收款");
        });
        on(G + "order/{traNo}/transfer/v1", q -> {
            // the app reads the payee's account under "transferNo" (and the sender under "username")
            JSONObject t = transfer(q.s("traNo")), o = pick(t, "username", "money", "tradeStatus", "createDate", "modifyDate");
            o.put("transferNo", t.getString("tousername"));
            return ok(o);
        });
        on(A + "transfer/v1/transferRecord.html", q -> {
            String me = caller(q).getString("username");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : transfers.values()) {
                if (!me.equals(t.getString("username")) && !me.equals(t.getString("tousername"))) continue;
                JSONObject f = userBrief(t.getString("username")), to = userBrief(t.getString("tousername"));
                out.add(0, obj("transferno", t.get("transferNo"), "fromusername", t.get("username"), "fromnickname", f.get("nickName"), "frompic", f.get("pic"),
                        "tonickname", to.get("nickName"), "topic", to.get("pic"), "transfermoney", money(t.getBigDecimal("money")), "createdate", t.get("createDate")));
            }
            return ok(page(out, q, "pageNum", "pageSize"));
        });

        // cards, withdrawals, recharge (unpaid), db products, recommendations, customers
        on(G + "save/bankcard/v1", q -> {
            JSONObject u = authed(q);
            String no = q.s("cardNo").replace(" ", ""), bank = dec(q.s("backColor"));
            if (!no.matches("\\d{12,19}")) throw fail(10061, "银行卡号不正确");
            JSONArray cards = u.getJSONArray("cards");
            if (cards.stream().anyMatch(c -> no.equals(((JSONObject) c).getString("cardNo")))) throw fail(10062, "该卡已绑定");
            cards.add(obj("id", Integer.parseInt(next()), "cardType", "YHK", "bankName", bank, "accountHolder", dec(q.s("accountHolder")), "cardNo", no,
                    "showName", bank + "(" + no.substring(no.length() - 4) + ")", "pic", "", "backColor", bank));
            return ok();
        });
        on(G + "save/alipayAccount/v1", q -> {
            JSONObject u = authed(q);
            if (q.s("cardNo").isEmpty()) throw fail(10061, "支付宝账号不能为空");
            u.put("alipay", q.s("cardNo")); u.put("alipayName", dec(q.s("accountHolder")));
            return ok();
        });
        on(G + "bankcard/all/v1", q -> {
            JSONObject u = authed(q);
            JSONArray cards = new JSONArray();
            if (!u.getString("alipay").isEmpty())
                cards.add(obj("id", 0, "cardType", "ZFB", "bankName", "支付宝", "accountHolder", u.get("alipayName"), "cardNo", u.get("alipay"), "showName", "支付宝(" + u.get("alipay") + ")", "pic", "", "backColor", ""));
            cards.addAll(u.getJSONArray("cards"));
            return ok(obj("serviceCharge", config.getString("serviceCharge"), "alipay", u.get("alipay"), "wechat", "", "ofbankcards", cards));
        });
        on(G + "del/bankcard/v1", q -> {
            JSONObject u = authed(q);
            if ("0".equals(q.s("id"))) { u.put("alipay", ""); u.put("alipayName", ""); return ok(); }
            if (!u.getJSONArray("cards").removeIf(c -> q.s("id").equals(((JSONObject) c).getString("id")))) throw fail(10063, "银行卡不存在");
            return ok();
        });
        on(G + "cash/v1", q -> {
            JSONObject u = authed(q);
            needPayPwd(u, q);
            String bank = q.s("bankId");
            boolean known = ("0".equals(bank) && !u.getString("alipay").isEmpty()) || u.getJSONArray("cards").stream().anyMatch(c -> bank.equals(((JSONObject) c).getString("id")));
            if (!known) throw fail(10063, "请先绑定提现账户");
            BigDecimal m = amount(q.s("money"));
            move(u, m.negate());
            record(u, "5", "提现", "CASH", "PAY", m, "提现申请已提交，待处理");
            return ok("提现申请已提交");
        });
        on(G + "pay/interface/all/v1", q -> ok(config.getJSONArray("payments")));
        on(G + "save/order/v1", q -> {
            JSONObject u = authed(q);
            BigDecimal m = amount(q.s("money"));
            JSONObject pay = config.getJSONArray("payments").stream().map(o -> (JSONObject) o).filter(o -> q.s("payId").equals(o.getString("id"))).findFirst()
                    .orElseThrow(() -> fail(10064, "充值方式不存在"));
            String id = "R" + System.currentTimeMillis() + digits(3);
            orders.put(id, obj("id", id, "account", u.getString("username"), "accountname", u.getString("realName"), "accountnickname", u.getString("nickName"),
                    "agentid", pay.getString("agentid"), "bankcard", q.s("cardNo", pay.getString("bankcard")), "bankofdeposit", pay.getString("bankofdeposit"),
                    "money", money(m), "realmoney", "0.00", "rechargetime", 0L, "state", "0", "submittime", System.currentTimeMillis(), "type", pay.getString("type"), "visiblestate", "1"));
            record(u, "3", "充值(" + pay.getString("remarks") + ")", "RECHARGE", "NOPAY", m, "订单 " + id + " 未支付");
            // WeChat Pay issues prepay ids and signs them with the merchant key. These values are
            // made locally, with an empty partner id, so the WeChat app cannot complete a payment
            // with them.
            if ("3".equals(pay.getString("type")))
                return ok(obj("partnerid", "", "prepayid", id, "package", "Sign=WXPay", "noncestr", digits(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", md5(id)));
            return ok(id);
        });
        on(G + "order/{orderId}/v1", q -> {
            // "0" is what the app asks for while it knows no order yet: the caller's latest open order, if any
            if ("0".equals(q.s("orderId")))
                return ok(orders.values().stream().filter(o -> uname(q.s("username")).equals(o.getString("account")) && !"2".equals(o.getString("state"))).reduce((x, y) -> y).orElse(null));
            return ok(order(q.s("orderId"), q.s("username")));
        });
        on(G + "order/{orderId}/upd/v1", q -> {
            JSONObject o = order(q.s("orderId"), authed(q).getString("username"));
            if ("0".equals(o.getString("state"))) o.put("state", "1");
            return ok();
        });
        on(G + "order/del/v1", q -> {
            JSONObject o = order(q.s("orderId"), authed(q).getString("username"));
            if ("2".equals(o.getString("state"))) throw fail(10065, "已到账的订单不能删除");
            orders.remove(o.getString("id"));
            ledger.removeIf(e -> ("订单 " + o.getString("id") + " 未支付").equals(e.getString("remark")));
            return ok();
        });
        on(A + "recharge/v1/dbProductList.html", q -> { caller(q); return ok(obj("products", config.getJSONArray("products"), "product", config.getJSONObject("customProduct"))); });
        on(A + "recharge/v1/dbBalanceRecharge.html", q -> {
            JSONObject u = authed(q);
            dbPayPwd(u, q);
            int n = q.i("num", 0);
            if (n < 1) throw fail(10031, "数量不正确");
            List<JSONObject> all = new ArrayList<>();
            for (Object o : config.getJSONArray("products")) all.add((JSONObject) o);
            all.add(config.getJSONObject("customProduct"));
            JSONObject p = all.stream().filter(x -> q.s("productId").equals(x.getString("id")) && "1".equals(x.getString("productstatus"))).findFirst()
                    .orElseThrow(() -> fail(10066, "商品不存在或已下架"));
            BigDecimal cost = p.getBigDecimal("singleprice").multiply(BigDecimal.valueOf(n));
            move(u, cost.negate());
            u.put("dbbalance", u.getIntValue("dbbalance") + n);
            record(u, "0", "购买道宝 x" + n, "DBBUY", "PAY", cost, p.getString("depict"));
            return ok();
        });
        on(G + "user/recommend/v1", q -> {
            String code = q.s("code", caller(q).getString("referralCode"));
            List<JSONObject> out = users.values().stream().filter(u -> code.equals(u.getString("parentReferralCode")))
                    .map(u -> obj("nickName", u.get("nickName"), "pic", u.get("pic"), "creationDate", u.get("creationDate"), "accountBalance", money(balance(u)),
                            "dbBalance", String.valueOf(u.getIntValue("dbbalance")))).collect(Collectors.toList());
            return ok(obj("totalRow", out.size(), "result", page(out, q, "page", "row")));
        });
        on(G + "customer/all/v1", q -> ok(config.getJSONArray("customers")));
        on(A + "user/v1/getregisterwebsite.html", q -> ok(base + "account/api/user/v1/register.html"));

        // web pages the app opens in ShowH5Activity: the plain ones are the seed's; the lists are of this server's state for
        // the account or code given as "value" (the recommender lists get it from the app; the recharge and card lists do not)
        for (String p : new String[]{"help.html", "about.html", "h5/appMarket.html"}) on(p, q -> article(p));
        on("red-admin/newsArticle/appListPage", q -> html("系统公告", list(config, "articles").stream().filter(a -> a.getString("id").matches("\\d+"))
                .map(a -> "<a href=\"articleView?id=" + a.getString("id") + "\">" + esc(a.getString("title")) + "</a>").collect(Collectors.toList())));
        on("red-admin/newsArticle/articleView", q -> article(q.s("id")));
        on("h5/onlineGame.html", q -> html("在线游戏", gameRooms("").stream().map(r -> esc(r.getString("naturalName"))).collect(Collectors.toList())));
        on("h5/dbRecharge.html", q -> html("道宝充值", list(config, "products").stream().filter(p -> "1".equals(p.getString("productstatus")))
                .map(p -> esc(p.getString("depict") + "：" + money(p.getBigDecimal("singleprice")) + " 元/个")).collect(Collectors.toList())));
        on("h5/recharge.html", q -> {
            String me = q.s("value");
            return html("充值记录", orders.values().stream().filter(o -> !me.isEmpty() && uname(me).equals(o.getString("account")))
                    .map(o -> esc(day(o.getLongValue("submittime")) + " " + o.getString("money") + " 元 " + ("2".equals(o.getString("state")) ? "已到账" : "未支付")))
                    .collect(Collectors.toList()));
        });
        on("h5/bankCard.html", q -> {
            JSONObject u = q.s("value").isEmpty() ? null : findUser(q.s("value"));
            return html("我的银行卡", u == null ? new ArrayList<>() : list(u, "cards").stream()
                    .map(c -> esc(c.getString("showName") + " " + c.getString("accountHolder"))).collect(Collectors.toList()));
        });
        on("h5/recommender.html", q -> {
            String code = q.s("value");
            return html("我的推荐", users.values().stream().filter(u -> !code.isEmpty() && code.equals(u.getString("parentReferralCode")))
                    .map(u -> esc(u.getString("nickName") + " " + day(u.getLongValue("creationDate")))).collect(Collectors.toList()));
        });
        on("h5/groupRecommender.html", q -> {
            JSONObject r = room(q.s("value"));
            return html("群推荐人", members(r).keySet().stream().map(m -> {
                JSONObject u = findUser(m), by = u == null || u.getString("parentReferralCode").isEmpty() ? null : byField("referralCode", u.getString("parentReferralCode"));
                return esc(userBrief(m).getString("nickName") + " 推荐人：" + (by == null ? "无" : by.getString("nickName")));
            }).collect(Collectors.toList()));
        });

        // files
        for (String p : new String[]{"fileServer/upload", "fileServer/upload/voice", "fileServer/upload/image", "fileServer/upload/pic"}) on(p, ImServer::upload);
        on("fileServer/files/{name}", q -> {
            File f = new File(runDir, "uploads/" + new File(q.s("name")).getName());
            if (!f.isFile()) throw fail(404, "文件不存在");
            String t = URLConnection.guessContentTypeFromName(f.getName());
            return new Raw(t == null ? "application/octet-stream" : t, Files.readAllBytes(f.toPath()));
        });
    }

    /** The name and picture sent along are for the chat cloud's own user card; the profile stays as it is. */
    static String rong(Q q, boolean renew) {
        JSONObject u = caller(q);
        if (renew || u.getString("rongToken") == null) u.put("rongToken", UUID.randomUUID().toString());
        return u.getString("rongToken");
    }
    static JSONObject order(String id, String username) {
        JSONObject o = orders.get(id);
        if (o == null || (!username.isEmpty() && !uname(username).equals(o.getString("account")))) throw fail(10067, "订单不存在");
        return o;
    }
    static List<JSONObject> gameRooms(String type) {
        prune();
        return rooms.values().stream().filter(r -> !"0".equals(r.getString("type")) && (type.isEmpty() || type.equals(r.getString("type"))))
                .map(r -> { JSONObject v = roomView(r); v.put("isValidate", 0); return v; }).collect(Collectors.toList());
    }
    static List<JSONObject> list(JSONObject o, String k) {
        JSONArray a = o.getJSONArray(k);
        List<JSONObject> out = new ArrayList<>();
        if (a != null) for (Object x : a) out.add((JSONObject) x);
        return out;
    }
    static List<JSONObject> regions() { return list(config, "regions"); }
    static List<JSONObject> provinces(String countryId) {
        for (JSONObject c : regions()) if (c.getString("id").equals(countryId)) return list(c, "provinces");
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static void parse(Q q, HttpExchange x) throws Exception {
        String query = x.getRequestURI().getRawQuery();
        if (query != null) form(q, query);
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) return;
        if (ct.toLowerCase().startsWith("multipart/")) { multipart(q, body, ct); return; }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JSONObject o = JSON.parseObject(text);
            Object data = o.get("data");
            if (data instanceof JSONObject) o.putAll((JSONObject) data);
            for (Map.Entry<String, Object> e : o.entrySet()) if (e.getValue() != null && !(e.getValue() instanceof JSONObject)) q.p.put(e.getKey(), String.valueOf(e.getValue()));
        } else form(q, text);
    }
    static void form(Q q, String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }
    static void multipart(Q q, byte[] body, String ct) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + bm.group(1);
        for (String part : all.split(Pattern.quote(delim))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (f.find()) { q.files.put(n.group(1), bytes); q.fileNames.put(n.group(1), f.group(1)); }
            else {
                String v = new String(bytes, StandardCharsets.UTF_8);
                q.p.put(n.group(1), v);
                if (v.trim().startsWith("{")) {
                    JSONObject d = JSON.parseObject(v).getJSONObject("data");
                    if (d != null) for (String k : d.keySet()) q.p.putIfAbsent(k, d.getString(k));
                }
            }
        }
    }

    static void handle(HttpExchange x) {
        Object res;
        int status = 200;
        Q q = new Q();
        try {
            q.method = x.getRequestMethod();
            q.ts = Optional.ofNullable(x.getRequestHeaders().getFirst("timestamp")).orElse("");
            q.path = x.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            H h = EXACT.get(q.path);
            if (h == null) {
                for (Object[] r : PATTERNS) {
                    Matcher m = ((Pattern) r[0]).matcher(q.path);
                    if (!m.matches()) continue;
                    @SuppressWarnings("unchecked") List<String> names = (List<String>) r[1];
                    for (int i = 0; i < names.size(); i++) q.p.put(names.get(i), dec(m.group(i + 1)));
                    h = (H) r[2];
                    break;
                }
            }
            if (h == null) { status = 404; res = obj("code", 404, "msg", "no such path: " + q.path); }
            else {
                Map<String, String> vars = new HashMap<>(q.p);
                parse(q, x);
                q.p.putAll(vars);
                synchronized (ImServer.class) { res = h.run(q); }
            }
        } catch (Fail f) {
            res = obj("code", f.code, "msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            res = obj("code", 500, "msg", String.valueOf(e));
        }
        try {
            Raw raw = res instanceof Raw ? (Raw) res : new Raw("application/json;charset=utf-8", JSON.toJSONString(res).getBytes(StandardCharsets.UTF_8));
            System.out.println(q.method + " /" + q.path + " -> " + (res instanceof Raw ? raw.type : new String(raw.data, StandardCharsets.UTF_8)));
            x.getResponseHeaders().set("Content-Type", raw.type);
            x.sendResponseHeaders(status, raw.data.length);
            x.getResponseBody().write(raw.data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            x.close();
        }
    }

    static void seed(File f) throws Exception {
        config = JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        for (JSONObject s : list(config, "users")) {
            JSONObject u = newUser(s.getString("username"), s.getString("password"), s.getString("mobile"));
            for (String k : s.keySet()) if (!"password".equals(k)) u.put(k, "balance".equals(k) ? s.getBigDecimal(k).setScale(2, RoundingMode.HALF_UP) : s.get(k));
        }
        for (JSONObject s : list(config, "rooms")) {
            JSONObject r = newRoom(s.getString("roomName"), s.getString("owner"));
            for (Object m : s.getJSONArray("members")) join(r, m.toString(), "0");
            for (String k : s.keySet()) if (!"members".equals(k) && !"owner".equals(k)) r.put(k, s.get(k));
        }
        config.remove("users");
        config.remove("rooms");
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = Integer.parseInt(Optional.ofNullable(System.getenv("IM_HTTP_PORT")).orElse("8080"));
        stubs = Optional.ofNullable(System.getenv("IM_STUBS")).orElse("stubs");
        runDir = Optional.ofNullable(System.getenv("IM_RUN_DIR")).orElse(stubs + "/../target/servers");
        new File(runDir, "uploads").mkdirs();
        base = "http://127.0.0.1:" + port + "/";
        String key = new String(Files.readAllBytes(new File(stubs, "server-rsa-private.txt").toPath()), StandardCharsets.US_ASCII)
                .replaceAll("-----[^-]+-----", "").replaceAll("\\s", "");
        rsaKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
        routes();
        File seed = new File(Optional.ofNullable(System.getenv("IM_SEED")).orElse(stubs + "/seed.json"));
        if (seed.isFile()) seed(seed);
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", ImServer::handle);
        s.setExecutor(Executors.newFixedThreadPool(8));
        s.start();
        System.out.println("ImServer on " + base + " with " + users.size() + " users");
    }
}
