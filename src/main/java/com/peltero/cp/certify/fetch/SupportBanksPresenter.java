/*
 * Shows the banks supported for debit settlement in a two-column grid. The constructor builds the
 * grid and its adapter over a list shared with the presenter, then requests the supported banks;
 * onSuccess appends the returned entries to that same list and notifies the adapter. Each cell
 * shows the bank name and a drawable looked up by a name derived from the bank code.
 */
package com.peltero.cp.certify.fetch;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.SupportCardBean;
import com.peltero.cp.certify.ui.SupportBanksActivity;
import com.peltero.cp.databinding.ActivitySupportBanksBinding;
import com.peltero.cp.databinding.ListBankCellBinding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.view.RecycleDividerItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SupportBanksPresenter extends BasePresenter {

    private WeakReference<ActivitySupportBanksBinding> bindingRef;
    private BankListAdapter adapter;
    /**
     * The same list instance is passed into the adapter, so adding here changes what the grid
     * shows once notified.
     */
    private List<SupportCardBean.SupportCardInfo> cards;
    private WeakReference<SupportBanksActivity> activityRef;

    public SupportBanksPresenter(SupportBanksActivity activity, ActivitySupportBanksBinding binding) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        bindingRef = new WeakReference<>(binding);
        initRecycler();
        loadSupportBanks();
    }

    /**
     * Builds a drawable resource name from the bank code, e.g. "ABC" gives "bank_abc".
     */
    private String toBankIconName(String bankCode) {
        return "bank_" + bankCode.toLowerCase();
    }

    /**
     * Runs only while the activity is alive; otherwise the list and adapter are not created.
     */
    private void initRecycler() {
        if (activityRef.get() != null) {
            bindingRef.get().cerRcvBanks.setLayoutManager(new GridLayoutManager(activityRef.get(), 2));
            bindingRef.get().cerRcvBanks.addItemDecoration(new RecycleDividerItem(activityRef.get()));
            cards = new ArrayList<>();
            adapter = new BankListAdapter(activityRef.get(), cards);
            bindingRef.get().cerRcvBanks.setAdapter(adapter);
        }
    }

    private void loadSupportBanks() {
        send(ApiUtil.querySupportBanks("SETTLE", "DEBIT"));
    }

    @Override
    protected void onSuccess(String api, String response) {
        super.onSuccess(api, response);
        SupportCardBean bean = JsonConverter.fromJson(response, SupportCardBean.class);
        // A null bean or a null or empty card list leaves the grid untouched; entries are
        // appended, not replaced.
        if (bean != null && bean.getSupportCardInfos() != null && bean.getSupportCardInfos().size() > 0) {
            cards.addAll(bean.getSupportCardInfos());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Supports optional header and footer slots, but both counts start at 0 and nothing here
     * changes them, so every position is a content cell of type 1.
     */
    public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int headerCount = 0;
        private int footerCount = 0;
        private Context context;
        private List<SupportCardBean.SupportCardInfo> cards;

        public BankListAdapter(Context context, List<SupportCardBean.SupportCardInfo> comments) {
            this.context = context;
            this.cards = comments;
        }

        public int getCardCount() {
            return cards.size();
        }

        @Override
        public int getItemCount() {
            // With no header or footer the count equals the number of cards.
            return headerCount + getCardCount() + footerCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Types: 0 for positions inside the header, 2 for positions after all cards when a
            // footer exists, otherwise 1.
            if (headerCount != 0 && position < headerCount) {
                return 0;//头部
            } else if (footerCount != 0 && position >= (headerCount + getCardCount())) {
                return 2;//底部
            }
            return 1;//内容
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof BankViewHolder) {
                final ListBankCellBinding binding = (ListBankCellBinding) ((BankViewHolder) holder).getBinding();
                // The adapter position is used directly as the list index, which lines up with the
                // cards because headerCount is 0.
                SupportCardBean.SupportCardInfo card = cards.get(position);
                // getIdentifier returns 0 when no drawable with the built name exists in the app
                // package.
                int bankIcon = context.getResources()
                        .getIdentifier(toBankIconName(card.getBankCode()), "drawable", context.getPackageName());
                binding.ivBankIcon.setImageResource(bankIcon);
                binding.tvBankName.setText(card.getBankName());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BankViewHolder viewHolder = null;
            // A holder is built only for content type 1; for other types null is returned.
            if (viewType == 1) {//内容
                ViewDataBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(this.context), AppResourceIds.Layout.list_bank_cell, parent, false);
                viewHolder = this.new BankViewHolder(binding);
            }
            return viewHolder;
        }

        /**
         * Keeps the generic data binding so onBindViewHolder can cast it to the bank cell binding.
         */
        class BankViewHolder extends RecyclerView.ViewHolder {

            private ViewDataBinding binding;

            public BankViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding() {
                return binding;
            }
        }
    }
}
