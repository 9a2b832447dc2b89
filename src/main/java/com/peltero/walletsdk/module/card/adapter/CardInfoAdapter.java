/*
 * RecyclerView adapter that lists bank cards followed by one footer row. getItemCount adds one to
 * the card count, and getItemViewType gives type 2 to the last position and type 1 to every other
 * position. onCreateViewHolder inflates a layout per type, and onBindViewHolder dispatches on the
 * holder class. Card and footer taps go to the OnCardListener set through setListener. When
 * disableCredit is set, credit cards are drawn faded and disabled.
 */
package com.peltero.walletsdk.module.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.utils.BizUtil;
import com.peltero.walletsdk.R;
import com.peltero.walletsdk.util.CollectionUtils;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.model.card.CardInfo;

import java.util.ArrayList;
import java.util.List;

public class CardInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor stores the caller's list object itself, so addCard and setCards change that
     * same list.
     */
    private List<CardInfo> cards;
    /**
     * When true, rows whose card type is "CREDIT" are faded and disabled.
     */
    private boolean disableCredit;

    private OnCardListener listener;

    /**
     * Receives taps on a card row, with that row's CardInfo, and on the footer row.
     */
    public interface OnCardListener {
        void onCardClick(CardInfo info);

        void onFooterClick();
    }

    public CardInfoAdapter(Context context, List<CardInfo> cards, boolean disableCredit) {
        this.context = context;
        this.cards = cards;
        this.disableCredit = disableCredit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType produces only 1 and 2; any other type would return a null holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_card_list_normal, parent, false);
            holder = new CardViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_main_cardlist_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardViewHolder) {
            bindCard((CardViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    private void bindFooter(FooterViewHolder holder) {
        // The footer mark is hidden when CollectionUtils reports the card list empty, and shown
        // otherwise.
        if (CollectionUtils.isEmpty(cards)) {
            holder.markView.setVisibility(View.GONE);
        } else {
            holder.markView.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onFooterClick();
                }
            }
        });
    }

    /**
     * Since the footer is always last, card positions run from 0 to size minus 1 and index cards
     * directly.
     */
    private void bindCard(CardViewHolder holder, final int position) {
        final CardInfo info = cards.get(position);
        if (info != null) {
            // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws. The
            // catch leaves a recycled holder's earlier images in place, and if only the background
            // lookup fails, the new logo is still set.
            int bankDrawableId = context.getResources().getIdentifier(BizUtil.getIconDrawableName(info.getBankCode()), "mipmap", context.getPackageName());
            int backgroundDrawableId = context.getResources().getIdentifier(FormatUtils.bankBackImageName(info.getBankCode()), "mipmap", context.getPackageName());
            try {
                holder.bankLogo.setImageDrawable(context.getResources().getDrawable(bankDrawableId));
                holder.parentLayout.setBackgroundDrawable(context.getResources().getDrawable(backgroundDrawableId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.bankName.setText(info.getBankName());
            holder.bankType.setText(FormatUtils.translateCardType(info.getCardType()));
            holder.cardNum.setText(FormatUtils.maskCardNo(info.getBankCardNo()));
            // Both branches reset alpha and enabled state because holders are recycled; for
            // example, a "CREDIT" row at 0.5 alpha is restored to 1.0 when the holder is reused
            // for a debit card.
            if (disableCredit) {
                if ("CREDIT".equals(info.getCardType())) {
                    holder.itemView.setAlpha(0.5F);
                    holder.itemView.setEnabled(false);
                } else {
                    holder.itemView.setAlpha(1.0F);
                    holder.itemView.setEnabled(true);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        // The card is read from the list at tap time using the position captured
                        // at bind time.
                        listener.onCardClick(cards.get(position));
                    }
                }
            });
        }
    }

    /**
     * A null card is ignored; the list is created on first use, and the whole list is refreshed.
     */
    public void addCard(CardInfo info) {
        if (info != null) {
            if (cards == null) {
                cards = new ArrayList<>();
            }
            cards.add(info);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnCardListener listener) {
        this.listener = listener;
    }

    public void setCards(List<CardInfo> cards) {
        // A null or empty argument changes nothing, so this cannot clear the list; otherwise the
        // contents are replaced in place.
        if (!CollectionUtils.isEmpty(cards)) {
            if (this.cards == null) {
                this.cards = new ArrayList<>();
            }
            this.cards.clear();
            this.cards.addAll(cards);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards the count is 4, so position 3 is the footer and positions 0 to 2 are cards.
        // With a null list, the single position 0 is the footer.
        return position == getItemCount() - 1 ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer, so even a null list shows one row.
        return cards == null ? 1 : cards.size() + 1;
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout parentLayout;
        private ImageView bankLogo;
        private TextView bankName;
        private TextView bankType;
        private TextView cardNum;

        public CardViewHolder(View itemView) {
            super(itemView);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.rlParent);
            bankLogo = (ImageView) itemView.findViewById(R.id.image_bank_logo);
            bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            bankType = (TextView) itemView.findViewById(R.id.tv_bank_type);
            cardNum = (TextView) itemView.findViewById(R.id.tv_card_num);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private View markView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            markView = itemView.findViewById(R.id.markView);
        }
    }
}
