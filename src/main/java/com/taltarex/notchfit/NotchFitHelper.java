/*
 * Adapts an Activity to a screen notch on Android O and later. fitNotch can let the window draw
 * into the notch and switch it to full-screen or translucent mode, then asks NotchManager's screen
 * for NotchInfo through a callback. In that callback, checkFitBySystem clears the info when the
 * window already starts below the notch, and the result is passed on to the caller's listener.
 * fitNotchWithBlackBar uses the CUSTOM type and, when a notch still remains, shifts the content
 * down and covers the gap with a black bar.
 */
package com.taltarex.notchfit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import notchscreen.NotchManager;
import notchscreen.OnNotchFitListener;

import com.taltarex.notchfit.args.NotchScreenType;

import notchinfo.NotchInfo;

import notchutils.Logger2;
import notchutils.NotchUtils2;

public class NotchFitHelper {

    public static void checkSystemFit(Activity activity, NotchInfo currentNotchInfo) {
        checkFitBySystem(activity, currentNotchInfo);
    }

    public static void setDisplayInNotch(Activity activity, boolean isAdapterNotch) {
        NotchManager.getInstance().getNotchScreen().setDisplayInNotch(activity, isAdapterNotch);
    }

    /**
     * The notch counts as already handled when the root view's top on screen is at or below the
     * notch height, e.g. notch height 80 and root y 80 or more. The NotchInfo is then zeroed in
     * place, so later readers see no notch.
     */
    public static void checkFitBySystem(final Activity activity, NotchInfo currentNotchInfo) {
        View decorView = activity.getWindow().getDecorView();
        final View rootView = decorView.getRootView();
        if (rootView != null) {
            // 用来获取 rootView 距离屏幕顶部的距离
            int[] position = new int[2];
            rootView.getLocationOnScreen(position); // 获取当前View 位置，到屏幕 左上角的坐标
            if (position[1] >= currentNotchInfo.getNotchHeight()) {
                currentNotchInfo.setNotchEnable(false);
                currentNotchInfo.setNotchHeight(0);
                currentNotchInfo.setNotchWidth(0);
                Logger2.log(currentNotchInfo.getManufacturer() + " fit notch finish by system(系统自动完成刘海适配)");
            }
        }
    }

    public static void fitNotch(Activity activity, OnNotchFitListener listener) {
        fitNotch(activity, NotchScreenType.CUSTOM, listener);
    }

    /**
     * 适配刘海的关键方法
     */
    public static void fitNotch(final Activity activity, NotchScreenType type, final OnNotchFitListener listener) {
        // Below API 26 this returns at once and the listener is never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        // CUSTOM leaves the window's notch display setting unchanged; any other type turns display
        // in the notch on.
        if (type != NotchScreenType.CUSTOM) {
            NotchManager.getInstance().getNotchScreen().setDisplayInNotch(activity, true);
        }

        if (type == NotchScreenType.FULL_SCREEN) {
            NotchUtils2.setFullScreen(activity);
        } else if (type == NotchScreenType.TRANSLUCENT) {
            NotchUtils2.setTranslucent(activity);
        }

        NotchManager.getInstance().getNotchScreen().getNotchInfo(activity, new OnNotchFitListener() {
            @Override
            public void onNotchReady(NotchInfo info) {
                // The system check only runs when a notch was reported, and its changes to info
                // are visible to the listener.
                if (info.isNotchEnable()) {
                    checkSystemFit(activity, info);
                }
                if (listener != null) {
                    listener.onNotchReady(info);
                }
            }
        });
    }

    public static void fitNotchWithBlackBar(final Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        fitNotch(activity, NotchScreenType.CUSTOM, new OnNotchFitListener() {
            @Override
            public void onNotchReady(NotchInfo info) {
                // 没有刘海 或者 刘海高度为 0
                if (!info.isNotchEnable() || info.getNotchHeight() == 0) return;

                // 非全面屏不适配
                if (!NotchUtils2.isFullScreen(activity)) return;

                // A view with this id means the bar was already added, so repeat calls do not
                // stack bars or margins.
                if (activity.findViewById(R.Id.custom_notch_view) != null) return;

                int notchHeight = info.getNotchHeight();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) NotchUtils2.getContentView(activity).getLayoutParams();
                // Pushes the content view down by the notch height, e.g. topMargin 0 becomes 80
                // for notch height 80.
                params.topMargin += notchHeight;

                // 顶部添加黑色 View，高度为刘海高度
                ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                if (rootView == null) return;
                if (!(rootView instanceof FrameLayout)) return;

                View topBlackView = new View(activity);
                topBlackView.setId(R.Id.custom_notch_view);
                topBlackView.setBackgroundColor(Color.BLACK);

                // The bar spans the full width at exactly the notch height, pinned to the top of
                // the decor root FrameLayout.
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, notchHeight);
                params1.gravity = Gravity.TOP;
                rootView.addView(topBlackView, params1);

                Logger2.log(info.getManufacturer() + " notch fit finish by app (程序完成适配) ");
            }
        });
    }

}
