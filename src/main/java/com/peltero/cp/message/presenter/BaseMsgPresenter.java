package com.peltero.cp.message.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.message.model.MsgItemBean;
import com.peltero.cp.message.ui.SysMessageAdapter;
import com.peltero.cp.utils.JsonConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the merchant's messages of one business type from push/query in a tab of the message
 * screen: a pull reloads them, and the empty view shows when there are none.
 */
public abstract class BaseMsgPresenter extends BasePresenter {

    /**
     * Each load fetches the newest 20 messages; no later pages are asked for.
     */
    private static final int PAGE_LENGTH = 20;
    /**
     * The adapter holds this same list, so it must be changed in place and never replaced.
     */
    protected final List<MsgItemBean.MsgsBean> messages = new ArrayList<>();
    private final String msgBusinessType;
    private final SwipeRefreshLayout srlMessage;
    private final TextView tvNodataWarning;
    private final SysMessageAdapter adapter;

    BaseMsgPresenter(BaseActivity activity, String msgBusinessType, SwipeRefreshLayout srlMessage,
                     RecyclerView rcvMessage, TextView tvNodataWarning) {
        super(activity);
        this.msgBusinessType = msgBusinessType;
        this.srlMessage = srlMessage;
        this.tvNodataWarning = tvNodataWarning;
        // Called from the constructor before any subclass fields are set, so an override must not
        // use them.
        adapter = newAdapter(activity);
        rcvMessage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rcvMessage.setAdapter(adapter);
        srlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
    }

    /**
     * The rows; each shows its date, title and hint, and its details open what its tag names.
     */
    SysMessageAdapter newAdapter(BaseActivity activity) {
        return new SysMessageAdapter(messages, activity);
    }

    /**
     * Loads the newest page.
     */
    public void fetchData() {
        // Each load replaces the whole list rather than appending to it.
        send(ApiUtil.queryPushMessage(msgBusinessType, "", "", PAGE_LENGTH));
    }

    /**
     * The messages were the logged-out merchant's: none stay on the screen.
     */
    public void onLogOut() {
        messages.clear();
        adapter.notifyDataSetChanged();
        tvNodataWarning.setVisibility(View.VISIBLE);
    }

    /**
     * The pull's spinner shows the load in place of the loading dialog.
     */
    @Override
    protected void onPreExectue(String requestName, boolean cancelable) {
        // super is not called here, so no loading dialog appears.
        srlMessage.setRefreshing(true);
    }

    @Override
    protected void onSuccess(String requestName, String response) {
        srlMessage.setRefreshing(false);
        MsgItemBean bean = JsonConverter.fromJson(response, MsgItemBean.class);
        // An unreadable reply, or one with no list, empties the tab and shows the no-data view.
        messages.clear();
        if (bean != null && bean.getMsgs() != null) {
            messages.addAll(bean.getMsgs());
        }
        adapter.notifyDataSetChanged();
        tvNodataWarning.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onFail(String requestName, Pair<String, String> pair) {
        // The spinner is stopped before the base class handles the failure.
        srlMessage.setRefreshing(false);
        super.onFail(requestName, pair);
    }
}
