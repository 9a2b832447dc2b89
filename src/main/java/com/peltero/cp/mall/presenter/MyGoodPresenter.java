/*
 * Keeps one list of goods whose goodsNum also serves as the pick state: a count above zero means
 * picked with that many pieces, zero means not picked. Every change, whether from a row's check
 * box, minus or plus button, the all-check or a server reply, edits that list and then calls
 * refresh. refresh recounts the picks, syncs the all-check and redraws every row. Submitting
 * returns only the goods with a count above zero.
 */
package com.peltero.cp.mall.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.MyGood;
import com.peltero.cp.databinding.ActivityMyGoodBinding;
import com.peltero.cp.databinding.ItemMyGoodsBinding;
import com.peltero.cp.mall.ui.MyGoodActivity;
import com.peltero.cp.utils.JsonConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the shop's goods (shopGoods/queryShopGoodsList). A good is picked with its check box, one
 * piece at first, and its number changed with minus and plus; the all-check picks or drops every
 * good. Submitting hands back the picked goods as extra "checkGoodsList".
 */
public class MyGoodPresenter extends BasePresenter {
    /**
     * Every use goes through get(), so all the code here assumes the binding is still alive while
     * the screen exists.
     */
    private WeakReference<ActivityMyGoodBinding> bindingRef;
    private final List<MyGood.GoodsInfo> goods = new ArrayList<>();
    private final GoodsAdapter adapter = new GoodsAdapter();

    public MyGoodPresenter(MyGoodActivity activity, ActivityMyGoodBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        binding.rcvMyGood.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcvMyGood.setAdapter(adapter);
        binding.myGoodsSubmit.setText("确定");
        binding.myGoodsAllCheckIv.setText("全选");
        binding.myGoodsAllCheckIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time a click listener runs, the button has already toggled, so this reads
                // the new state. Checking keeps existing counts and raises zeros to 1 (3 stays 3,
                // 0 becomes 1); unchecking sets every count to 0.
                boolean all = bindingRef.get().myGoodsAllCheckIv.isChecked();
                for (MyGood.GoodsInfo info : goods) {
                    info.setGoodsNum(all ? Math.max(1, info.getGoodsNum()) : 0);
                }
                refresh();
            }
        });
        binding.myGoodsSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods with a count of 0 are left out; an empty list is still returned with code
                // 164.
                ArrayList<MyGood.GoodsInfo> picked = new ArrayList<>();
                for (MyGood.GoodsInfo info : goods) {
                    if (info.getGoodsNum() > 0) {
                        picked.add(info);
                    }
                }
                // ArrayList has no dedicated putExtra overload, so the list goes in as a
                // Serializable extra.
                activityWeakReference.get().setResult(164, new Intent().putExtra("checkGoodsList", picked));
                finish();
            }
        });
        // This first refresh shows zero picked and an unchecked all-check before the list arrives.
        refresh();
        send(ApiUtil.queryShopGoodsList());
    }

    private void refresh() {
        int picked = 0;
        for (MyGood.GoodsInfo info : goods) {
            // Counts goods, not pieces: two goods at 3 and 1 show 2.
            picked += info.getGoodsNum() > 0 ? 1 : 0;
        }
        bindingRef.get().chooseGoodeNum.setText("已选" + picked + "件商品");
        // setChecked does not fire the all-check's click listener, so refresh cannot loop back
        // into it; an empty list leaves the all-check unchecked.
        bindingRef.get().myGoodsAllCheckIv.setChecked(!goods.isEmpty() && picked == goods.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSuccess(String api, String data) {
        super.onSuccess(api, data);
        MyGood myGood = JsonConverter.fromJson(data, MyGood.class);
        // The reply replaces the whole list; a null reply or one without a list empties it.
        goods.clear();
        if (myGood != null && myGood.getGoodsList() != null) {
            goods.addAll(myGood.getGoodsList());
        }
        refresh();
    }

    class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ItemMyGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final MyGood.GoodsInfo info = goods.get(position);
            ItemMyGoodsBinding item = holder.binding;
            item.itemMyGoodsName.setText(info.getGoodsName());
            item.itemMyGoodsPurchasePrice.setText("成本价¥" + info.getPurchasePrice());
            item.itemMyGoodsSupplier.setText(info.getSupplierName());
            // An unpicked good still shows 1, the count it gets once picked.
            item.itemMyGoodsNum.setText(String.valueOf(Math.max(1, info.getGoodsNum())));
            // The old listener is removed before setChecked; otherwise a recycled row would write
            // this state into the good it showed before.
            item.itemMyGoodsCheck.setOnCheckedChangeListener(null);
            item.itemMyGoodsCheck.setChecked(info.getGoodsNum() > 0);
            item.itemMyGoodsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking always restarts at 1, so a count set before unchecking is lost.
                    info.setGoodsNum(isChecked ? 1 : 0);
                    refresh();
                }
            });
            item.itemMyGoodsMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus stops at 1, so it never unpicks a good and does nothing on an unpicked
                    // one.
                    if (info.getGoodsNum() > 1) {
                        info.setGoodsNum(info.getGoodsNum() - 1);
                        refresh();
                    }
                }
            });
            item.itemMyGoodsAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus on an unpicked good picks it at 1 (0 + 1); otherwise it adds one, for
                    // example 2 becomes 3.
                    info.setGoodsNum(Math.max(1, info.getGoodsNum() + 1));
                    refresh();
                }
            });
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemMyGoodsBinding binding;

            Holder(ItemMyGoodsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
