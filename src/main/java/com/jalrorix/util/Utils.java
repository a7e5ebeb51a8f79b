/*
 * Static helpers used across the book SDK: unit conversion and screen and window facts, the
 * keyboard and toasts, click throttling, the signed-in user's id, evaluation score lines and star
 * levels, app and build facts, and file reading. Methods without a Context parameter use the
 * application from ActivityTracker through app(). User data and settings come from AppPrefs. The
 * only shared mutable state is the two click timestamps, read and written under the class lock by
 * the synchronized throttling methods and cleared by resetState. Many methods forward to one
 * another, so a change to the base method reaches every name that calls it.
 */
package com.jalrorix.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrorix.tools.ActivityTracker;
import com.jalrorix.util.network.WeakNetworkManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import app.support.AppPrefs;

/**
 * The book SDK's common helpers: screen sizes and units, the signed-in user, score lines and
 * star levels of the speech evaluation, click throttling, toasts and app facts.
 */
public final class Utils {

    /** Star levels in half stars, from a score (see getStarStatus). */
    public enum STAR_STATUS {STAR0, STAR05, STAR10, STAR15, STAR20, STAR25, STAR30}

    /**
     * The class keeps no instance state, so every caller of getInstance gets this same object.
     */
    private static final Utils INSTANCE = new Utils();
    /** Calls closer together than this (ms) count as a repeat. */
    private static final long FREQUENT_CLICK_MS = 1000;
    /**
     * Window for isFastClick, half of FREQUENT_CLICK_MS.
     */
    private static final long FAST_CLICK_MS = 500;
    /**
     * Time in ms of the last call isFrequentClick accepted; 0 until the first call.
     */
    private static long lastFrequentClick;
    /**
     * Time in ms of the last call to isFastClick, accepted or not.
     */
    private static long lastFastClick;

    private Utils() {
    }

    public static Utils getInstance() {
        return INSTANCE;
    }

    private static Context app() {
        return ActivityTracker.getApplication();
    }

    public static Context getAppContext(Context context) {
        return context.getApplicationContext();
    }

    // ---- units and screen ----

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 2.75 is
        // 27.5, plus 0.5 gives 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int px2dp(Context context, float px) {
        // Same rounding in reverse: 28px at density 2.75 is 10.18, plus 0.5 gives 10dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, so the same sp gives more pixels with a
        // larger font setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** Width and height of the app's window area in px. */
    public static int[] getScreenSize(Context context) {
        // These come from the context's resources, so they follow any density or size written into
        // those metrics.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static float[] getDisplaySize(Context context) {
        int[] size = getScreenSize(context);
        return new float[]{size[0], size[1]};
    }

