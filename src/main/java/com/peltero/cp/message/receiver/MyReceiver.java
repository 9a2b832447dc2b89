/*
 * Handles broadcasts from the JPush SDK by branching on the intent action, after logging every
 * extra through formatExtras. Registration, custom-message, rich-push and connection actions are
 * only logged. A received notification sends app-wide broadcasts and, for CASH or PAY payloads
 * parsed from the EXTRA JSON into MsgItemBean.MsgsBean, marks a trade route in
 * UserInstance.refreshMap. An opened notification parses the same payload and navigates with
 * ARouter by business type. The notificationManager field is created lazily from the context of
 * the first delivery.
 */
package com.peltero.cp.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.message.model.MsgItemBean;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    NotificationManagerCompat notificationManager = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // Created once from the first delivery's context and kept for later deliveries to this
        // same receiver instance.
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(context);
        }
        Bundle bundle = intent.getExtras();
        LogUtil.i(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtil.i(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // Sent for every received notification, before and regardless of its payload.
            context.sendBroadcast(new Intent("broad_cast_shop_vip_refresh"));
            LogUtil.i(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the key is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtil.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            String extraStr = bundle.getString("cn.jpush.android.EXTRA");
            // "broad_cast_msg" also goes out for every notification, so listeners hear of it even
            // when the extra is missing or fails to parse.
            context.sendBroadcast(new Intent("broad_cast_msg"));
            if (extraStr != null && !extraStr.isEmpty()) {
                try {
                    MsgItemBean.MsgsBean bean = JsonConverter.fromJson(extraStr, MsgItemBean.MsgsBean.class);
                    // The match ignores case, so "pay" or "Cash" also match, and the constant on
                    // the left means a null business type simply fails both tests.
                    if ("CASH".equalsIgnoreCase(bean.getMsgBusinessType()) || "PAY".equalsIgnoreCase(bean.getMsgBusinessType())) {
                        LogUtil.i("getMsgBusinessType " + bean.getMsgBusinessType());
                        // Sets the "/trade/EssayTradeVC" entry of the static
                        // UserInstance.refreshMap to true, then broadcasts "broad_cast_cash".
                        UserInstance.refreshMap.put("/trade/EssayTradeVC", true);
                        context.sendBroadcast(new Intent("broad_cast_cash"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.i(TAG, "[MyReceiver] 用户点击打开了通知");
            String extraStr = bundle.getString("cn.jpush.android.EXTRA");
            if (extraStr != null && !extraStr.isEmpty()) {
                // As in the received branch, a parse failure is caught here and the tap is ignored.
                try {
                    MsgItemBean.MsgsBean bean = JsonConverter.fromJson(extraStr, MsgItemBean.MsgsBean.class);

                    // PAY and CASH take the same route: both open "/trade/EssayDetailVC" with the
                    // message as "key_trade_str" and "key_trade_refresh" set to true. Any other
                    // type except PROFIT does nothing.
                    if ("PAY".equalsIgnoreCase(bean.getMsgBusinessType())) {
                        ARouter.getInstance().build("/trade/EssayDetailVC").withSerializable("key_trade_str", bean.getMessage()).withBoolean("key_trade_refresh", true).navigation();
                    } else if ("CASH".equalsIgnoreCase(bean.getMsgBusinessType())) {
                        ARouter.getInstance().build("/trade/EssayDetailVC").withSerializable("key_trade_str", bean.getMessage()).withBoolean("key_trade_refresh", true).navigation();
                    } else if ("PROFIT".equalsIgnoreCase(bean.getMsgBusinessType())) {

                        // PROFIT opens "/user/LoginOldVC" when either the stored phone number or
                        // the access token is empty, and "/app/CloudTabbarVC" only when both are
                        // present.
                        if (StringUtil.isEmpty(UserInstance.get().getUserInfo().getPhoneNumber()) || StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken())) {
                            ARouter.getInstance().build("/user/LoginOldVC").navigation();
                        } else {
                            ARouter.getInstance().build("/app/CloudTabbarVC").navigation();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtil.i(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtil.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String formatExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys hold int and boolean values, so they are read with typed getters,
            // while the last branch reads every other key as a string.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\n" + key + ":" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\n" + key + ":" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string adds nothing to the output; only a log line notes it.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key gets its own line, e.g. an extra of {"a":"1"}
                    // appends "\ncn.jpush.android.EXTRA: [a - 1]". Invalid JSON logs an error and
                    // skips only this key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\n" + key + ": [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\n" + key + ":" + bundle.getString(key));
            }
        }
        // Keys come in Bundle.keySet order, each on a line that starts with a newline.
        return sb.toString();
    }
}
