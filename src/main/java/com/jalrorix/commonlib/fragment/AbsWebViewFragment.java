/*
 * Hosts a web page in a vertical layout: a title line above a frame in which a white spinner cover
 * sits over the WebView. A url set before the view exists is kept, and initData loads it, with a
 * Referer header when one was given. Page messages reach the bridge, move to the main thread
 * through view.post, and are dispatched by onPageCommand in a fixed order: annotated handlers on
 * the activity, then the speech commands, then closeview, message and the action fallback. Replies
 * and page events go back through appJS, which does nothing once onDestroyView has released the
 * WebView.
 */
package com.jalrorix.commonlib.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrorix.commonlib.activity.AbsFunctionActivity;
import com.jalrorix.commonlib.event.MessageEvent;
import com.jalrorix.commonlib.jsbridge.JSCommand;
import com.jalrorix.commonlib.model.CmdAudioScore;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.support.Logger2;

/**
 * A web page of the app with its script bridge. The page sends commands as JSON through
 * window.dyapp.postMessage(json); the app answers through window.appJS(json). A command goes to
 * the hosting screen's method marked @JSCommand with its name; "audio_score",
 * "stop_audio_score" and "cancel_audio_score" drive the speech engine of an AbsFunctionActivity,
 * "closeview" closes the screen, "message" goes to the app's screens as a MessageEvent (the reader
 * adds the energy a page's exercise gave), and any other command runs as an action.
 */
public class AbsWebViewFragment extends AbsFragment {
    private static final String TAG = "AbsWebViewFragment";
    public static final String JS_OBJECT = "dyapp";

    /** Page ui flags; 0x100: the page has a light bar, so the status icons are dark. */
    public int uiFlag;
    /**
     * Sent as view_name in every page event.
     */
    public String viewName = "";
    /**
     * While true, a finished page load leaves the cover up; hideCover hides it and resets this
     * flag, so the next load hides the cover by itself.
     */
    public boolean keepLoadingShow;
    /** 2: embedded in a book page. */
    public int displayMode;
    public View coverView;
    /**
     * Null before createView and after onDestroyView; loadUrl, resetWebView and appJS check for
     * that and then do nothing.
     */
    public WebView webView;
    private TextView titleView;
    /**
     * Kept so that a value set before createView still decides whether the title first shows.
     */
    private boolean titleBarVisible = true;
    private String url;
    private String parentViewName;
    /**
     * loadUrl sends this as the Referer header when it is not empty.
     */
    private String referer;
    private boolean needCapture;
    private boolean useFont;

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The url is stored even when there is no WebView yet, so initData can load it later.
     */
    public void loadUrl(String url) {
        this.url = url;
        if (webView != null && !TextUtils.isEmpty(url)) {
            Map<String, String> headers = new HashMap<>();
            if (!TextUtils.isEmpty(referer)) {
                headers.put("Referer", referer);
            }
            webView.loadUrl(url, headers);
        }
    }

