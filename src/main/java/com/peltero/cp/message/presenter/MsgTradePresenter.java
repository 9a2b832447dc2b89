/*
 * Presenter for the trade message tab. It loads PAY messages through BaseMsgPresenter and replaces
 * the list adapter with one whose rows each open the trade detail route, carrying that row's
 * message text.
 */
package com.peltero.cp.message.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.FragMsgTradeBinding;
import com.peltero.cp.message.model.MsgItemBean;
import com.peltero.cp.message.ui.SysMessageAdapter;

/**
 * The trade tab: the merchant's paid trades; a row opens its trade's detail, as an opened push
 * does.
 */
public class MsgTradePresenter extends BaseMsgPresenter {

    public MsgTradePresenter(BaseActivity activity, FragMsgTradeBinding binding) {
        super(activity, "PAY", binding.srlMessage, binding.rcvMessage, binding.tvNodataWarning);
    }

    /**
     * Keeps the base adapter's binding and adds a click handler to each bound row.
     */
    @Override
    SysMessageAdapter newAdapter(BaseActivity activity) {
        return new SysMessageAdapter(messages, activity) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The row's click listener is set after this call, so it replaces any click
                // listener the base binding put on the row.
                super.onBindViewHolder(holder, position);
                // Taken from the same messages list the adapter was built on and held as final, so
                // the click opens the message this row showed.
                final MsgItemBean.MsgsBean item = messages.get(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The message text itself is the value passed under key_trade_str to the
                        // detail route.
                        navigation(build("/trade/EssayDetailVC").withString("key_trade_str", item.getMessage()));
                    }
                });
            }
        };
    }
}
