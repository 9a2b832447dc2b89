/*
 * Hosts the message screen: it sets the activity layout and title, reads an optional source string
 * from the launching intent, and places a new FragMsgNew into the fl_msg_frag container. Before
 * the fragment is attached, the activity tells it that it was opened from an activity and passes
 * the source along.
 */
package com.peltero.cp.message.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseAbActivity;

public class MsgActivity extends BaseAbActivity {

    private String msgSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, AppResourceIds.layout.activity_msg_new);
        setHeadTitle(AppResourceIds.string.msg_title);

        // Null when the intent carries no such extra; the value is handed to the fragment
        // unchanged.
        msgSource = getIntent().getStringExtra("ROUTER_KEY_MSG_SOURCE");
        FragMsgNew fmn = new FragMsgNew();
        fmn.setFromActivity(true);
        fmn.setMsgSource(msgSource);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int containerId = AppResourceIds.id.fl_msg_frag;
        FragmentTransaction replaced = transaction.replace(containerId, fmn);
        // Reports the replace to the GrowingIO agent with the same transaction, container,
        // fragment and returned transaction, before the commit runs.
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, fmn, replaced);
        replaced.commit();
    }

}