    public void setParentViewName(String parentViewName) {
        this.parentViewName = parentViewName;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setNeedCapture(boolean needCapture) {
        this.needCapture = needCapture;
    }

    public void setUseFont(boolean useFont) {
        this.useFont = useFont;
    }

    public void setTitleBarVisible(boolean visible) {
        this.titleBarVisible = visible;
        if (titleView != null) {
            titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isDarkStatusIcon() {
        // Example: uiFlag 0x104 has the 0x100 bit set, so this returns true; 0x004 returns false.
        return (uiFlag & 0x100) != 0;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public View createView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setPadding(0, 24, 0, 24);
        // The title is hidden when the caller asked for that or when the page is embedded in a
        // book page (displayMode 2).
        titleView.setVisibility(titleBarVisible && displayMode != 2 ? View.VISIBLE : View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(getContext());
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The page reaches the Bridge as window.dyapp.
        webView.addJavascriptInterface(new Bridge(), JS_OBJECT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every new load shows the cover again, so a reload starts behind the spinner.
                if (coverView != null) {
                    coverView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!keepLoadingShow) {
                    hideCover();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                setTitle(pageTitle);
            }
        });
        content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the WebView in the same frame, so it draws on top of the page until it is
        // hidden.
        FrameLayout cover = new FrameLayout(getContext());
        cover.setBackgroundColor(Color.WHITE);
        cover.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        coverView = cover;
        content.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A height of 0 with weight 1 lets the frame take all the height left under the title.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void initData() {
        loadUrl(url);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onPageStop() {
        // Tells the page it was stopped, with the event "stop".
        sendPageEvent("stop");
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The bridge is removed and the view is taken off its parent before destroy. Setting
            // the field to null afterwards turns later appJS and loadUrl calls into no-ops.
            webView.removeJavascriptInterface(JS_OBJECT);
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    public void hideCover() {
        keepLoadingShow = false;
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the page (true) or empties it.
     */
    public void resetWebView(boolean reload) {
        if (webView == null) {
            // Before createView or after onDestroyView there is nothing to reload or empty.
            return;
        }
        if (reload) {
            loadUrl(url);
        } else {
            // about:blank is loaded without changing url, so a later resetWebView(true) loads the
            // stored page again.
            webView.loadUrl("about:blank");
        }
    }

    /**
     * Tells the page it was shown ("resume"), hidden ("pause") or stopped.
     */
    public void sendPageEvent(String event) {
        // Example: event "resume" with viewName "home" sends
        // {"command":"page_event","event":"resume","view_name":"home"}.
        JsonObject json = new JsonObject();
        json.addProperty("command", "page_event");
        json.addProperty("event", event);
        json.addProperty("view_name", viewName);
        appJS(json.toString());
    }

    /**
     * Passes an app-side action on to the page.
     */
    public void handleAppJsAction(String action) {
        appJS(action);
    }

    @Override
    public void appJS(String json) {
        if (webView == null || json == null) {
            return;
        }
        // JSONObject.quote turns the json into a quoted, escaped script string, so the page gets
        // it as one string argument. The window.appJS && guard makes the call a no-op when the
        // page defines no appJS, and no result is awaited.
        webView.evaluateJavascript("window.appJS && window.appJS(" + JSONObject.quote(json) + ")", null);
    }

    /**
     * Runs one command from the page, on the main thread.
     */
    public void onPageCommand(String message) {
        String command;
        String messageName;
        try {
            // A message that is not a JSON object makes getAsJsonObject throw; it is logged and
            // dropped. A missing command becomes "", and a message field that is an object or an
            // array gives messageName "".
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            command = json.has("command") ? json.get("command").getAsString() : "";
            messageName = json.has("message") && json.get("message").isJsonPrimitive() ? json.get("message").getAsString() : "";
        } catch (RuntimeException e) {
            Logger2.error(TAG, e, "bad page message: " + message);
            return;
        }
        Activity activity = getActivity();
        // Without an activity, for example when the fragment is detached, the command is dropped.
        if (activity == null) {
            return;
        }
        // getMethods lists public methods, inherited ones included. The first method whose
        // @JSCommand names this command gets the raw message and ends dispatch, so none of the
        // built-in commands below run for it. An exception thrown inside the handler arrives
        // wrapped and is logged.
        for (Method method : activity.getClass().getMethods()) {
            JSCommand jsCommand = method.getAnnotation(JSCommand.class);
            if (jsCommand != null && jsCommand.command().equals(command)) {
                try {
                    method.invoke(activity, message);
                } catch (ReflectiveOperationException e) {
                    Logger2.error(TAG, e, "command " + command + " failed");
                }
                return;
            }
        }
        if (activity instanceof AbsFunctionActivity) {
            AbsFunctionActivity host = (AbsFunctionActivity) activity;
            switch (command) {
                case "audio_score":
                    // The host is given this fragment before the engine starts.
                    host.setFragment(this);
                    host.onStartAudioScore(new Gson().fromJson(message, CmdAudioScore.class));
                    return;
                case "stop_audio_score":
                    host.onStopAudioScore();
                    return;
                case "cancel_audio_score":
                    // The flag is set before cancelEngine, so it is already true while the engine
                    // is cancelled.
                    host.userCanceled = true;
                    host.cancelEngine();
                    return;
                default:
                    break;
            }
        }
        // Reached for commands no handler took. On a host that is not an AbsFunctionActivity, the
        // speech commands also land here and go to executeAction.
        if ("closeview".equals(command)) {
            activity.finish();
        } else if ("message".equals(command)) {
            // The whole message is posted, and the event's first field is empty.
            EventBus.getDefault().post(new MessageEvent("", message, messageName));
        } else {
            executeAction(message);
        }
    }

    private final class Bridge {
        @JavascriptInterface
        public void postMessage(final String message) {
            // Script bridge methods run off the main thread, so the command is posted to the
            // view's thread. Once the view is gone, the message is dropped.
            View view = getView();
            if (view != null) {
                view.post(() -> onPageCommand(message));
            }
        }
    }
}
