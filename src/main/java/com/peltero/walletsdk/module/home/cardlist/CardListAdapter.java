/*
 * Feeds a RecyclerView with a header that shows the card count, one row per card and a footer for
 * adding a card. Position 0 is the header, positions 1 to n are the cards and n+1 is the footer.
 * User actions go out through CardActionListener: the delete button reports its card and the
 * footer reports an add request. setCards and removeCard both end in notifyCardsChanged, which
 * redraws every row and then reports whether the cards exceed the space worked out from the screen
 * width.
 */
package com.peltero.walletsdk.module.home.cardlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.utils.BizUtil;
import com.peltero.walletsdk.R;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.util.CollectionUtils;
import com.peltero.walletsdk.util.DensityUtil;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This can be the caller's own list from the constructor; setCards clears and refills that
     * same list, and removeCard removes from it.
     */
    private List<CardInfo> cards;
    private CardActionListener actionListener;

    /**
     * getItemViewType chooses these ids by position, and onCreateViewHolder maps each one to a
     * layout and a holder.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_CARD = 2;
    private final int TYPE_FOOTER = 3;

    /**
     * Screen width minus 350dp, in dp; hasMoreRoom divides it by 80 to get how many cards fit.
     */
    private int contentWidth;

    public CardListAdapter(Context context, List<CardInfo> cards) {
        this.context = context;
        this.cards = cards;
        computeContentWidth();
    }

    private void computeContentWidth(){
        int width = DensityUtil.getScreenWidth(context);
        int diff = DensityUtil.dp2px(context, 350.0F);

        // Example: a screen 400dp wide leaves 50dp.
        contentWidth = DensityUtil.pxToDip(context, width - diff);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so an empty list (count 2) gives a header at 0 and a footer
        // at 1.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_CARD;
    }

    @Override
    public int getItemCount() {
        // The header and footer are always present, so a null list still gives two rows.
        if (cards == null) {
            return 2;
        }

        return cards.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder);
        } else if (holder instanceof CardViewHolder) {
            bindCard((CardViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null for an unknown viewType, but getItemViewType only ever returns the three
        // known ids.
        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_main_cardlist_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == TYPE_CARD) {
            view = LayoutInflater.from(context).inflate(R.layout.item_card_list_normal, parent, false);
            holder = new CardViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_main_cardlist_footer, parent, false);
            holder = new FooterViewHolder(view);
        }

        return holder;
    }


    private void bindHeader(HeaderViewHolder holder) {
        // set card list count
        holder.cardCountText.setText(String.format(context.getResources().getString(R.string.main_card_num),
                cards == null ? 0 : cards.size()));
    }

    private void bindCard(CardViewHolder holder, int position) {
        // Position 1 maps to the first card because the header takes position 0. A null entry
        // leaves the recycled row showing whatever it held before.
        final CardInfo card = cards.get(position - 1);
        if (card != null) {
            // Icon and background are looked up by name under mipmap from the bank code.
            // getIdentifier returns 0 when nothing matches, and the failed drawable lookup that
            // follows is caught so the text fields are still set.
            int drawableId = context.getResources().getIdentifier(BizUtil.getIconDrawableName(card.getBankCode()),
                    "mipmap", context.getPackageName());
            int backId = context.getResources().getIdentifier(FormatUtils.bankBackImageName(card.getBankCode()),
                    "mipmap", context.getPackageName());
            try {
                holder.bankLogo.setImageDrawable(context.getResources().getDrawable(drawableId));
                holder.rlParent.setBackgroundDrawable(context.getResources().getDrawable(backId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.bankName.setText(card.getBankName());

            holder.bankType.setText(FormatUtils.translateCardType(card.getCardType()));
            holder.cardNumber.setText(FormatUtils.maskCardNo(card.getBankCardNo()));

            // A new listener is set on each bind, so a recycled row deletes the card it now shows.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The listener is checked on each click because setActionListener may be
                    // called after binding.
                    VdsAgent.onClick(this, v);
                    if (actionListener != null){
                        actionListener.onCardDelete(card);
                    }
                }
            });
        }
    }

    private void bindFooter(FooterViewHolder holder) {
        // markView shows only when there is at least one card.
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
                if (actionListener != null) {
                    actionListener.onAddCard();
                }
            }
        });
    }

    private void notifyCardsChanged(){
        notifyDataSetChanged();

        if (actionListener != null){
            actionListener.onCardsScrollable(hasMoreRoom());
        }
    }

    private boolean hasMoreRoom(){
        // True when the card count reaches contentWidth / 80 with integer division. With 50dp the
        // capacity is 0, so any count, even zero, gives true; with 250dp the capacity is 3, so it
        // is true from three cards up.
        return contentWidth / 80 <= getItemCount() - 2;
    }

    /**
     * Removes the first card whose mtBindId equals the given card's. It returns early for a null
     * card, an empty id or a null list; otherwise it refreshes and shows the toast even when
     * nothing matched.
     */
    public void removeCard(CardInfo card) {
        if (card == null || TextUtils.isEmpty(card.getMtBindId()) || cards == null) {
            return;
        }

        // Removing through the Iterator lets the list change while it is walked without a
        // ConcurrentModificationException.
        Iterator<CardInfo> iterator = cards.iterator();
        while (iterator.hasNext()) {
            CardInfo cardInfo = iterator.next();
            if (card.getMtBindId().equals(cardInfo.getMtBindId())) {
                iterator.remove();
                break;
            }
        }

        notifyCardsChanged();
        ToastUtils.show(context, "解绑成功");
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView cardCountText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            cardCountText = (TextView) itemView.findViewById(R.id.tv_card_num);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        private View markView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            markView = itemView.findViewById(R.id.markView);
        }
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlParent;
        private ImageView bankLogo;
        private TextView bankName;
        private TextView bankType;
        private TextView cardNumber;
        private Button deleteButton;

        public CardViewHolder(View itemView) {
            super(itemView);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rlParent);
            bankLogo = (ImageView) itemView.findViewById(R.id.image_bank_logo);
            bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            bankType = (TextView) itemView.findViewById(R.id.tv_bank_type);
            cardNumber = (TextView) itemView.findViewById(R.id.tv_card_num);
            deleteButton = (Button) itemView.findViewById(R.id.btn_delete);
        }
    }

    public void setActionListener(CardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Replaces the contents in place; list must be non-null because addAll throws on null.
     */
    public void setCards(List<CardInfo> list) {
        if (this.cards == null) {
            this.cards = new ArrayList<>();
        }
        this.cards.clear();
        cards.addAll(list);
        notifyCardsChanged();
    }

    /**
     * onCardsScrollable gets hasMoreRoom's result after every setCards and every removeCard that
     * gets past its early return.
     */
    public interface CardActionListener {
        void onAddCard();

        void onCardDelete(CardInfo card);

        void onCardsScrollable(boolean scrollable);
    }

}
