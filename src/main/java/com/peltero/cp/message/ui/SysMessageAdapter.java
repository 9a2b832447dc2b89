/*
 * Shows a list of system messages in a RecyclerView that uses a single item layout. Each row is
 * inflated through data binding and kept in a BindingViewHolder. onBindViewHolder fills in a
 * shortened date, the title and the hint text. It shows a details area only for four business
 * tags, and a tap on that area navigates through the hosting context. That context is cast to
 * BaseActivity on click, so the adapter must be built with such an activity.
 */
package com.peltero.cp.message.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.databinding.ItemSysMessageBinding;
import com.peltero.cp.message.model.MsgItemBean;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.util.List;

public class SysMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater;
    /**
     * Read by position on every bind and count; the list is used directly, so changes to it show
     * only after the adapter is notified.
     */
    List<MsgItemBean.MsgsBean> messages;
    Context context;


    public SysMessageAdapter(List<MsgItemBean.MsgsBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Cuts the date by character position. For a 19-character "yyyy-MM-dd HH:mm:ss" value,
     * substring(5, 19) drops the year and keeps month through seconds. A shorter value makes that
     * substring throw, and the catch then keeps the first 10 characters. An empty value yields an
     * empty string.
     */
    private String formatDate(@NonNull String rawDate) {
        String formattedDate;
        if (StringUtil.isEmpty(rawDate)) {
            formattedDate = "";
        } else {
            try {
                formattedDate = rawDate.substring(5, 19);
            } catch (Exception e) {
                formattedDate = rawDate.substring(0, 10);
            }
        }
        return formattedDate;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so every holder wraps an item_sys_message binding, which the
        // cast in onBindViewHolder relies on.
        return 0;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is read directly.
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, AppResourceIds.layout.item_sys_message, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MsgItemBean.MsgsBean item = messages.get(position);
        // This cast holds because onCreateViewHolder always returns a BindingViewHolder built from
        // item_sys_message.
        ItemSysMessageBinding binding = (ItemSysMessageBinding) ((BindingViewHolder) holder).getBinding();

        //date
        binding.tvHeaderDate.setText(formatDate(item.getUpdateDate()));

        //title & content
        binding.tvSysTitle.setText(item.getTitle());
        String content = item.getHint();
        // A null or empty hint is shown as an empty string.
        content = StringUtil.isEmpty(content) ? "" : content;
        binding.tvSysContent.setText(content);

        //跳转界面
        if ("1003".equalsIgnoreCase(item.getBusinessTag()) ||
                "1002".equalsIgnoreCase(item.getBusinessTag()) ||
                "1001".equalsIgnoreCase(item.getBusinessTag()) ||
                "A1001".equalsIgnoreCase(item.getBusinessTag())) {
            // Tags 1001, 1002, 1003 and A1001 (any case) show the details area; every other tag,
            // including null, hides it.
            binding.msgRlDetails.setVisibility(View.VISIBLE);
        } else { // 默认不显示小图标
            binding.msgRlDetails.setVisibility(View.GONE);
        }
        // The listener is attached on every bind, hidden or not, and repeats the tag checks. A1001
        // opens the web view route with the activity home address serialized to JSON. 1001 to 1003
        // open the coupon list. Any other tag does nothing.
        binding.msgRlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the navigation runs.
                VdsAgent.onClick(this, v);
                if ("A1001".equalsIgnoreCase(item.getBusinessTag())){
                    ((BaseActivity)context).navigation(((BaseActivity)context).build("/webact/MTWebviewVC")
                            .withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getActivityHome())));
                }else if ("1003".equalsIgnoreCase(item.getBusinessTag()) ||
                        "1002".equalsIgnoreCase(item.getBusinessTag()) ||
                        "1001".equalsIgnoreCase(item.getBusinessTag())) {
                    ((BaseActivity) context).navigation("/me/CouponListVC");
                }
            }
        });

    }

    /**
     * Keeps the binding so the bind step can reach the row views without looking them up again.
     */
    class BindingViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }

}
