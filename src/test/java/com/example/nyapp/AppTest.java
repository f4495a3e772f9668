package com.example.nyapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.nyapp.classes.User;
import com.example.nyapp.server.ShopServer;
import com.example.nyapp.util.LoginUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import butterknife.internal.DebouncingOnClickListener;

import com.zhy.http.okhttp.request.RequestCall;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: one shop server replacement per test JVM on port 0 (nyapp.server is set
 * before the app's classes read it), its store put back before each test, and waiting for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ShopServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer(0);
            System.setProperty("nyapp.server", "http://localhost:" + server.port());
        }
        server.reset();
        // a fresh default event bus (the screens of earlier tests are never destroyed and stay subscribed), and
        // ButterKnife's click gate open (a test that ends right after a click leaves it shut)
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Each test's replies run in that test, not in the next one (whose application, database and event bus they would reach). */
    @After
    public void finishReplies() {
        settle();
    }

    /** Waits until no request is running or queued and the main looper has run every reply. */
    protected static void settle() {
        try {
            Field field = RequestCall.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) field.get(null)).dispatcher();
            waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(getMainLooper()).isIdle());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (okhttp replies arrive on worker threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores the server's user of that name as the app's logged-in user, as a login would. */
    protected static User loginAs(String userName) {
        for (JsonElement row : server.table("users")) {
            if (row.getAsJsonObject().get("User_Name").getAsString().equals(userName)) {
                User user = new Gson().fromJson(row, User.class);
                LoginUtil.setLoginType(true, user);
                return user;
            }
        }
        throw new AssertionError("no user " + userName);
    }

    /** Orders the product for user 1 to the default address, posting to the server as the checkout's submit does. */
    protected static void order(int proId, int count) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/Order/SubmitOrder").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("loginKey=13800000001&receiveId=1&CartItem=[{\"Id\":" + proId + ",\"Count\":" + count + "}]").getBytes(StandardCharsets.UTF_8));
        String reply = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!reply.contains("\"Result\":true")) throw new AssertionError(reply);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last, taken off its list. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen and waits for the replies to what it asks on opening. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Clicks the view and waits for the replies to what the click asks. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }
}
