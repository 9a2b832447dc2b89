/*
 * Shows the user's bound cards and returns the tapped one to the calling activity under the
 * "card_info" extra with RESULT_OK. CardListPresenter loads the list and delivers it through
 * showCards. A broadcast receiver, registered in onCreate and unregistered in onDestroy, appends
 * any card that arrives under "card_info_value". The "hide_credit" launch extra is stored by
 * getIntentData and handed to the adapter when bindData builds it, so it only takes effect if
 * getIntentData runs before bindData. The list footer opens PayPswSettingActivity with type 4.
 */
package com.peltero.walletsdk.module.card.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.walletsdk.base.BaseActivity;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.module.card.adapter.CardInfoAdapter;
import com.peltero.walletsdk.module.card.contract.CardListContract;
import com.peltero.walletsdk.module.card.presenter.CardListPresenter;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.session.BroadcastManager;
import com.peltero.walletsdk.util.DensityUtil;
import com.peltero.walletsdk.weight_view.decoration.GridSpacingItemDecoration;

import java.util.List;

public class CardListActivity extends BaseMvpActivity<CardListPresenter> implements CardListContract.CardListView {

    private RecyclerView recyclerView;

    private CardInfoAdapter adapter;

    private boolean hideCredit;

    @Override protected CardListPresenter createPresenter() {
        return new CardListPresenter();
    }

    /**
     * Launches for a result, so the caller gets the chosen card back in onActivityResult;
     * requestcode is passed through so the caller can match the reply.
     */
    public static void start(BaseActivity activity, int requestcode, boolean hideCredit) {
        Intent intent = new Intent(activity, CardListActivity.class);
        intent.putExtra("hide_credit", hideCredit);
        activity.startActivityForResult(intent, requestcode);
    }

    @Override public void bindData() {
        getTopbar().setTitle(
            getResources().getString(com.peltero.walletsdk.AppResources.StringRes.bank_title));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
            new GridSpacingItemDecoration(0, 0, 0, DensityUtil.dp2px(this, 5f)));

        // The adapter starts with no data; cards come later through showCards or the receiver.
        // hideCredit is read only here, so changing the field afterwards does not affect this
        // adapter.
        adapter = new CardInfoAdapter(this, null, hideCredit);
        adapter.setListener(new CardInfoAdapter.OnCardListener() {
            @Override public void onFooterClick() {
                PayPswSettingActivity.startWithType(CardListActivity.this, 4);
            }

            @Override public void onCardClick(CardInfo info) {

                Intent intent = new Intent();
                intent.putExtra("card_info", info);
                // The result must be set before finish, or the caller receives no card.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);

        // The load starts only after the adapter is attached, so the list that showCards receives
        // has an adapter to go to.
        getPresenter().loadCardList();
    }

    @Override public void bindListener() {

    }

    @Override protected void getIntentData(Intent intent) {
        super.getIntentData(intent);

        // If the extra is absent, hideCredit keeps its default of false.
        if (null != intent && intent.hasExtra("hide_credit")) {
            hideCredit = intent.getBooleanExtra("hide_credit", false);
        }
    }

    // Adds a card delivered by broadcast to the shown list.
    private BroadcastReceiver cardSelectReceiver = new BroadcastReceiver() {
        // Broadcasts that lack the extra are ignored. Broadcasts that arrive before bindData has
        // built the adapter are dropped rather than queued.
        @Override public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);

            if (intent == null || !intent.hasExtra("card_info_value")) {
                return;
            }

            CardInfo cardInfo = (CardInfo) intent.getSerializableExtra("card_info_value");
            if (cardInfo != null && null != adapter) {
                adapter.addCard(cardInfo);
            }
        }
    };

    @Override public void initView() {
        recyclerView = (RecyclerView) findViewById(com.peltero.walletsdk.AppResources.IdRes.recyclerView);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so the receiver lives only as long as this
        // activity.
        BroadcastManager.getInstance().register(this, cardSelectReceiver);
        setContentView(com.peltero.walletsdk.AppResources.LayoutRes.activity_card_list);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance().unregister(this, cardSelectReceiver);
    }

    /**
     * Does nothing. The presenter reports failures itself with a toast and never calls this
     * method.
     */
    @Override public void showError(int what, String msg) {

    }

    /**
     * The null check covers a list that arrives while no adapter has been built yet.
     */
    @Override public void showCards(List<CardInfo> list) {
        if (null != adapter) {
            adapter.setCards(list);
        }
    }
}
