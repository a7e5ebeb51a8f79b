/*
 * Asks only for the permissions not yet granted. If none are missing, OnGranted runs at once.
 * Otherwise a UI-less fragment is added to the activity: it requests the permissions in onCreate,
 * passes the results to answer and removes itself. FragmentActivity gets a support fragment and
 * any other Activity a platform fragment. When the system advises a rationale for any missing
 * permission and an OnShowRationale is given, that callback receives a built but unshown dialog
 * instead. The callbacks live only in the fragment's fields.
 */
package com.jalrorix.tools;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：全部已授权时直接回调 OnGranted；否则向系统申请，结果回调 OnGranted / OnDenied。
 * 被拒过且系统建议说明理由时，先把说明对话框交给 OnShowRationale（确定后再次申请）。
 */
public final class PermissionHelper {

    public interface OnGranted {
        void action();
    }

    public interface OnDenied {
        void action();
    }

    public interface OnShowRationale {
        void action(AlertDialog dialog);
    }

    private static final String TAG = "PermissionHelper";

    private PermissionHelper() {
    }

    public static void request(Activity activity, OnGranted granted, OnDenied denied, String... perms) {
        requestPermissions(activity, granted, denied, null, perms);
    }

    public static void requestPermissions(Activity activity, OnGranted granted, OnDenied denied, OnShowRationale rationale, String... perms) {
        // A null or finishing activity returns without calling either callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        if (perms != null) {
            for (String perm : perms) {
                // Null entries are skipped. A permission listed twice is added twice and requested
                // twice.
                if (perm != null && ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(perm);
                    // The |= makes one permission needing a rationale enough to offer the dialog.
                    explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
                }
            }
        }
        // Null or empty perms also reach here, so OnGranted runs with nothing requested.
        if (missing.isEmpty()) {
            if (granted != null) granted.action();
            return;
        }
        final String[] asked = missing.toArray(new String[0]);
        // The dialog is only created; OnShowRationale must show it itself. Without that callback,
        // the request goes straight to the system even when a rationale is advised.
        if (explain && rationale != null) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("需要相关权限才能继续使用该功能")
                    .setPositiveButton("确定", (d, w) -> ask(activity, asked, granted, denied))
                    .setNegativeButton("取消", (d, w) -> {
                        if (denied != null) denied.action();
                    })
                    .create();
            rationale.action(dialog);
            return;
        }
        ask(activity, asked, granted, denied);
    }

    private static void ask(Activity activity, String[] perms, OnGranted granted, OnDenied denied) {
        if (!(activity instanceof FragmentActivity)) {
            PlainRequestFragment fragment = new PlainRequestFragment();
            fragment.perms = perms;
            fragment.granted = granted;
            fragment.denied = denied;
            // commitAllowingStateLoss lets the fragment be added even after the activity saved its
            // state, where commit would throw.
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.perms = perms;
        fragment.granted = granted;
        fragment.denied = denied;
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** 全部授予时回调 granted，否则回调 denied。 */
    private static void answer(int[] grantResults, OnGranted granted, OnDenied denied) {
        // An empty result array counts as denied, and one denial among several grants, e.g.
        // {GRANTED, DENIED}, also leads to OnDenied.
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            if (granted != null) granted.action();
        } else if (denied != null) {
            denied.action();
        }
    }

    /** 无界面的 Fragment，只用来接收申请结果。 */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 0x5150;
        String[] perms;
        OnGranted granted;
        OnDenied denied;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has lost perms and callbacks because they are
            // plain fields, so it removes itself without asking.
            if (perms == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Requesting from the fragment routes the system's answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(perms, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            answer(grantResults, granted, denied);
            // Removing itself after answering leaves no fragment behind, so each request uses a
            // fresh one.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** 普通 Activity（非 FragmentActivity）用的无界面系统 Fragment，同样只用来接收申请结果。 */
    public static class PlainRequestFragment extends android.app.Fragment {
        String[] perms;
        OnGranted granted;
        OnDenied denied;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The same restored-without-fields case as in RequestFragment, handled through the
            // platform fragment manager.
            if (perms == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(perms, RequestFragment.REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            answer(grantResults, granted, denied);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
