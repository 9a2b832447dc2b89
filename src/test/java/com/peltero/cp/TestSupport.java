package com.peltero.cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.network.YRequest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.MerchantServer;

/**
 * The one shared test helper: HttpUtil answers on the main looper, which Robolectric keeps paused,
 * so tests wait for a condition while idling it.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the server as the login page does; the merchant number. */
    public static String login(MerchantServer server, String phone) {
        logout();
        post(ApiUtil.sendLoginSMS(phone));
        UserInstance.get().setUserInfo(post(ApiUtil.login(phone, server.lastSms(phone))));
        return UserInstance.get().getUserInfo().getMerchantNo();
    }

    /** Forgets the user, as a fresh install would. */
    public static void logout() {
        UserInstance.get().clearData();
        UserInstance.get().setUserInfo("");
    }

    /** Binds the logged-in merchant's pay card through its SMS code, as the bind-card pages do. */
    public static void bindPayCard(MerchantServer server, String phone) {
        String bindNo = JsonParser.parseString(post(ApiUtil.bindCardOrder("6222020000000001234", phone, "", "")))
                .getAsJsonObject().get("uniqueBindNo").getAsString();
        post(ApiUtil.bindCardConfirmSms(bindNo, server.lastSms(phone)));
    }

    /**
     * Records each navigation the route guard lets through: its path, then a space and the given
     * extra when one is named.
     */
    public static List<String> routes(final String extra) {
        final List<String> opened = new ArrayList<>();
        ARouter.addInterceptor(new IInterceptor() {
            public void init(Context context) {
            }

            public void process(Postcard postcard, InterceptorCallback callback) {
                opened.add(extra == null ? postcard.getPath() : postcard.getPath() + " " + postcard.getExtras().getString(extra, ""));
                callback.onContinue(postcard);
            }
        });
        return opened;
    }

    /** Opens a route from a page and launches the page it starts. */
    public static <T extends Activity> T open(Postcard route) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        route.navigation(from);
        return next(from);
    }

    /** Sends a request as the app does: its reply, or the server's message on failure. */
    public static String post(YRequest request) {
        final String[] reply = new String[1];
        HttpUtil.send(request, new YListener() {
            @Override
            public void preExecute(String tag) {
            }

            @Override
            public void postExecute(String tag, String json) {
                reply[0] = json;
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> error) {
                reply[0] = error.second;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply[0] != null;
            }
        });
        return reply[0];
    }

    /** Waits for the next activity the given one starts, and launches it as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(final Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                if (started[0] == null) {
                    started[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                return started[0] != null;
            }
        });
        try {
            Class<T> cls = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(cls, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A link on a web page: the app's own address loads in the view, an outside one goes to the browser. */
    public static void linksStayOnOwnPages(WebView view, String own) {
        ShadowWebView web = shadowOf(view);
        String outside = "https://outside.example/promo";
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, outside));
        Intent browser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(outside, browser.getDataString());
        assertNotEquals(outside, web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(view, own);
        assertEquals(own, web.getLastLoadedUrl());
    }

    /** Whether the activity's screen shows the text. */
    public static Callable<Boolean> shows(final Activity activity, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return screenText(activity.getWindow().getDecorView()).contains(text);
            }
        };
    }

    /** Whether the latest dialog is up and shows the text. */
    public static Callable<Boolean> dialogShows(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && screenText(d.getWindow().getDecorView()).contains(text);
            }
        };
    }

    /** The texts a user sees on a screen, in order, joined by " | ". */
    public static String screenText(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(" | ");
                }
                sb.append(t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
