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
 * [-Dstart.camp=<sku>] [-Dstart.route=/<path>]. Creates the Application from the manifest,
 * launches the launcher activity, prints what the screen shows and writes
 * target/start/NN-<Activity>.png; start.accept taps through the first-install agreement and the
 * guide; start.camp signs a user in on the sign-in screen, buys that study camp (50004 is the
 * camp on sale) and taps its day-1 task, which opens the camp's book in the reader; start.route
 * opens that route or deep link next.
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
        String camp = System.getProperty("start.camp", "");
        if (!camp.isEmpty()) {
            show(host, host.signIn("13800000099"));
            host.buyCamp(camp);
            show(host, host.openCampTask());
        }
        String route = System.getProperty("start.route", "");
        if (!route.isEmpty()) show(host, host.open(route));
    }

    private void show(AppHost host, Activity activity) throws Exception {
        File png = host.screenshot(new File("target/start",
                String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName())));
        System.out.println("== " + activity.getClass().getName() + (host.dialog() != null ? " (dialog shown)" : ""));
        for (String text : host.texts()) System.out.println("   " + text.replace('\n', ' '));
        System.out.println("   png: " + png.getPath());
    }
}
