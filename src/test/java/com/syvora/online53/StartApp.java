package com.syvora.online53;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): mvn -B -o test -Dtest=StartApp [-Dstart.accept=true]
 * [-Dstart.phone=<phone>] [-Dstart.route=/<path>]
 * [-Dstart.taps=<step>;...]. Creates the Application from the manifest, launches the
 * launcher activity, prints what the screen shows and writes target/start/NN-<Activity>.png;
 * start.accept taps through the first-install agreement and the guide; start.phone=<phone> signs
 * in on the login screen; start.route opens that route or deep link next;
 * start.taps=<step>;<step>... then taps (as a finger does) the view showing each step's text, or
 * types into a view (<id name>=<text>), or opens a route (/<path>). Nothing here pays: billing
 * stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WsApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private int shot;

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        show(host, host.launch());
        if (Boolean.getBoolean("start.accept")) {
            show(host, host.acceptAgreement());
            show(host, host.leaveGuide());
        }
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) show(host, host.signIn(phone));
        String route = System.getProperty("start.route", "");
        if (!route.isEmpty()) show(host, host.open(route));
        for (String step : System.getProperty("start.taps", "").split(";")) {
            if (step.isEmpty()) continue;
            int eq = step.indexOf('=');
            show(host, step.startsWith("/") || step.contains("://") ? host.open(step)
                    : eq > 0 && !step.contains(" ") ? host.type(step.substring(0, eq), step.substring(eq + 1)) : host.tap(step));
        }
    }

    private void show(AppHost host, Activity activity) throws Exception {
        File png = host.screenshot(new File("target/start",
                String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName())));
        System.out.println("== " + activity.getClass().getName() + (host.dialog() != null ? " (dialog shown)" : ""));
        for (String text : host.texts()) System.out.println("   " + text.replace('\n', ' '));
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("   toast: " + toast);
        android.content.Intent out = host.handedOut();
        if (out != null) System.out.println("   handed out: " + out.getAction() + " " + out.getExtras());
        System.out.println("   png: " + png.getPath());
    }
}