    /** Width and height of the whole display in px, system bars included. */
    public static int[] getRealScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Without a window manager, the app area is the closest size available.
            return getScreenSize(context);
        }
        Point point = new Point();
        Display display = wm.getDefaultDisplay();
        display.getRealSize(point);
        return new int[]{point.x, point.y};
    }

    /** A pad is a screen whose shorter side is at least 600dp. */
    public static boolean isPad(Context context) {
        // smallestScreenWidthDp does not change with rotation, so a device stays a pad or a phone
        // in both orientations.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTablet(Context context) {
        return isPad(context);
    }

    private static int dimenByName(Context context, String name) {
        // Looks up the platform's own dimension by name; when the platform has no such resource,
        // the id is 0 and the result is 0.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return dimenByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimenByName(context, "navigation_bar_height");
    }

    public static int getToolbarHeight(Context context) {
        // Resolves actionBarSize from the context's theme; a theme without it gives 0.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = a.getDimensionPixelSize(0, 0);
        // The TypedArray must be recycled after reading, since it comes from a shared pool.
        a.recycle();
        return height;
    }

    /** True when the display is taller than the app area by a navigation bar. */
    public static boolean hasNavigationBar(Activity activity) {
        // Example: a real height of 2400, an app height of 2250 and a bar height of 132 give 150
        // >= 132, so true. A bar height of 0 always gives false.
        return getRealScreenSize(activity)[1] - getScreenSize(activity)[1] >= getNavigationBarHeight(activity)
                && getNavigationBarHeight(activity) > 0;
    }

    public static boolean isNavigationBarShown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        // Root insets are null until the decor view is attached, so before that this reports no
        // bar.
        return insets != null && insets.getStableInsetBottom() > 0;
    }

    public static boolean hasNotch(Activity activity) {
        // Display cutouts are reported only from Android P on, so older versions count as having
        // no notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static boolean isNotchVisible(Activity activity) {
        // The notch area shows when the window is not full screen, or when full-screen content may
        // draw into the short-edge cutout.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activity.getWindow().getAttributes().layoutInDisplayCutoutMode
                == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    /** The notch height, or the status bar height where the device reports no cutout. */
    public static int getNotchHeight(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null && insets.getDisplayCutout() != null) {
                // The safe inset top is the height that content must stay below to clear the
                // cutout.
                return insets.getDisplayCutout().getSafeInsetTop();
            }
        }
        return getStatusBarHeight(activity);
    }

    public static boolean isFullScreen(Context context) {
        // Only an Activity has a window whose flags can be read; any other context counts as not
        // full screen.
        if (!(context instanceof Activity)) {
            return false;
        }
        return (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void enterImmersiveMode(Activity activity) {
        // The LAYOUT flags let content draw behind the bars, the HIDE_NAVIGATION and FULLSCREEN
        // flags hide them, and IMMERSIVE_STICKY lets a swipe show them briefly before they hide
        // again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** A wrapper that is not itself an Activity (e.g. a tint wrapper) hides the real context. */
    public static boolean needsBaseContext(Context context) {
        // Activity and Application are ContextWrappers too, so they are excluded by name.
        return context instanceof ContextWrapper && !(context instanceof Activity) && !(context instanceof Application);
    }

    public static boolean isNightMode() {
        // Masks uiMode down to its night bits so that other mode bits do not affect the check.
        return (app().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void initScreenInfo() {
        // Only reads the app's metrics; the returned size is not kept.
        getScreenSize(app());
    }

    // ---- keyboard and toasts ----

    public static void showSoftKeyboard(Context context, View view) {
        // The view takes focus first, because the input method attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached for the keyboard to
            // close.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showToast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        // resId must name a string resource that this context can resolve.
        showToast(context, context.getString(resId));
    }

    public static void toast(String msg) {
        showToast(app(), msg);
    }

    // ---- click throttling ----

    /** True when called again within a second; the SDK's public calls drop such repeats. */
    public static synchronized boolean isFrequentClick() {
        long now = System.currentTimeMillis();
        // Example: calls at 0, 600 and 1100 ms give false, true and false, because the rejected
        // call at 600 ms does not move the mark.
        boolean frequent = now - lastFrequentClick < FREQUENT_CLICK_MS;
        if (!frequent) {
            lastFrequentClick = now;
        }
        return frequent;
    }

    /** True when called again within half a second (double taps on views). */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastFastClick < FAST_CLICK_MS;
        // Every call moves the mark, unlike isFrequentClick, so taps at 0, 400 and 800 ms give
        // false, true and true.
        lastFastClick = now;
        return fast;
    }

    /** Checks that the SDK's application context is set before work that needs it. */
    public static void ensureInitialized() {
        // Call this before anything that relies on app(), which otherwise has no application to
        // hand out.
        if (ActivityTracker.application == null) {
            throw new IllegalStateException("The SDK is not initialised");
        }
    }

    /** The callers' own state needs nothing from here before a page change, a dialog or a trial. */
    public static void prepare() {
    }

    public static void onDialogShow() {
    }

    public static void onExperienceStart() {
    }

    public static void resetState() {
        // With both marks at 0, the next throttling call is compared with the epoch and is never
        // treated as a repeat.
        lastFrequentClick = 0;
        lastFastClick = 0;
    }

    // ---- user ----

    public static long getUserId(Context context) {
        return AppPrefs.getUserId(context);
    }

    public static String getUserId() {
        // String form of the numeric id that AppPrefs holds for the application context.
        return String.valueOf(getUserId(app()));
    }

    public static String getLoginUserId() {
        return getUserId();
    }

    public static String getUid() {
        return getUserId();
    }

    public static long getUtkParam(Context context) {
        return getUserId(context);
    }

    /** Per-user suffix of preference keys. */
    public static String getSpKeySuffix() {
        // Example: user 42 gives "_42", so each user's keys differ from every other user's.
        return "_" + getUserId();
    }

    /** Prefix of keys kept in the default preferences, per user. */
    public static String getKeyPrefix() {
        // The same id placed in front instead, e.g. "42_".
        return getUserId() + "_";
    }

    public static void markUserActive() {
        AppPrefs.setBooleanValue(app(), "user_active", true);
    }

    // ---- evaluation scores ----

    public static int getPassScore() {
        return 60;
    }

    public static int getEnergyScoreThreshold() {
        return 60;
    }

    public static int getTwoStarScore() {
        return 60;
    }

    public static int getThreeStarScore() {
        return 85;
    }

    public static int getExcellentScore() {
        return 85;
    }

    public static int getGoodScoreLine() {
        return 60;
    }

    public static int getGreatScoreLine() {
        return 80;
    }

    /** Half-star level: under 34 none, one star from 34, two from 60, three from 85. */
    public static STAR_STATUS getStarStatus(float score) {
        // Half-star steps between the whole-star lines: 40 gives STAR05, 50 gives STAR10, 59.9
        // gives STAR15, 72 gives STAR25, and 85 or more gives STAR30.
        if (score < 34) return STAR_STATUS.STAR0;
        if (score < 47) return STAR_STATUS.STAR05;
        if (score < 55) return STAR_STATUS.STAR10;
        if (score < 60) return STAR_STATUS.STAR15;
        if (score < 72) return STAR_STATUS.STAR20;
        if (score < 85) return STAR_STATUS.STAR25;
        return STAR_STATUS.STAR30;
    }

    /** "0星" to "3星": one star from 34, two from 60, three from 85. */
    public static String getStarLevel(float score) {
        // Example: 84.9 gives "2星" and 85 gives "3星"; the one-star line of 34 is written here
        // rather than taken from a getter.
        int stars = score >= getThreeStarScore() ? 3 : score >= getTwoStarScore() ? 2 : score >= 34 ? 1 : 0;
        return stars + "星";
    }

    public static String getStarText(float score) {
        return getStarLevel(score);
    }

    public static String getDyScoreStarStrShuMei(float score) {
        return getStarLevel(score);
    }

    public static void prepareScoreEffect() {
        getPassScore();
    }

    public static boolean isSwitchOn() {
        // The sound effect switch counts as on until a value is stored.
        return AppPrefs.getBooleanValue(app(), "sound_effect_switch", true);
    }

    /** Speech engine start parameters: the evaluation server kept in the settings. */
    public static String getEvalInitParam() {
        // Gives "{}" when no value is stored.
        return AppPrefs.getStringValue(app(), "eval_init_param", "{}");
    }

    /** Key that signs publisher authorisation requests; set from the back end's settings. */
    public static String getSignKey() {
        return AppPrefs.getStringValue(app(), "sdk_sign_key", "");
    }

    // ---- app and environment ----

    public static String getBaseUrl(Context context) {
        return WeakNetworkManager.getBaseUrl();
    }

    public static boolean isPreEnvironment(Context context) {
        // The environment type comes from AppPrefs; any value other than "pre" or "test" matches
        // neither check.
        return "pre".equals(AppPrefs.getPrefEnvType(context));
    }

    public static boolean isTestEnvironment(Context context) {
        return "test".equals(AppPrefs.getPrefEnvType(context));
    }

    public static boolean isDebuggable(Context context) {
        // Reads the debuggable flag of the installed app, not a build constant of this library.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug(Context context) {
        return isDebuggable(context);
    }

    public static boolean isDebugMode(Context context) {
        return isDebuggable(context);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for basic package information only; a package the manager does not know
            // throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // The first process whose name equals the package name decides; if it is not in the
            // foreground, the result is false.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package manager does not know this package; the callers below turn
            // that into "" or 0.
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** "3.12.4" becomes 31204: two digits for the minor and patch parts. */
    public static int parseVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        // split takes a regular expression, so the dot is escaped.
        String[] parts = version.split("\\.");
        int value = 0;
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                try {
                    // Non-digit characters are removed before parsing, so "4-debug" reads as 4; a
                    // part with no digits leaves "" and falls back to 0.
                    part = Integer.parseInt(parts[i].replaceAll("\\D", ""));
                } catch (NumberFormatException ignored) {
                    part = 0;
                }
            }
            // Each part shifts the total two decimal places: "3.12.4" gives 3, then 312, then
            // 31204. Missing parts count as 0, so "3.1" gives 30100. The scheme holds for parts
            // from 0 to 99.
            value = value * 100 + part;
        }
        return value;
    }

    /** The version name without a suffix after '-' (e.g. "3.3.4-debug" gives "3.3.4"). */
    public static String formatVersion(String version) {
        if (version == null) {
            return "";
        }
        int dash = version.indexOf('-');
        // A name with no dash, such as "3.3.4", comes back whole.
        return dash < 0 ? version : version.substring(0, dash);
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static boolean isZhLang() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    public static String format(String format, Object... args) {
        // The default locale sets digits and separators, e.g. %.1f of 1.5 prints "1,5" under a
        // German locale.
        return String.format(Locale.getDefault(), format, args);
    }

    public static String formatString(String format, Object... args) {
        return format(format, args);
    }

    /** Milliseconds of an ISO 8601 UTC time such as "2024-05-01T08:00:00Z"; 0 when unreadable. */
    public static long parseTime(String utcTime) {
        if (TextUtils.isEmpty(utcTime)) {
            return 0;
        }
        // A new formatter is built for each call because SimpleDateFormat is not thread-safe.
        // parse reads only as far as the pattern covers, so a trailing "Z" is ignored and the time
        // is taken as UTC; ten seconds past the epoch gives 10000.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utcTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long getDefaultLong() {
        return 0L;
    }

    public static String getDefaultString() {
        return "";
    }

    // ---- files ----

    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            // Reads the whole asset as UTF-8; a missing asset or a read error gives "".
            return readText(in);
        } catch (IOException e) {
            return "";
        }
    }

    public static <T> T parseJsonFile(File file, Class<T> cls) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // A file that cannot be opened or read gives null, and so does an empty file under
            // Gson. Malformed JSON raises Gson's runtime exception to the caller.
            return new Gson().fromJson(reader, cls);
        } catch (IOException e) {
            return null;
        }
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads in 8 KB chunks until read returns -1 at the end of the stream.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        // Decoding once at the end keeps a multi-byte UTF-8 character whole when it is split
        // across two chunks.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
