/*
 * Shows a full-screen, bottom-anchored dialog that lists cards in a RecyclerView followed by one
 * trailing add-card row. The adapter reads the dialog's `cardList` and `currentAmount` fields
 * directly, so `refreshCards` and `setAmount` only need to notify it. A card whose limit is below
 * the current amount is drawn greyed out and ignores taps. Back, add-card and card taps go to the
 * CardSelectListener. `show` picks the list height from the row count.
 */
package com.peltero.walletsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.utils.BizUtil;
import com.peltero.walletsdk.R;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.util.DensityUtil;
import com.peltero.walletsdk.util.FormatUtils;

import java.util.List;

public class ChooseCardDialog extends Dialog {

    /**
     * Held by reference, so the caller edits this same list and then calls refreshCards to redraw
     * it.
     */
    private List<CardInfo> cardList;
    private Context context;
    private CardAdapter adapter;
    private RecyclerView recyclerView;
    private CardSelectListener listener;
    /**
     * Compared as a number against each card's limit; when null or empty, every card counts as
     * affordable.
     */
    private String currentAmount;
    private ImageView backButton;

    public ChooseCardDialog(@NonNull Context context, List<CardInfo> cardList, String amount) {
        super(context, R.style.transparent_dialog);

        this.context = context;
        this.cardList = cardList;
        this.currentAmount = amount;
        setContentView(R.layout.dialog_choose_card);
        setWindowLayout();
        initViews();
    }

    /**
     * Fills the screen both ways and anchors to the bottom, so the layout decides where the card
     * panel sits.
     */
    private void setWindowLayout() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.image_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener the back button does nothing; the dialog does not dismiss
                // itself here.
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new CardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Call after changing the contents of the list given to the constructor.
     */
    public void refreshCards() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(CardSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Null, empty or unchanged amounts are ignored, so a stored amount cannot be cleared this way.
     */
    public void setAmount(String money) {
        if (!TextUtils.isEmpty(money) && !money.equals(currentAmount)) {
            currentAmount = money;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Example: 7 cards give 8 rows, above 6, so the list takes half the screen height; 5 cards
     * give 6 rows and wrap their content; the height is set before super.show so the first layout
     * uses it.
     */
    @Override
    public void show() {

        if ((adapter != null) && (recyclerView != null)) {
            if (adapter.getItemCount() > 6) {
                recyclerView.getLayoutParams().height = (DensityUtil.getScreenHeight(context) / 2);
            } else {
                recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        super.show();
        VdsAgent.showDialog(this);
    }

    public interface CardSelectListener {
        void onBackClick();

        void onAddCardClick();

        void onCardSelected(CardInfo card);
    }

    /**
     * Rows are the cards plus one: the last position is always the add-card row (view type 2),
     * every other row is type 1, and a null list yields only the add row.
     */
    class CardAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            return (cardList == null) ? 1 : cardList.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        class CardViewHolder extends RecyclerView.ViewHolder {

            private ImageView logoView;
            private TextView nameView;
            private TextView limitView;
            private ImageView checkedTag;

            public CardViewHolder(View view) {
                super(view);

                logoView = (ImageView) view.findViewById(R.id.image_logo);
                nameView = (TextView) view.findViewById(R.id.tv_card_name);
                limitView = (TextView) view.findViewById(R.id.tv_card_limit);
                checkedTag = (ImageView) view.findViewById(R.id.image_choosed_tag);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemView returns a CardViewHolder for both view types.
            bindCard((CardViewHolder) holder, position);
        }

        /**
         * Both layouts are wrapped in CardViewHolder; bindCard fills its fields only for card
         * rows.
         */
        public CardViewHolder createItemView(ViewGroup parent, int viewType) {
            View itemView = null;
            if (viewType == 1) {
                itemView = LayoutInflater.from(context).inflate(R.layout.item_card_dialog, parent, false);
            } else if (viewType == 2) {
                itemView = LayoutInflater.from(context).inflate(R.layout.item_card_add_dialog, parent, false);
            }
            return new CardViewHolder(itemView);
        }


        public void bindCard(CardViewHolder holder, final int position) {
            if (position != getItemCount() - 1) {
                final CardInfo card = cardList.get(position);
                // getIdentifier returns 0 when no mipmap has the derived name; getDrawable(0) then
                // throws, the catch swallows it, and the logo keeps whatever drawable it already
                // showed.
                int resId = context.getResources().getIdentifier(
                        BizUtil.getIconDrawableName(card.getBankCode()),
                        "mipmap",
                        context.getPackageName());
                try {
                    holder.logoView.setImageDrawable(context.getResources().getDrawable(resId));
                } catch (Exception e) {
                }
                holder.nameView.setText(FormatUtils.describeCard(card));
                // A card without a limit gets an empty string inserted into the hint.
                holder.limitView.setText(String.format(context.getResources().
                        getString(R.string.bank_limit_hint), getLimitText(card)));

                // Greyed text plus half-transparent logo marks a card that the click handler below
                // will refuse.
                if (isAmountEnough(card)) {
                    holder.nameView.setTextColor(context.getResources().
                            getColor(R.color.c_4a4a4a));
                    holder.logoView.setAlpha(1.0f);
                } else {
                    holder.nameView.setTextColor(context.getResources().
                            getColor(R.color.c_a4a4a4));
                    holder.logoView.setAlpha(0.5f);
                }

                if (card.isChecked()) {
                    holder.checkedTag.setVisibility(View.VISIBLE);
                } else {
                    holder.checkedTag.setVisibility(View.GONE);
                }
            }

            // Position is captured at bind time; the last position reports an add-card tap, and
            // other rows report a selection only when the card's limit covers the amount.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (position == getItemCount() - 1) {
                        if (listener != null) {
                            listener.onAddCardClick();
                        }
                    } else {
                        if ((listener != null)
                                && (isAmountEnough(cardList.get(position)))) {
                            listener.onCardSelected(cardList.get(position));
                        }
                    }
                }
            });
        }

        /**
         * Returns true for a null card, an empty limit or amount, or a value Double cannot parse.
         * Example: limit "500.00" and amount "650" give 500.0 >= 650.0, which is false. An equal
         * limit and amount count as enough.
         */
        private boolean isAmountEnough(CardInfo card) {
            if ((card == null)
                    || TextUtils.isEmpty(card.getLimitAmount())
                    || TextUtils.isEmpty(currentAmount)) {
                return true;
            }
            try {
                return Double.valueOf(card.getLimitAmount())
                        >= Double.valueOf(currentAmount);
            } catch (Exception e) {
                return true;
            }
        }

        private String getLimitText(CardInfo card) {
            if ((card == null)
                    || TextUtils.isEmpty(card.getLimitAmount())) {
                return "";
            }
            return card.getLimitAmount();
        }
    }
}
