/*
 * RecyclerView adapter that shows one row per bank that supports card binding. The constructor
 * groups the given entries by bank code through CardSupportGroup and keeps the first entry of each
 * bank. It sets that entry's type text to a single translated card type or a combined label. Each
 * row then shows the bank logo, the bank name and that type text through the createHolder and
 * bindHolder pair.
 */
package com.peltero.walletsdk.module.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltero.cp.utils.BizUtil;
import com.peltero.walletsdk.R;
import com.peltero.walletsdk.module.card.util.CardSupportGroup;
import com.peltero.walletsdk.util.CollectionUtils;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.model.card.CardSupport;

import java.util.ArrayList;
import java.util.List;

public class CardSupportAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds one merged entry per bank and is filled only by buildSupports during construction.
     */
    private List<CardSupport> supportList = new ArrayList<>();

    public CardSupportAdapter(Context context, List<CardSupport> supportList) {
        this.context = context;
        //将同一个银行的多种卡并为1
        buildSupports(supportList);
    }

    /**
     * The kept entries are the caller's own objects, and setTypeText changes them. For example, a
     * bank with a credit and a debit entry gives one row labelled "信用卡、储蓄卡", while a bank with one
     * entry shows its translated card type. A null or empty input leaves the list empty.
     */
    private void buildSupports(List<CardSupport> supportList) {
        if (!CollectionUtils.isEmpty(supportList)) {
            CardSupportGroup group = new CardSupportGroup();
            for (CardSupport support : supportList) {
                group.add(support.getBankCode(), support);
            }
            for (String bankCode : group.getKeys()) {
                List<CardSupport> supports = group.get(bankCode);
                if (!CollectionUtils.isEmpty(supports)) {
                    CardSupport support = supports.get(0);
                    if (supports.size() == 1) {
                        support.setTypeText(FormatUtils.translateCardType(support.getCardType()));
                    } else {
                        support.setTypeText("信用卡、储蓄卡");
                    }
                    this.supportList.add(support);
                }
            }
        }
    }

    /**
     * Every view type inflates the same row layout.
     */
    public SupportViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_support, parent, false);
        return new SupportViewHolder(view);
    }

    public void bindHolder(SupportViewHolder holder, final int position) {
        CardSupport support = supportList.get(position);
        // The logo is found by resource name; if the lookup or drawable load fails, the exception
        // is swallowed and the holder keeps its earlier image.
        int logoId = context.getResources().getIdentifier(BizUtil.getIconDrawableName(support.getBankCode()), "mipmap", context.getPackageName());
        try {
            holder.bankLogo.setImageDrawable(context.getResources().getDrawable(logoId));
        } catch (Exception e) {
        }
        // A null or empty bank name is shown as an empty string.
        holder.bankName.setText(TextUtils.isEmpty(support.getBankName()) ? "" : support.getBankName());
        holder.bankType.setText(support.getTypeText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SupportViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return supportList == null ? 0 : supportList.size();
    }

    /**
     * Static holder that caches the three row views so binding does not search the layout again.
     */
    static class SupportViewHolder extends RecyclerView.ViewHolder {
        private ImageView bankLogo;
        private TextView bankName;
        private TextView bankType;

        public SupportViewHolder(View itemView) {
            super(itemView);
            bankLogo = (ImageView) itemView.findViewById(R.id.image_bank_logo);
            bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            bankType = (TextView) itemView.findViewById(R.id.tv_bank_type);
        }
    }
}
