package com.syvora.online53;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.eduapp.backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.Permission;

/**
 * The start: the Application the manifest names, the MAIN/LAUNCHER activity, the first-install
 * agreement (accepting goes on to home, declining twice quits), against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WsApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @After
    public void stop() {
        BackendServer.stop();
        // WsApplication's CrashHandler is the JVM's handler from now on: give the later test
        // classes of this JVM back the default one.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void acceptingTheAgreementLeadsHome() throws Exception {
        AppHost host = new AppHost();
        Activity welcome = host.launch();
        assertEquals(WsApplication.class, host.app().getClass());
        assertEquals("WelcomeActivity", welcome.getClass().getSimpleName());
        assertNotNull("the agreement shows first", host.dialog().findViewById(R.id.wb_agree_btn));

        host.acceptAgreement();
        Activity home = host.leaveGuide();
        assertEquals("HomeActivity", home.getClass().getSimpleName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void decliningTheAgreementTwiceQuits() throws Exception {
        // A first install: the store keeps what an earlier test of this process agreed to.
        com.evvitec.foundation.util.AppSPUtil.INSTANCE.put(
                com.evvitec.wshelper.router.UserPrefs.USER_AGREE_AGREEMENT_KEY, false);
        AppHost host = new AppHost();
        Activity welcome = host.launch();
        AppHost.touch(host.dialog().findViewById(R.id.wb_disagree_btn));
        host.settle(200);
        Dialog prompt = host.dialog();
        View quit = prompt.findViewById(R.id.btn_negative);
        assertNotNull("declining once asks again", quit);

        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            AppHost.touch(quit);
            host.settle(200);
            fail("declining again ends the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(welcome.isFinishing());
    }
}
