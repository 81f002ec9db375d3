/*
 * Drives the start, login and auto-login screens under Robolectric against the test server. Each
 * test checks which activity a path starts and what user record ends up in MMKV storage. typeLogin
 * builds a LoginActivity with both inputs filled. launch starts StartActivity as the launcher
 * would and lets its delay pass. userInfo reads the stored user JSON, which the tests parse with
 * Gson. The auto-login test depends on its order: a launch, then a login, then a second launch, so
 * that a stored account exists before the second start.
 */
package com.teldato.distribution.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.storage.MmkvStorage;

import com.teldato.distribution.AppTestBase;
import com.teldato.distribution.base.MainActivity;
import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.module.start.StartActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Start, log in, auto-login and a session the server no longer knows (issue 2). */
public class LoginJobsTest extends AppTestBase {

    /**
     * The text is set after setup, so the activity's own input handling sees it. The button is not
     * clicked here, which lets callers check its state before pressing it.
     */
    private LoginActivity typeLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.firstInput.setText(account);
        login.binding.secondInput.setText(password);
        return login;
    }

    /**
     * Gives the raw stored user JSON, or the empty string when nothing is stored. The failure and
     * session tests compare against that empty string.
     */
    private String userInfo() {
        return MmkvStorage.getInstance().mmkv.getString("user_info", "");
    }

    /**
     * The main/launcher intent mirrors a real app start. The 1500 ms idle lets the start screen's
     * delay run out before callers look for the next started activity.
     */
    private StartActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        idleFor(1500);
        return start;
    }

    @Test
    public void firstStartShowsSplashThenLogin() {
        StartActivity start = launch();
        assertEquals(LoginActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        // The flag defaults to false when absent, so reading true proves the first start wrote it.
        assertTrue(MmkvStorage.getInstance().mmkv.getBoolean("START_APP", false));
    }

    @Test
    public void loginButtonWorksOnlyWithBothFields() {
        LoginActivity login = typeLogin("dealer1", "");
        // With one field empty the button has no click listener at all, so the checks look at
        // listeners rather than at an enabled state.
        assertFalse(login.binding.loginButton.hasOnClickListeners());
        login.binding.secondInput.setText("123456");
        assertTrue(login.binding.loginButton.hasOnClickListeners());
        login.binding.firstInput.setText("");
        assertFalse(login.binding.loginButton.hasOnClickListeners());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = typeLogin("dealer1", "wrong");
        login.binding.loginButton.performClick();
        waitUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", userInfo());
    }

    @Test
    public void loginStoresTheUserAndRoutesByAccountState() {
        // Each row pairs an account with the activity its login must start. For example, both
        // "pending" and "rejected" lead to ActivationWaitActivity.
        String[][] cases = {
                {"dealer1", MainActivity.class.getName()},
                {"newstore", ActivationAccountActivity.class.getName()},
                {"pending", ActivationWaitActivity.class.getName()},
                {"rejected", ActivationWaitActivity.class.getName()},
                {"merchant", MerchantUnactivationActivity.class.getName()},
                {"member", MainActivity.class.getName()},
        };
        for (String[] c : cases) {
            LoginActivity login = typeLogin(c[0], "123456");
            login.binding.loginButton.performClick();
            Intent next = nextStarted(login);
            // The account is passed as the failure message, so a wrong route names the case that
            // broke.
            assertEquals(c[0], c[1], next.getComponent().getClassName());
            assertTrue(login.isFinishing());
            LoginEntity stored = new Gson().fromJson(userInfo(), LoginEntity.class);
            assertEquals(c[0], stored.getAccount());
            // The stored token must be the one the server issued for this very account.
            assertEquals(server.state().tokenOf(c[0]), stored.getToken());
            // The screen the account is routed to opens.
            Robolectric.buildActivity(activityClass(next), next).setup();
            // Lets the routed screen's startup requests finish before the next case logs in.
            idleFor(500);
        }
    }

    @Test
    public void laterStartLogsInAgainWithTheStoredAccount() {
        // The first launch is consumed so the START_APP flag is set before the login.
        nextStarted(launch());
        LoginActivity login = typeLogin("dealer1", "123456");
        login.binding.loginButton.performClick();
        nextStarted(login);
        String firstToken = new Gson().fromJson(userInfo(), LoginEntity.class).getToken();

        StartActivity start = launch();
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        String newToken = new Gson().fromJson(userInfo(), LoginEntity.class).getToken();
        // The second start logs in again instead of reusing the stored token, so a different token
        // is stored.
        assertFalse(firstToken.equals(newToken));
        assertEquals("dealer1", server.state().sessionAccount(newToken).loginName);

        // A stored password the server no longer accepts leads to the login page.
        server.state().account("dealer1").password = "changed";
        StartActivity again = launch();
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void invalidSessionClearsTheUserAndOpensLogin() {
        LoginActivity login = typeLogin("newstore", "123456");
        login.binding.loginButton.performClick();
        nextStarted(login);
        // After this the stored token is one the server no longer knows.
        server.state().endAllSessions();

        // The activation screen's request now meets an ended session, and the app is expected to
        // route away on its own.
        Robolectric.buildActivity(ActivationAccountActivity.class).setup();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-slot array keeps it. A
        // lambda cannot assign a local variable.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("", userInfo());
    }

    /**
     * Resolves the intent's target class so the routed screen can be built. An unknown name fails
     * the test as an assertion error.
     */
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
