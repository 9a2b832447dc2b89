package com.peltero.cp.message.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.databinding.FragMsgNewBinding;
import com.peltero.cp.message.fragment.BaseMsgFragment;
import com.peltero.cp.message.fragment.FragMsgInvite;
import com.peltero.cp.message.fragment.FragMsgOp;
import com.peltero.cp.message.fragment.FragMsgTrade;
import com.peltero.cp.shop.adapter.OrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages: a tab per kind (trades, system, invitations), each listing its own. It is the tab
 * screen's message tab and MsgActivity's content; that activity has its own title bar, so the
 * page's title shows only on the tab.
 */
public class FragMsgNew extends BaseFrag {

    private boolean fromActivity;
    /** The source MsgActivity was opened with, null when none. */
    private String msgSource;
    private FragMsgNewBinding binding;
    private final List<Pair<String, Fragment>> pages = new ArrayList<>();

    public void setFromActivity(boolean fromActivity) {
        this.fromActivity = fromActivity;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding and pages are built once and kept, so a recreated view does not add the
        // three child fragments again.
        if (binding == null) {
            binding = FragMsgNewBinding.inflate(inflater, container, false);
            // setFromActivity must be called before the view is made, or the title stays shown
            // under MsgActivity's own bar.
            binding.tvMsgTitle.setVisibility(fromActivity ? View.GONE : View.VISIBLE);
            // The pager index follows this order: 0 trades, 1 system, 2 invitations.
            pages.add(new Pair<String, Fragment>("交易消息", new FragMsgTrade()));
            pages.add(new Pair<String, Fragment>("系统消息", new FragMsgOp()));
            pages.add(new Pair<String, Fragment>("邀请消息", new FragMsgInvite()));
            binding.vpMsg.setAdapter(new OrderPagerAdapter(getChildFragmentManager(), pages));
            binding.tlMsg.setupWithViewPager(binding.vpMsg);
        }
        return binding.getRoot();
    }

    /**
     * Coming back to the message tab reloads the page shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // binding is null until the first view is made. Every page must be a BaseMsgFragment, or
        // the cast fails.
        if (!hidden && binding != null) {
            ((BaseMsgFragment) pages.get(binding.vpMsg.getCurrentItem()).second).fetchData();
        }
    }
}
