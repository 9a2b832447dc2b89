/*
 * Delivers card changes through its own receiver list instead of system broadcasts. register adds
 * a receiver once, unregister removes it, and sendCardInfo posts delivery to the main thread. The
 * list is guarded by this object's lock, so it may be changed from any thread. Delivery runs on a
 * copy, so a receiver may unregister itself inside onReceive.
 */
package com.peltero.walletsdk.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.peltero.walletsdk.model.card.CardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app broadcast of card changes to the wallet screens that registered, delivered on the main
 * thread. The card (or null, after a verification) travels as the "card_info_value" extra.
 */
public class BroadcastManager {
    /**
     * Receivers that check the action of the Intent they get should compare it with this string.
     */
    private static final String ACTION_CARD_INFO = "com.peltero.walletsdk.CARD_INFO";

    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    /**
     * Bound to the main looper, so onReceive always runs on the UI thread whichever thread calls
     * sendCardInfo.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BroadcastManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Null and duplicate receivers are ignored, so repeated registration never causes double
     * delivery. The context argument is not used.
     */
    public synchronized void register(Context context, BroadcastReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    /**
     * Removing a receiver that is not registered does nothing.
     */
    public synchronized void unregister(Context context, BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    public void sendCardInfo(final Context context, CardInfo cardInfo) {
        final Intent intent = new Intent(ACTION_CARD_INFO);
        intent.putExtra("card_info_value", cardInfo);
        // The receiver list is read when the posted task runs, not when sendCardInfo is called. A
        // receiver registered in between still gets the card.
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<BroadcastReceiver> targets;
                synchronized (BroadcastManager.this) {
                    // The copy is taken under the lock so that the loop runs without holding it.
                    targets = new ArrayList<>(receivers);
                }
                for (BroadcastReceiver receiver : targets) {
                    // Every receiver gets the same Intent and the sender's context, not the one it
                    // registered with.
                    receiver.onReceive(context, intent);
                }
            }
        });
    }

    private static class Holder {
        static final BroadcastManager INSTANCE = new BroadcastManager();
    }
}
