/*
 * Drives an app under Robolectric as a scripted user would on a phone. run reads steps line by
 * line, and step acts on views that find locates. After each step, settle drains the activities
 * the app started and resolves implicit intents, letting answer reply for the phone's own screens.
 * It also tears down finished activities and hands their results to the callers recorded in
 * requests. The stack is a list of controllers whose last entry is the screen in front, while
 * pending and picked carry work from step to settle. report and texts describe the windows that
 * roots lists, topmost first.
 */
package com.xp.im.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a phone, run under Robolectric: launches the manifest's launcher activity,
 * starts the activities that the app asks for, brings back the one below when the top one
 * finishes (with its result), plays the phone's own screens (the permission dialog, whose user
 * allows; the gallery, camera and file picker, which hand back the file picked; the phone book;
 * the GPS; the microphone and the speaker, see MicrophoneShadow and SpeakerShadow) and acts on
 * steps: type, click, longclick, hold, back, scroll, wait, print, screenshot, pick, contact, location.
 */
public class PhoneHost {
    static {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /**
     * Activity controllers in start order; the last is the screen in front, and current() reads
     * it.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final PrintStream out;
    /**
     * Text of the last toast reported, so report prints a toast only when its text changes.
     */
    private String lastToast;
    /**
     * File named by the last pick step; answer hands it to one gallery, picker or camera request
     * and then clears it.
     */
    private java.io.File picked;
    /**
     * Created on first use by book().
     */
    private PhoneBook book;

    public PhoneHost(PrintStream out) {
        this.out = out;
    }

    /** Starts the launcher activity named by the manifest. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the first screen starts, so the contacts authority already answers
        // that screen's queries.
        book();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity matching MAIN/LAUNCHER in this package is started without a caller;
        // settle then runs whatever it starts in turn.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        main.setClassName(app, found.get(0).activityInfo.name);
        start(main, null, -1);
        settle();
        return current();
    }

    public Activity current() {
        // Null once every activity has left the stack.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Starts the named activity and records who asked for it; a null caller or a request code
     * below 0 means no result goes back. A class or manifest entry that cannot be found is only
     * printed.
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent, Activity caller, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // a singleTask screen already in the stack comes back to the top with the new intent
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                // Searching from the top, the newest live instance wins; everything above it is
                // finished here and taken off the stack by settle, and no request is recorded
                // because no new activity is made.
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                        for (int j = stack.size() - 1; j > i; j--) stack.get(j).get().finish();
                        stack.get(i).newIntent(intent);
                        return;
                    }
                }
            }
            // The old top is paused before the new one is set up; it is not stopped.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
            // Recorded after setup and keyed by the new activity, so settle can find the caller
            // when this activity finishes.
            requests.put(c.get(), new Object[]{caller, requestCode});
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            out.println("! cannot start " + intent);
        }
    }

    /**
     * For each activity on the stack, its caller and request code; settle removes the entry when
     * it takes the activity off the stack.
     */
    private final java.util.Map<Activity, Object[]> requests = new java.util.HashMap<>();

    /** Runs the main looper until the app is quiet, starting and finishing activities as asked. */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        // Each round may start or finish activities that start others, so rounds repeat until one
        // changes nothing, at most 50.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            List<Intent> forResult = new ArrayList<>();
            Activity top = current();
            if (top != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult r;
                // Requests for a result are read from the top activity and queued with it as
                // caller.
                while ((r = shadowOf(top).getNextStartedActivityForResult()) != null) {
                    queue(r.intent, top, r.requestCode);
                    forResult.add(r.intent);
                    changed = true;
                }
            }
            Intent next;
            // An intent equal by filterEquals to one already queued for a result is skipped once,
            // so a request seen both by the activity and by the application is queued only once;
            // the others are queued as plain starts.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                boolean seen = false;
                for (Intent f : forResult) {
                    if (f.filterEquals(next)) {
                        forResult.remove(f);
                        seen = true;
                        break;
                    }
                }
                if (!seen) queue(next, null, -1);
                changed = true;
            }
            // Implicit intents are resolved against the manifest first; only when nothing matches
            // may answer play a phone screen, and an intent neither can handle is printed and
            // dropped.
            while (!pending.isEmpty()) {
                Object[] p = pending.remove(0);
                Intent intent = (Intent) p[0];
                if (intent.getComponent() == null) {
                    List<ResolveInfo> r = app.getPackageManager().queryIntentActivities(intent, 0);
                    if (r.isEmpty() && answer(intent, (Activity) p[1], (Integer) p[2])) {
                        changed = true;
                        continue;
                    }
                    if (r.isEmpty()) {
                        out.println("! no activity for " + intent);
                        continue;
                    }
                    // When several activities match, the first one wins.
                    intent.setClassName(app, r.get(0).activityInfo.name);
                }
                start(intent, (Activity) p[1], (Integer) p[2]);
                changed = true;
            }
            // Walking from the top down keeps the indexes valid while entries are removed.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean isTop = i == stack.size() - 1;
                    Activity a = c.get();
                    // An activity that finished but was never destroyed goes through pause (only
                    // when on top), stop and destroy before removal.
                    if (!a.isDestroyed()) {
                        if (isTop) c.pause();
                        c.stop().destroy();
                    }
                    stack.remove(i);
                    Object[] req = requests.remove(a);
                    // Only starts made with a caller and a request code of 0 or more send the
                    // finished activity's result code and data back to that caller.
                    if (req != null && req[0] != null && (Integer) req[1] >= 0) {
                        shadowOf((Activity) req[0]).receiveResult(new Intent(a, a.getClass()),
                                shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    // Removing the top resumes the activity below it.
                    if (isTop && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
                    changed = true;
                }
            }
            if (!changed) break;
        }
    }

    /**
     * Intents waiting for settle, each stored as intent, caller and request code.
     */
    private final List<Object[]> pending = new ArrayList<>();

    void queue(Intent intent, Activity caller, int requestCode) {
        pending.add(new Object[]{intent, caller, requestCode});
    }

    /**
     * The phone's own screens that answer a request for a result: the permission dialog (the user
     * allows all that is asked), and the gallery, file picker or camera once a file is picked (the
     * gallery and picker hand back its file Uri, the camera writes it to EXTRA_OUTPUT).
     */
    private boolean answer(Intent intent, Activity caller, int requestCode) {
        // A plain start has nothing to answer, so settle prints it as unresolved.
        if (caller == null || requestCode < 0) return false;
        String action = String.valueOf(intent.getAction());
        Intent data = null;
        if (action.equals("android.content.pm.action.REQUEST_PERMISSIONS")) {
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            // Every permission asked for is granted to the whole app; a new int array holds only
            // zeros, which equal PackageManager.PERMISSION_GRANTED, one per name.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        } else if (picked != null && (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT))) {
            data = new Intent().setData(android.net.Uri.fromFile(picked));
            // Cleared so that one pick serves one request.
            picked = null;
        } else if (picked != null && action.equals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)) {
            android.net.Uri to = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            // With no EXTRA_OUTPUT, the picked file comes back as the result Uri, as it does for
            // the gallery.
            if (to == null) data = new Intent().setData(android.net.Uri.fromFile(picked));
            else try {
                // a file, or the file that the media store keeps for that row
                String path = to.getPath();
                if (!"file".equals(to.getScheme())) {
                    // For a content Uri, the _data column of the media store row gives the file
                    // path.
                    try (android.database.Cursor c = caller.getContentResolver().query(to, new String[]{"_data"}, null, null, null)) {
                        c.moveToFirst();
                        path = c.getString(0);
                    }
                }
                // Parent directories are created and any file already there is replaced, so the
                // app finds the picked bytes at the path it chose.
                new java.io.File(path).getParentFile().mkdirs();
                java.nio.file.Files.copy(picked.toPath(), new java.io.File(path).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            picked = null;
        } else {
            return false;
        }
        // The caller's shadow looks up the request code by this original intent, and the result
        // arrives as RESULT_OK.
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, data);
        return true;
    }

    /** The phone book, empty until contacts are added. */
    private PhoneBook book() {
        // Installed under the ContactsContract authority, so the app's contacts queries reach this
        // provider.
        if (book == null) book = Robolectric.setupContentProvider(PhoneBook.class, android.provider.ContactsContract.AUTHORITY);
        return book;
    }

    /** Runs the steps from the reader, one per line, printing the state after each. */
    public void run(BufferedReader steps) throws Exception {
        launch();
        report("start");
        String line;
        while ((line = steps.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without a report.
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            try {
                step(line);
            } catch (Exception | AssertionError e) {
                out.println("! " + e);
            }
            settle();
            report(line);
        }
    }

    public void step(String line) throws Exception {
        // Splits into at most three parts: the command, the first argument, and the rest unsplit,
        // so "type name Ann Lee" types "Ann Lee" into name.
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "type":
                // "-" stands for the field that has the focus.
                EditText e = (EditText) (w[1].equals("-") ? focused() : find(w[1]));
                if (!e.isEnabled()) throw new IllegalStateException(w[1] + " is not enabled");
                e.requestFocus();
                // With no text given, the field is cleared.
                e.setText(w.length > 2 ? w[2] : "");
                break;
            case "click":
                // Everything after "click " is the key, so a text that contains spaces can be
                // clicked.
                click(line.substring(6).trim());
                break;
            case "longclick":
                longClick(line.substring(10).trim());
                break;
            case "hold":
                // a finger on the middle of the view for MS while the app runs, then lifted; with "off"
                // it slides up off the view (100 px past its top) halfway through; the screen is
                // reported as it is just before the finger lifts
                String[] hw = w[2].split("\\s+");
                View held = find(w[1]);
                long down = android.os.SystemClock.uptimeMillis(), ms = Long.parseLong(hw[0]);
                float x = held.getWidth() / 2f, y = held.getHeight() / 2f;
                held.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                // With 800 and off: the finger holds still for 400 ms, moves to y -100, then holds
                // 400 ms more; an odd 801 splits as 400 and 401.
                if (hw.length > 1 && hw[1].equals("off")) {
                    waitFor(ms / 2);
                    ms -= ms / 2;
                    y = -100;
                    held.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                            android.view.MotionEvent.ACTION_MOVE, x, y, 0));
                }
                waitFor(ms);
                out.println("  held:");
                report(line);
                // The lift reuses the down time of the press, so the view sees a single gesture.
                held.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                        android.view.MotionEvent.ACTION_UP, x, y, 0));
                break;
            case "back":
                // A showing dialog takes the back key before the activity does.
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) d.onBackPressed();
                else current().onBackPressed();
                break;
            case "scroll":
                // a swipe: the list or scroll view moves one screen further on
                View s = find(w[1]);
                // One page is the view's own height.
                if (s instanceof android.widget.AbsListView) ((android.widget.AbsListView) s).scrollListBy(s.getHeight());
                else s.scrollBy(0, s.getHeight());
                break;
            case "wait":
                // Without a number it waits 1000 ms.
                waitFor(w.length > 1 ? Long.parseLong(w[1]) : 1000);
                break;
            case "print":
                for (String t : texts()) out.println("  | " + t);
                break;
            case "screenshot":
                screenshot(w[1]);
                break;
            case "pick":
                // The path is made absolute against the working directory and must name an
                // existing file.
                picked = new java.io.File(line.substring(5).trim()).getAbsoluteFile();
                if (!picked.isFile()) throw new IllegalArgumentException("no file " + picked);
                break;
            case "contact":
                String who = line.substring(8).trim();
                // The number is the last word and the name is everything before it: "contact Ann
                // Lee 555 1234" gives name "Ann Lee 555" and number "1234"; text with no space
                // fails.
                book().add(who.substring(0, who.lastIndexOf(' ')).trim(), who.substring(who.lastIndexOf(' ') + 1));
                break;
            case "location":
                Application app = RuntimeEnvironment.getApplication();
                // The fine location permission is granted before the fix is sent, and the fix
                // carries the current time.
                shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
                android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(w[1]));
                fix.setLongitude(Double.parseDouble(w[2]));
                fix.setTime(System.currentTimeMillis());
                shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** Lets real time pass (server answers) while the main looper runs. */
    public void waitFor(long millis) throws InterruptedException {
        // The body runs at least once, so "wait 0" still settles and runs 50 ms of looper time;
        // "wait 1000" makes about 20 rounds of 50 ms of real sleep each.
        long end = System.currentTimeMillis() + millis;
        do {
            settle();
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        settle();
    }

    /**
     * Showing windows, topmost first: the latest popup, then the latest dialog, then the current
     * activity's decor view.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity a = current();
        if (a != null) roots.add(a.getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing() && p.getContentView() != null) roots.add(p.getContentView());
        java.util.Collections.reverse(roots);
        return roots;
    }

    /** A shown view by its id name, or by its text; KEY#N is the Nth such view (cells that share one id). */
    public View find(String key) {
        // "send#2" names the second view with id or text send; a # at position 0, or one followed
        // by non-digits, stays part of the key.
        int n = 1, hash = key.lastIndexOf('#');
        if (hash > 0 && key.substring(hash + 1).matches("\\d+")) {
            n = Integer.parseInt(key.substring(hash + 1));
            key = key.substring(0, hash);
        }
        Application app = RuntimeEnvironment.getApplication();
        // 0 when no id has that name, and then only text is matched.
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        // Windows are tried topmost first and matches are counted per window, so the first window
        // holding at least n matches wins; a window that matches by id is not also searched by
        // text.
        for (View root : roots()) {
            List<View> found = new ArrayList<>();
            if (id != 0) shown(root, id, null, found);
            if (found.isEmpty()) shown(root, 0, key, found);
            if (found.size() >= n) return found.get(n - 1);
        }
        throw new IllegalArgumentException("no view " + key + (n > 1 ? " #" + n : "") + " on " + current());
    }

    /** Adds the shown views under v with the id (when not 0) or else showing the text, in screen order. */
    private void shown(View v, int id, String text, List<View> found) {
        // A hidden view hides its whole subtree.
        if (!v.isShown()) return;
        // Text matches only the whole, exact text of a TextView.
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.equals(((TextView) v).getText().toString())) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // a finger reaches only the pager's page on screen
                if (v instanceof android.support.v4.view.ViewPager
                        && (c.getRight() <= v.getScrollX() || c.getLeft() >= v.getScrollX() + v.getWidth())) continue;
                shown(c, id, text, found);
            }
        }
    }

    /** The field that has the focus in the top window (or its first shown one). */
    private View focused() {
        // Falls back to the first shown EditText in the top window when the focus is elsewhere or
        // nowhere.
        View root = roots().get(0), f = root.findFocus();
        return f instanceof EditText ? f : first(root, EditText.class, false);
    }

    /** The first shown view of the type under v that is (when asked) clickable. */
    private static View first(View v, Class<?> type, boolean clickable) {
        // Depth-first, a parent before its children, skipping hidden subtrees.
        if (!v.isShown()) return null;
        if (type.isInstance(v) && (!clickable || v.isClickable())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = first(((ViewGroup) v).getChildAt(i), type, clickable);
                if (r != null) return r;
            }
        }
        return null;
    }

    public void click(String key) {
        View v;
        try {
            v = find(key);
        } catch (IllegalArgumentException notAView) {
            // A key that names no shown view may still be the id of a toolbar menu item or,
            // failing that, of an options menu item; otherwise the original error is thrown.
            Application app = RuntimeEnvironment.getApplication();
            int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
            if (id != 0) {
                android.support.v7.widget.Toolbar bar = toolbar(current().getWindow().getDecorView());
                if (bar != null && bar.getMenu().findItem(id) != null) {
                    bar.getMenu().performIdentifierAction(id, 0);
                    return;
                }
                if (shadowOf(current()).clickMenuItem(id)) return;
            }
            throw notAView;
        }
        // a tap reaches the first clickable view up from it, or else the cell of a list or grid:
        // the list's item click, or (with none) the cell's own clickable child
        View target = cell(v, false);
        // A disabled target fails the step instead of being clicked.
        if (!target.isEnabled()) throw new IllegalStateException(key + " is not enabled");
        if (target.isClickable() || !(target.getParent() instanceof android.widget.AdapterView)) {
            target.performClick();
            return;
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
        // first() checks the cell itself first, but the cell is not clickable here, so own is its
        // first clickable descendant.
        View own = first(target, View.class, true);
        if (list.getOnItemClickListener() == null && own != null) {
            own.performClick();
        } else {
            // The item click goes through the list with the cell's position and item id.
            int pos = list.getPositionForView(target);
            list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
        }
    }

    /** A long press: the first long-clickable view up from the view, or else the list's item long click. */
    public void longClick(String key) {
        // Finds the view as click does, but has no menu fallback.
        View target = cell(find(key), true);
        android.widget.AdapterView<?> list = target.getParent() instanceof android.widget.AdapterView
                ? (android.widget.AdapterView<?>) target.getParent() : null;
        // The listener is called directly only when the cell itself does not take long presses.
        if (!target.isLongClickable() && list != null && list.getOnItemLongClickListener() != null) {
            int pos = list.getPositionForView(target);
            list.getOnItemLongClickListener().onItemLongClick(list, target, pos, list.getItemIdAtPosition(pos));
        } else {
            target.performLongClick();
        }
    }

    /** The first (long-)clickable view up from v, stopping at the cell of a list or grid. */
    private static View cell(View v, boolean longClick) {
        // Text inside a clickable row layout yields the layout, text inside a non-clickable list
        // cell yields the cell, and with nothing clickable above it the view itself is returned.
        View t = v;
        while (!(longClick ? t.isLongClickable() : t.isClickable()) && t.getParent() instanceof View
                && !(t.getParent() instanceof android.widget.AdapterView)) {
            t = (View) t.getParent();
        }
        return t.getParent() instanceof android.widget.AdapterView || (longClick ? t.isLongClickable() : t.isClickable()) ? t : v;
    }

    /**
     * Depth-first search for the first support Toolbar, hidden or not.
     */
    private android.support.v7.widget.Toolbar toolbar(View v) {
        if (v instanceof android.support.v7.widget.Toolbar) return (android.support.v7.widget.Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.support.v7.widget.Toolbar t = toolbar(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Texts of all showing windows, topmost first, each in tree order.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) collect(root, texts);
        return texts;
    }

    private void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        // A WebView is reported by its loaded URL, not by its content.
        if (v instanceof android.webkit.WebView && ((android.webkit.WebView) v).getUrl() != null) {
            texts.add("web page: " + ((android.webkit.WebView) v).getUrl());
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // An empty field shows its hint in brackets; an empty view without a hint adds
            // nothing.
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
                texts.add("[" + ((EditText) v).getHint() + "]");
            } else if (t.length() > 0) {
                texts.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    public void screenshot(String file) throws Exception {
        // The bottom window, the activity when there is one, is the base of the picture.
        View root = roots().get(roots().size() - 1);
        // A window never laid out gets a 1080 by 1920 layout so the bitmap has a size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        // Each other window is drawn over the base at its position on screen.
        for (View over : roots().subList(0, roots().size() - 1)) {
            int[] at = new int[2];
            over.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            over.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream f = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        out.println("  saved " + file);
    }

    private void report(String step) {
        Activity a = current();
        out.println("  activity: " + (a == null ? "none" : a.getClass().getName()));
        String toast = ShadowToast.getTextOfLatestToast();
        // A toast is printed only once, even if it stays the latest over several steps.
        if (toast != null && !toast.equals(lastToast)) out.println("  toast: " + toast);
        lastToast = toast;
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's texts are printed on one line, joined by " | ".
        if (d != null && d.isShowing()) {
            List<String> t = new ArrayList<>();
            collect(d.getWindow().getDecorView(), t);
            out.println("  dialog: " + String.join(" | ", t));
        }
    }
}
