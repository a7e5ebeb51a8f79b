package com.syvora.online53;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.eduapp.backend.BackendServer;
import com.evvitec.foundation.util.AppSPUtil;
import com.syvora.online53.base.config.EnvironmentConfigKt;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app in its host, Robolectric: the Application the manifest names, the back-end stand-in
 * on this machine, the activities the app starts launched one after another, and what the
 * screen shows (its texts, and a PNG of the window with any dialog on top).
 */
public final class AppHost {
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /** Per controller: the intent that started it and the activity that started it. */
    private final List<Intent> intents = new ArrayList<>();
    private final List<Activity> callers = new ArrayList<>();
    /** The services running, one instance each, the binders they gave (one per intent), the binds, and the starts not yet delivered. */
    private final java.util.Map<Class<?>, android.app.Service> services = new java.util.HashMap<>();
    private final java.util.Map<Intent.FilterComparison, android.os.IBinder> binders = new java.util.HashMap<>();
    private final List<Intent> binds = new ArrayList<>();
    private final List<Intent> starts = new ArrayList<>();
    private int startId;
    private Activity current;
    private Intent handedOut;

    /**
     * Starts the back-end stand-in and points the app's saved environment, WeChat's sign-in and the
     * book SDK at it; the phone's network reaches the internet.
     */
    public AppHost() throws IOException {
        BackendServer.start(0);
        AppSPUtil.INSTANCE.put(EnvironmentConfigKt.ENV_KEY,
                "{\"name\":\"LOCAL\",\"rootUrl\":\"" + BackendServer.rootUrl() + "\"}");
        AppSPUtil.INSTANCE.put(com.evvitec.foundation.manager.WXManager.KEY_API_HOST, BackendServer.rootUrl());
        app.support.AppPrefs.setStringValue(app(), "sdk_host", BackendServer.rootUrl());
        android.net.ConnectivityManager cm = app().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        bindOnDemand();
    }


    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the activity with the MAIN/LAUNCHER filter, as the home screen would. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /**
     * The system's side of bindService for the manifest's services, as a phone's: a service is
     * created when the app first binds it (or starts it), and the binder its onBind gives for the
     * intent is handed to the app's connection. A binder a test sets itself
     * (setComponentNameAndServiceForBindService) is handed on instead.
     */
    private void bindOnDemand() throws IOException {
        try {
            java.lang.reflect.Field bound = org.robolectric.shadows.ShadowInstrumentation.class.getDeclaredField("serviceConnectionDataForIntent");
            bound.setAccessible(true);
            Class<?> data = Class.forName("org.robolectric.shadows.ShadowInstrumentation$ServiceConnectionDataWrapper");
            java.lang.reflect.Constructor<?> handed = data.getConstructor(android.content.ComponentName.class, android.os.IBinder.class);
            java.lang.reflect.Field set = data.getField("binderForBindService");
            handed.setAccessible(true);
            set.setAccessible(true);
            Object system = org.robolectric.shadow.api.Shadow.extract(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation());
            bound.set(system, new java.util.HashMap<Object, Object>((java.util.Map<?, ?>) bound.get(system)) {
                @Override
                public Object getOrDefault(Object key, Object byTest) {
                    Intent intent = ((Intent.FilterComparison) key).getIntent();
                    android.content.pm.ResolveInfo manifest = app().getPackageManager().resolveService(intent, 0);
                    if (manifest == null) return super.getOrDefault(key, byTest);
                    binds.add(intent); // the system counts a bind among the started services: no start command
                    try {
                        if (containsKey(key) || set.get(byTest) != null) return super.getOrDefault(key, byTest);
                        Class<?> cls = Class.forName(manifest.serviceInfo.name);
                        android.os.IBinder binder = binders.computeIfAbsent((Intent.FilterComparison) key, k -> service(cls, intent).onBind(intent));
                        return handed.newInstance(new android.content.ComponentName(manifest.serviceInfo.packageName, manifest.serviceInfo.name), binder);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /**
     * The system's side of startService for the manifest's services: each runs once, created when
     * first bound or started; a started one gets its start command once what it needs has started.
     */
    private void runServices() {
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && !binds.remove(i)) starts.add(i);
        }
        for (java.util.Iterator<Intent> it = starts.iterator(); it.hasNext(); ) {
            Intent intent = it.next();
            try {
                service(Class.forName(intent.getComponent().getClassName()), intent).onStartCommand(intent, 0, ++startId);
                it.remove();
            } catch (kotlin.UninitializedPropertyAccessException notYet) {
                // tried again on the next settle
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private android.app.Service service(Class cls, Intent intent) {
        android.app.Service s = services.get(cls);
        if (s == null) {
            s = (android.app.Service) Robolectric.buildService(cls, intent).create().get();
            services.put(cls, s);
        }
        return s;
    }

    /** Opens a route (/<path>) or a link (wszs://...) the way the app's own links do. */
    public Activity open(String route) {
        android.content.Context from = current != null ? current : app();
        if (route.contains("://")) com.evvitec.wshelper.router.AppRouter.open4Java(from, route, null);
        else com.evvitec.wshelper.router.AppRouter.INSTANCE.openPath4Java(from, route);
        settle(3000);
        return current;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Activity start(Intent intent) {
        try {
            Class cls = Class.forName(intent.getComponent().getClassName());
            Activity caller = current;
            ActivityController<?> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            intents.add(intent);
            callers.add(caller);
            current = (Activity) c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle(3000);
        return current;
    }

    /**
     * Runs the main looper for up to ms milliseconds of real time, so the back end's answers
     * arrive, and launches each activity the app starts meanwhile.
     */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            runServices();
            idleFor(20);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                return;
            }
            if (next != null) handedOut = next;
            // a screen that closed hands its result to the screen that started it for one, and gives the screen under it back
            for (int i = controllers.size() - 1; i >= 0; i--) {
                Activity a = (Activity) controllers.get(i).get();
                if (a.isFinishing() && intents.get(i) != null) {
                    Intent started = intents.set(i, null);
                    Activity caller = callers.get(i);
                    if (caller != null && !caller.isFinishing()) {
                        try {
                            Object asked = org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                                    org.robolectric.shadow.api.Shadow.extract(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation()),
                                    "getTargetAndRequestCodeForIntent", org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, started));
                            if (org.robolectric.util.ReflectionHelpers.<Integer>getField(asked, "requestCode") >= 0) // startActivity's -1 gets no result, as on a phone
                                shadowOf(caller).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                        } catch (RuntimeException notForResult) {
                            // started with no request for a result
                        }
                    }
                }
            }
            for (int i = controllers.size() - 1; current.isFinishing() && i >= 0; i--) {
                Activity under = (Activity) controllers.get(i).get();
                if (!under.isFinishing()) {   // the screen under comes back to the front: resumed
                    current = under;
                    controllers.get(i).pause().resume();
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The main looper's idle(), bounded as {@link #idleFor(long)} is. */
    public static void idle() {
        idleFor(0);
    }

    /**
     * The main looper's idleFor(ms), bounded: Robolectric's runs on while anything is due, and a
     * running endless animation always has its next frame due (each frame's vsync moves the clock a
     * frame on), so it never returns, nor would settle's steps. Here the tasks due within ms
     * run, then what falls due goes on for up to 5 s more of the looper's clock, time for a finite
     * animation to end.
     */
    public static void idleFor(long ms) {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = android.os.SystemClock.uptimeMillis() + ms, last = end + 5000;
        for (long next; (next = looper.getNextScheduledTaskTime().toMillis()) != 0; looper.runOneTask()) {
            long now = android.os.SystemClock.uptimeMillis();
            if (next > end && (next > now || now > last)) break;
        }
        long now = android.os.SystemClock.uptimeMillis();
        if (now < end) org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(end - now));
    }

    /** Touches "agree" on the first-install agreement dialog, if it shows. */
    public Activity acceptAgreement() {
        Dialog d = dialog();
        if (d != null) {
            View agree = d.findViewById(R.id.wb_agree_btn);
            if (agree != null) touch(agree);
            settle(3000);
        }
        return current;
    }

    /**
     * Swipes the guide, if it shows, to its last page, where its "go" button shows, and touches the
     * button once it is enabled (after the settings arrive); fails if that does not lead on.
     */
    public Activity leaveGuide() {
        View pages = current.findViewById(R.id.guideVp), go = current.findViewById(R.id.toMainBtn);
        if (pages == null || !pages.isShown()) return current;
        for (int i = 0; i < 5 && !go.isShown(); i++) {
            swipe(pages);
            settle(500);
        }
        until(() -> go.isShown() && go.isEnabled());
        touch(go);
        settle(5000);
        if (current.findViewById(R.id.guideVp) != null) throw new IllegalStateException("the guide can't be left");
        return current;
    }

    /**
     * Signs in on the login screen by SMS code: the phone typed, the agreement ticked, the code
     * the stand-in sent typed in; back on the screen the login was opened from.
     */
    public Activity signIn(String phone) {
        open("/login");
        type("acet_phone_input", phone);
        ((android.widget.CompoundButton) view("checkbox")).setChecked(true);
        view("actv_obtain_btn").performClick();
        until(() -> current.findViewById(id("checkCodeView")) != null);
        type("checkCodeView", BackendServer.store().pendingCode(phone));
        until(() -> phone.equals(com.evvitec.wshelper.router.UserPrefs.getUserInstance().getPhoneDecrypted()));
        settle(2000);
        return current;
    }

    /**
     * Taps as a finger does: a touch (down, then up) at the centre of the view that shows text,
     * else of the view of that id name, dispatched through the window (the dialog's if one
     * shows); a view off the screen is first scrolled to, where something scrolls it.
     */
    public Activity tap(String text) {
        View[] hit = new View[1];
        until(() -> (hit[0] = shown(text)) != null); // as a finger waits for what it taps to show
        View v = hit[0];
        if (v == null) throw new IllegalStateException("nothing on screen shows " + text);
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle(300);
        touch(v);
        settle(3000);
        return current;
    }

    private View shown(String text) {
        Dialog d = dialog();
        android.widget.PopupWindow p = popup();
        View v = p != null ? find(p.getContentView(), text) : null;
        if (v == null) v = find((d != null ? d.getWindow() : current.getWindow()).getDecorView(), text);
        return v != null ? v : view(text);
    }

    /** A finger's touch (down, then up) at the view's centre where it shows (turned, moved or scaled), dispatched through its window. */
    public static void touch(View v) {
        float[] at = {v.getWidth() / 2f, v.getHeight() / 2f};
        for (View p = v; ; ) {
            p.getMatrix().mapPoints(at);
            at[0] += p.getLeft();
            at[1] += p.getTop();
            if (!(p.getParent() instanceof View)) break;
            p = (View) p.getParent();
            at[0] -= p.getScrollX();
            at[1] -= p.getScrollY();
        }
        float x = at[0], y = at[1];
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A finger's drag from right to left across the view's middle, through its window, over 160 ms. */
    public static void swipe(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f, from = at[0] + v.getWidth() * 0.8f, to = at[0] + v.getWidth() * 0.2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), action,
                    from + (to - from) * Math.min(i, 10) / 10f, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            idleFor(16);
        }
    }

    /**
     * Marks every window invisible again after a test that opened one visible
     * (robolectric.areWindowsMarkedVisible): a visible window left behind is drawn in later tests,
     * through a canvas Robolectric has reset.
     */
    public static void hideWindows() throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field roots = global.getDeclaredField("mRoots");
        roots.setAccessible(true);
        java.lang.reflect.Field appVisible = Class.forName("android.view.ViewRootImpl").getDeclaredField("mAppVisible");
        appVisible.setAccessible(true);
        for (Object root : (java.util.List<?>) roots.get(global.getMethod("getInstance").invoke(null))) appVisible.setBoolean(root, false);
    }

    /** Settles until done holds, for up to 15 s. */
    public void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) settle(50);
    }

    /** Types text into the view of that id name, on the dialog if one shows. */
    public Activity type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle(500);
        return current;
    }

    /** The intent the app last handed to another app (a system picker, a browser), once. */
    public Intent handedOut() {
        Intent out = handedOut;
        handedOut = null;
        return out;
    }

    private int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    private View view(String idName) {
        Dialog d = dialog();
        View v = d != null ? d.findViewById(id(idName)) : null;
        return v != null ? v : current.findViewById(id(idName));
    }

    /** The shown view in v that shows text. */
    public static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Takes an activity that the test started itself as the one on screen. */
    public AppHost on(Activity activity) {
        current = activity;
        return this;
    }

    public Activity current() {
        return current;
    }

    /** The dialog on top: the last shown that still shows. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The pop-up window (a menu) that shows, if one does. */
    public android.widget.PopupWindow popup() {
        android.widget.PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** The texts on screen, top to bottom: the activity's, then the dialog's, then a pop-up's. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), out);
        Dialog d = dialog();
        if (d != null) collect(d.getWindow().getDecorView(), out);
        if (popup() != null) collect(popup().getContentView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Writes a PNG of the window, its views' animations run to their end, a showing dialog drawn over it, dimmed behind. */
    public File screenshot(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas); // a view's animation starts at its first draw: let it run before the real one
        idleFor(2000);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            canvas.drawColor(0x80000000);
            View dv = d.getWindow().getDecorView();
            canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        if (popup() != null) {   // a pop-up drawn where it shows
            View pv = popup().getContentView().getRootView();
            int[] at = new int[2];
            pv.getLocationOnScreen(at);
            // kept on the screen, as the window manager keeps a window that would run off it (Robolectric does not)
            at[0] = Math.max(0, Math.min(at[0], w - pv.getWidth()));
            at[1] = Math.max(0, Math.min(at[1], h - pv.getHeight()));
            canvas.save();
            canvas.translate(at[0], at[1]);
            pv.draw(canvas);
            canvas.restore();
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
