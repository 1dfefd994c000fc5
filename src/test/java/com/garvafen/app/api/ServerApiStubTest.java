/*
 * Drives ServerApi calls over HTTP to a local StubServer, then checks both what reached the server
 * and what came back to the callback. Class setup points the student API URLs and the statistics
 * system property at the stub before any test runs, and stops it after all tests. Each test sends
 * one request with a Recorder callback and blocks in its await loop until a reply or an error
 * arrives. Assertions read the newest entry the stub recorded, so each check belongs to the
 * request sent just before it.
 */
package com.garvafen.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.config.ServerUrls;
import okhttp3.Call;
import stubserver.StubServer;

/**
 * ServerApi → ApiHelper → OkHttpManager → request builder → callback, against the stand-in server
 * (stubs/stubserver) on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiStubTest {
    private static StubServer stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = StubServer.start(0);
        ServerUrls.STUDENT_API_URL = stub.url();
        // The backup URL gets the same address, so neither URL leads away from the stub.
        ServerUrls.STUDENT_API_URL_BACKUP = stub.url();
        System.setProperty("garvafen.statistics", stub.baseUrl());
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /** Callback that records the reply and whether it came on the main thread. */
    private static class Recorder extends ResponseCallback2 {
        final AtomicReference<String> body = new AtomicReference<>();
        final AtomicReference<Exception> error = new AtomicReference<>();
        /**
         * Volatile because the callback writes it while the test thread reads it after await
         * returns.
         */
        volatile boolean onMainThread;

        @Override
        public void onError(Call call, Exception e) {
            error.set(e);
        }

        @Override
        public void onResponse(String response) {
            // Recorded before the body is set, so await can only return once this flag is already
            // final.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            body.set(response);
        }

        /**
         * Polls for up to 15000 ms of wall-clock time and returns the reply parsed as JSON. A
         * recorded error fails the test even if a body also arrived, and a timeout fails the
         * assertNotNull check.
         */
        JSONObject await() throws Exception {
            long end = System.currentTimeMillis() + 15000;
            while (body.get() == null && error.get() == null && System.currentTimeMillis() < end) {
                // Robolectric runs tasks posted to the main looper only when the looper is idled,
                // so without this step a callback delivered on the main thread would never run and
                // the wait would time out.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            if (error.get() != null) throw new AssertionError("request failed", error.get());
            assertNotNull("no reply from the stub server", body.get());
            return new JSONObject(body.get());
        }
    }

    private static Map<String, String> lastRequest() {
        // Takes the entry at index size minus one, so it throws if the stub has recorded no
        // request yet.
        return stub.requests.get(stub.requests.size() - 1);
    }

    @Test
    public void callSendsMethodAndParamsAndGetsReply() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder rc = new Recorder();
        ServerApi.login("13800000000", act, "secret", rc);
        JSONObject reply = rc.await();

        Map<String, String> sent = lastRequest();
        assertEquals("user_login", sent.get("method"));
        assertEquals("13800000000", sent.get("username"));
        assertEquals("secret", sent.get("password"));
        // Takes the first value recorded for the Appclient header of the most recent request.
        assertEquals("student", stub.lastHeaders.get("Appclient").get(0));
        assertEquals(0, reply.getInt("code"));
        assertEquals("13800000000", reply.getJSONObject("data").getString("phone"));
        assertTrue("callback must run on the main thread", rc.onMainThread);
    }

    @Test
    public void nonZeroCodeReachesHandleErrorCode() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers the activity as the top one, which the error handling of a non-zero code can
        // use.
        AppNavigator.getInstance().pushActivityWithTitle(act, "");
        assertSame(act, AppNavigator.getInstance().getTopActivity());
        // Cleared first, so the "passivity" checked below can only come from handling this reply.
        AppContext.getInstance().setLoginState("");

        Recorder rc = new Recorder();
        ServerApi.videoLessonInfo("7", rc);   // a method the stand-in does not know: code 1
        JSONObject reply = rc.await();

        assertEquals("videoCourseLesson_info", lastRequest().get("method"));
        assertEquals("7", lastRequest().get("video_course_lesson_id"));
        assertEquals(1, reply.getInt("code"));
        // handleErrorCode marks the login state before it handles the code
        assertEquals("passivity", AppContext.getInstance().getLoginState());
    }

    @Test
    public void loginAndSignInRoundTrip() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();

        Recorder login = new Recorder();
        // The empty fourth argument leaves that login field blank, so the stub logs in by phone
        // and code alone.
        ServerApi.loginBySms(act, "13900000001", "1234", "", login);
        JSONObject user = login.await().getJSONObject("data");
        assertEquals("user_loginBySms", lastRequest().get("method"));
        assertEquals("13900000001", user.getString("phone"));
        assertTrue(user.getString("accesstoken").length() > 0);
        assertTrue("a stub user is never a paying student", !"1".equals(user.getString("student_status")));

        Recorder sign = new Recorder();
        ServerApi.signUp(act, sign);
        JSONObject signed = sign.await();
        assertEquals("sign_up", lastRequest().get("method"));
        assertEquals(0, signed.getInt("code"));
        // A sign-up right after this user's login counts one day; the value depends on the stub
        // keeping state between calls.
        assertEquals(1, signed.getJSONObject("data").getJSONObject("game").getInt("sign_days"));
        assertEquals("13900000001", signed.getJSONObject("data").getJSONObject("user").getString("phone"));

        Recorder days = new Recorder();
        ServerApi.signDays(act, days);
        JSONObject seen = days.await();
        // Runs after signUp, so it reads the day that signUp just recorded; swapping the two calls
        // would change the count.
        assertEquals(1, seen.getJSONObject("data").getInt("days"));
    }
}
