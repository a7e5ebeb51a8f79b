package com.jalrorix.commonlib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brirafen.common.dialog.LoadingGifDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrorix.tools.WebNavigator;

import java.util.ArrayList;
import java.util.List;

import app.support.Logger2;
import diyi.book.clockIN.ClockINActivity;

/**
 * Base of the app's page fragments. A page makes its view (createView), loads its data (initData,
 * again on reload), and runs the actions (JSON commands) that its buttons and the app send it:
 * "openview" opens a web page, "openloginview" the login page, "openclockin" the clock-in of a
 * page's task (the fields its clock-in card adds: bookid, kind, interaction_node_id, page_id,
 * section_id, section_name, section_sub_name).
 */
public abstract class AbsFragment extends Fragment {
    private static final String TAG = "AbsFragment";

    public List<HeaderMoveListener> headerMoveListeners = new ArrayList<>();
    public String title;
    /** The page the action button opens. */
    public String navigationHost;
    /** The action the page's action button runs. */
    public String menuAction;
    private DialogFragment progressDialog;

    /** Told while the pull-to-refresh header moves. */
    public interface HeaderMoveListener {
    }

    public abstract View createView();

    public abstract void onPageStop();

    public void setTitle(String title) {
        this.title = title;
    }

    public void initData() {
    }

    public void reload(boolean showProgress) {
        if (showProgress) {
            showProgress(null);
        }
        initData();
    }

    public static String getNavigationHost(AbsFragment fragment) {
        return fragment == null ? null : fragment.navigationHost;
    }

    public void onActionClick() {
        if (!TextUtils.isEmpty(menuAction)) {
            executeAction(menuAction);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        onPageStop();
    }

    public void showProgress(String text) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || progressDialog != null) {
            return;
        }
        progressDialog = LoadingGifDialog.showLoadingGifDialog(activity, text == null ? "" : text, true, null);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    /**
     * Sends a message (JSON) to the page's script; a page without a script ignores it.
     */
    public void appJS(String json) {
        Logger2.log(TAG, 2, "appJS ignored: " + json);
    }

    /**
     * Runs an action: a JSON object whose "command" names what to do.
     */
    public void executeAction(String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(action).getAsJsonObject();
        } catch (RuntimeException e) {
            Logger2.error(TAG, null, "not an action: " + action);
            return;
        }
        String command = json.has("command") ? json.get("command").getAsString() : "";
        if ("openview".equals(command) && json.has("url")) {
            WebNavigator.open(json.get("url").getAsString());
        } else if ("openloginview".equals(command)) {
            WebNavigator.openLogin("action", json.has("url") ? json.get("url").getAsString() : null, null);
        } else if ("openclockin".equals(command) && getActivity() != null) {
            startActivity(new Intent(getActivity(), ClockINActivity.class)
                    .putExtra(ClockINActivity.INTENT_BOOKID, text(json, "bookid"))
                    .putExtra(ClockINActivity.INTENT_KIND, json.get("kind").getAsInt())
                    .putExtra(ClockINActivity.INTENT_CONTROLLID, json.get("interaction_node_id").getAsInt())
                    .putExtra(ClockINActivity.INTENT_PAGEID, json.get("page_id").getAsInt())
                    .putExtra(ClockINActivity.INTENT_SECTION_ID, json.get("section_id").getAsInt())
                    .putExtra(ClockINActivity.INTENT_SECTION_NAME, text(json, "section_name"))
                    .putExtra(ClockINActivity.INTENT_SECTION_SUB_NAME, text(json, "section_sub_name")));
        } else {
            Logger2.log(TAG, 4, "unhandled action: " + command);
        }
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }
}
