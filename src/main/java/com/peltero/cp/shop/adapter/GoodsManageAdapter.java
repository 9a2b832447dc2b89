/*
 * RecyclerView adapter over a list of goods names, with a parallel list of check flags indexed by
 * row position. reset must run whenever the goods list changes, so that the flag list matches its
 * size. reset, checkAll and row clicks all end in report, which hands the listener the current
 * checked count. getCheckedGoods walks the flags and returns the names whose flag is set.
 */
package com.peltero.cp.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of an order on the send page: their names, each with a check box when they are still to
 * be sent. The checked rows are kept by position and reported to the listener on each change.
 */
public class GoodsManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCheckChangeListener {
        void onCheckChanged(int checkedCount);
    }

    private final List<String> goods;
    private final boolean checkable;
    /**
     * Holds one flag per goods position. It stays empty until reset runs, so nothing counts as
     * checked before then.
     */
    private final List<Boolean> checked = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnCheckChangeListener listener;

    public GoodsManageAdapter(Context context, List<String> goods, boolean checkable) {
        this.goods = goods;
        this.checkable = checkable;
        inflater = LayoutInflater.from(context);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Call after the goods list changes: every row starts unchecked.
     */
    public void reset() {
        // The list is rebuilt from scratch, so flags from a previous goods list never carry over
        // to new rows.
        checked.clear();
        for (int i = 0; i < goods.size(); i++) {
            checked.add(false);
        }
        notifyDataSetChanged();
        report();
    }

    /**
     * Only changes existing flags. Before reset there are none, so it changes nothing but still
     * notifies and reports 0.
     */
    public void checkAll(boolean all) {
        for (int i = 0; i < checked.size(); i++) {
            checked.set(i, all);
        }
        notifyDataSetChanged();
        report();
    }

    /**
     * Builds a new list on each call. For example, goods [a, b, c] with flags [true, false, true]
     * returns [a, c].
     */
    public List<String> getCheckedGoods() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i)) {
                list.add(goods.get(i));
            }
        }
        return list;
    }

    /**
     * The count is recounted from the flags each time instead of being tracked separately.
     */
    private void report() {
        if (listener != null) {
            listener.onCheckChanged(getCheckedGoods().size());
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.item_goods_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        viewHolder.name.setText(goods.get(position));
        viewHolder.check.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // The size guard shows an unchecked box for rows bound before reset filled the flags. Rows
        // that are not checkable always show unchecked.
        viewHolder.check.setChecked(checkable && position < checked.size() && checked.get(position));
        // Set again on every bind because holders are recycled. The click copies the box's new
        // checked state into this position's flag.
        viewHolder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                checked.set(position, viewHolder.check.isChecked());
                report();
            }
        });
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        TextView name;

        GoodsViewHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.cb_goods_item);
            name = (TextView) itemView.findViewById(R.id.tv_goods_name);
        }
    }
}
