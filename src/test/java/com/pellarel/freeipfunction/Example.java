package com.pellarel.freeipfunction;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.pellarel.freeipfunction.context.Constant;
import com.pellarel.freeipfunction.context.MyApplication;
import com.pellarel.freeipfunction.manager.RequestManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The library's start, doing an app's part under Robolectric as the host: an app whose server is
 * -Dserver (by default the stand-in from stubs/ on 127.0.0.1:8080) calls each of -Dcalls in turn
 * and prints each reply. The plain test run leaves it out; run it with
 * mvn -q test -Dtest=Example -Dcalls="getCookieFromServer; loginAction alice secret; GetAllDevice"
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Example.App.class)
public class Example {
    public static class App extends MyApplication {
        @Override
        public String getBaseUrl() {
            return getIPUrl() + "/as/";
        }

        @Override
        public String getIPUrl() {
            return System.getProperty("server", "http://127.0.0.1:8080");
        }
    }

    public interface Call {
        void run() throws Exception;
    }

    private static final BlockingQueue<Message> replies = new LinkedBlockingQueue<>();

    /** Gives RequestManager a Handler, on a thread of its own, whose Messages reply() hands back. */
    public static void initHandler() {
        HandlerThread thread = new HandlerThread("replies");
        thread.start();
        RequestManager.getInstance().initHandler(new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(Message.obtain(msg));
            }
        });
    }

    /** Makes the call and waits for its reply: null when none comes within ten seconds. */
    public static Message reply(Call call) throws Exception {
        replies.clear();
        call.run();
        return replies.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void run() throws Exception {
        initHandler();
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            Object[] args = Arrays.copyOfRange(words, 1, words.length);
            Method method = null;
            for (Method each : RequestManager.class.getMethods())
                if (each.getName().equals(words[0]) && each.getParameterCount() == args.length)
                    method = each;
            if (method == null) {
                System.out.println(call.trim() + ": RequestManager has no such call");
                continue;
            }
            Method chosen = method;
            Message msg = reply(() -> chosen.invoke(RequestManager.getInstance(), args));
            if (msg == null) {
                System.out.println(call.trim() + ": no reply");
                continue;
            }
            Bitmap bitmap = msg.getData().getParcelable("bitmap");
            String response = msg.getData().getString("response");
            System.out.println(call.trim() + ": what=" + msg.what + " "
                    + (bitmap != null ? "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() : response));
            if (msg.what == Constant.getCookieFromServerSuccess)
                Constant.application.savePreference("cookie", new JSONObject(response).optString("session_id"));
        }
    }
}
