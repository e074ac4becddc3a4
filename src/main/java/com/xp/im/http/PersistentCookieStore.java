/*
 * Persists a CookieStore across launches by wrapping an in-memory java.net store and mirroring it
 * to SharedPreferences as a JSON array. The constructor loads the saved cookies. add, remove and
 * removeAll change the inner store and then rewrite the whole array, while reads go straight to
 * the inner store. Each relative max-age is saved as an absolute expiry time, computed from the
 * add time kept in addedAt.
 */
package com.xp.im.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A cookie store that keeps its cookies in SharedPreferences, so the server session survives a
 * restart. Cookies live in an in-memory store; every change writes them all out again, each with
 * its absolute expiry time.
 */
public class PersistentCookieStore implements CookieStore {
    private static final String PREFS_NAME = "cookie_prefs";
    private static final String KEY_COOKIES = "cookies";

    private final CookieStore store = new CookieManager().getCookieStore();
    /**
     * Add time of each cookie, keyed by reference and not by HttpCookie.equals, which matches on
     * name, domain and path; synchronized because add, load and save all touch it.
     */
    private final Map<HttpCookie, Long> addedAt =
            Collections.synchronizedMap(new IdentityHashMap<HttpCookie, Long>());
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        load();
    }

    private void load() {
        String saved = prefs.getString(KEY_COOKIES, null);
        if (saved == null) {
            return;
        }
        try {
            JSONArray array = JSONArray.parseArray(saved);
            long now = System.currentTimeMillis();
            for (int i = 0; i < array.size(); i++) {
                JSONObject o = array.getJSONObject(i);
                long expiresAt = o.getLongValue("expiresAt");
                // An expiresAt of 0 marks a session cookie; any other time already past is
                // dropped.
                if (expiresAt > 0 && expiresAt <= now) {
                    continue;
                }
                HttpCookie cookie = new HttpCookie(o.getString("name"), o.getString("value"));
                cookie.setDomain(o.getString("domain"));
                cookie.setPath(o.getString("path"));
                cookie.setSecure(o.getBooleanValue("secure"));
                cookie.setHttpOnly(o.getBooleanValue("httpOnly"));
                cookie.setVersion(o.getIntValue("version"));
                // Remaining seconds, truncated: an expiresAt 90,500 ms ahead gives max-age 90; a
                // session cookie gets -1.
                cookie.setMaxAge(expiresAt > 0 ? (expiresAt - now) / 1000 : -1);
                // Recording now pairs with the remaining max-age, so the next save computes the
                // same expiresAt.
                addedAt.put(cookie, now);
                store.add(new URI(o.getString("uri")), cookie);
            }
        } catch (Exception e) {
            // Unreadable data is discarded, so later launches start empty instead of failing
            // again.
            prefs.edit().remove(KEY_COOKIES).apply();
        }
    }

    private synchronized void save() {
        JSONArray array = new JSONArray();
        long now = System.currentTimeMillis();
        Map<HttpCookie, Long> live = new IdentityHashMap<>();
        for (HttpCookie cookie : store.getCookies()) {
            String domain = cookie.getDomain();
            // A cookie without a domain cannot be rebuilt into a URI, so it is not saved.
            if (domain == null) {
                continue;
            }
            String host = domain.startsWith(".") ? domain.substring(1) : domain;
            JSONObject o = new JSONObject();
            o.put("uri", (cookie.getSecure() ? "https://" : "http://") + host);
            o.put("name", cookie.getName());
            o.put("value", cookie.getValue());
            o.put("domain", domain);
            o.put("path", cookie.getPath());
            o.put("secure", cookie.getSecure());
            o.put("httpOnly", cookie.isHttpOnly());
            o.put("version", cookie.getVersion());
            Long since = addedAt.get(cookie);
            long base = since != null ? since : now;
            live.put(cookie, base);
            // A cookie added at time T with max-age 3600 saves expiresAt T + 3,600,000; a negative
            // max-age saves 0.
            o.put("expiresAt", cookie.getMaxAge() >= 0 ? base + cookie.getMaxAge() * 1000 : 0);
            array.add(o);
        }
        // Drops the add times of cookies no longer in the store.
        addedAt.keySet().retainAll(live.keySet());
        prefs.edit().putString(KEY_COOKIES, array.toJSONString()).apply();
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        // The time must be in place before save reads it.
        addedAt.put(cookie, System.currentTimeMillis());
        store.add(uri, cookie);
        save();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = store.remove(uri, cookie);
        save();
        return removed;
    }

    @Override
    public boolean removeAll() {
        boolean removed = store.removeAll();
        save();
        return removed;
    }
}
