/*
 * Shows the wallet home screen: the balance, the bound bank-card list, and entry points to
 * scanning, orders, settings and balance details. All server work goes to HomePresenter, and
 * results come back through the HomeContract.HomeView callbacks below. bindData and bindListener
 * use the views that initView looks up, so initView must run first. Deleting a card spans several
 * calls: onCardDelete stores the chosen card in cardInfo, the password screen's result arrives in
 * onActivityResult, HomePresenter.unbindCard is called, and onCardUnbound removes that stored
 * card. The balance show/hide state is read from and written to PaymentFlow.getInstance() rather
 * than kept here.
 */
package com.peltero.walletsdk.module.home.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.flow.AccountGate;
import com.peltero.walletsdk.flow.PaymentFlow;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.model.card.WalletBalance;
import com.peltero.walletsdk.model.scan.QRCodeInfo;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.module.balance.activity.BalanceActivity;
import com.peltero.walletsdk.module.common.activity.WalletWebActivity;
import com.peltero.walletsdk.module.home.contract.HomeContract;
import com.peltero.walletsdk.module.home.presenter.HomePresenter;
import com.peltero.walletsdk.module.home.cardlist.CardListAdapter;
import com.peltero.walletsdk.module.order.activity.OrderListActivity;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.setting.activity.SettingActivity;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.BroadcastManager;
import com.peltero.walletsdk.util.CollectionUtils;
import com.peltero.walletsdk.util.DensityUtil;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.util.ToastUtils;
import com.peltero.walletsdk.weight_view.SwipeItemLayout;
import com.peltero.walletsdk.weight_view.decoration.GridSpacingItemDecoration;

import java.util.List;

/**
 * 钱包首页界面
 */

public class WalletSdkActivity extends BaseMvpActivity implements HomeContract.HomeView {
    private ImageView imageBack, imageSetting;

    private TextView tvScan, tvOrder, tvPaycode;

    private LinearLayout llWalletMoney;

    private TextView tvWalletMoney;

    private ImageView imageMoneyVisible;

    private RecyclerView recyclerView;
    private CardListAdapter adapter;

    private FrameLayout layoutLogoParent;

    /**
     * Card picked for deletion in onCardDelete. It is read again in onActivityResult case 2 for
     * its bind id and in onCardUnbound to remove it. A later delete tap overwrites it, so only the
     * most recent choice is unbound.
     */
    private CardInfo cardInfo;

    /**
     * Plain launch with no extras; bindData fetches all data once the screen is built.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletSdkActivity.class));
    }

    /**
     * PaymentFlow's balanceShown flag says the balance is currently shown. This flips both the icon
     * and the masking, then inverts the flag so bindData restores the same state next time.
     */
    private void toggleMoneyVisible() {
        if (PaymentFlow.getInstance().isBalanceShown()) {
            imageMoneyVisible.setImageLevel(1);
            tvWalletMoney.setInputType(129);

        } else {
            imageMoneyVisible.setImageLevel(0);
            tvWalletMoney.setInputType(145);
        }
        PaymentFlow.getInstance().setBalanceShown(!PaymentFlow.getInstance().isBalanceShown());
    }

    /**
     * Refreshes the card list on any broadcast delivered through BroadcastManager. The null checks
     * skip broadcasts that arrive after onCreate registers the receiver but before bindData has
     * created the list's adapter.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the instrumentation agent before handling it.
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (recyclerView == null || adapter == null)
                return;
            ((HomePresenter) getPresenter()).queryBankCards();
        }
    };

    @Override
    public void onCardUnbound() {

        // Removes the card stored by onCardDelete. The presenter calls this only after the server
        // reports a successful unbind.
        if (adapter != null)
            adapter.removeCard(cardInfo);
    }

    /**
     * Errors sent through the view contract are ignored here; presenter failures in this document
     * are shown as toasts instead.
     */
    @Override
    public void onError(int retCode, String errMsg) {

    }


    /**
     * An empty balance string leaves the previous text on screen, which at first is the zero
     * amount set in bindData.
     */
    @Override
    public void showBalance(WalletBalance balance) {
        // 显示钱包余额
        if (!TextUtils.isEmpty(balance.getBalance()))
            tvWalletMoney.setText(FormatUtils.formatYuanFromString(balance.getBalance()));
    }

    @Override
    public void showQrCodeInfo(QRCodeInfo info) {
        // A null info means the response parsed to nothing. A code is opened in the web page only
        // when it is non-empty and its source type equals the single accepted literal; every other
        // case gets the unsupported toast.
        if (info == null) {
            ToastUtils.show(this, "二维码信息解析出错");
        } else if (!TextUtils.isEmpty(info.getQrCode()) && "MIKA".equals(info.getSourceType())) {
            WalletWebActivity.start(this, info.getQrCode(), info.getSourceType(), "支付");
        } else {
            ToastUtils.show(this, "暂不支持该二维码");
        }
    }

    @Override
    public void showCards(List<CardInfo> data) {
        // A null or empty list is ignored, so the adapter keeps whatever cards it showed before.
        if (!CollectionUtils.isEmpty(data)) {

            adapter.setCards(data);

        }
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // Delegates to newPresenter so a subclass can supply a different HomePresenter.
        return newPresenter();
    }

    @Override
    public void bindData() {
        // Starts in the non-scrollable layout, the same state that onCardsScrollable(false) sets,
        // until the adapter reports otherwise.
        setWalletLogoVisible(true);
        layoutLogoParent.setVisibility(View.GONE);
        // Restores the state stored in PaymentFlow: shown maps to image level 0 and input type
        // 145, and hidden maps to level 1 and 129. These are the same pairs that
        // toggleMoneyVisible applies.
        imageMoneyVisible.setImageLevel(PaymentFlow.getInstance().isBalanceShown() ? 0 : 1);
        if (PaymentFlow.getInstance().isBalanceShown())
            tvWalletMoney.setInputType(145);
        else
            tvWalletMoney.setInputType(129);
        // Placeholder zero amount, shown until queryBalance's response reaches showBalance.
        tvWalletMoney.setText(FormatUtils.formatYuan(0D));
        // Created with no cards; showCards fills it when queryBankCards answers.
        adapter = new CardListAdapter(this, null);
        adapter.setActionListener(new CardListAdapter.CardActionListener() {
            @Override
            public void onAddCard() {
                // Opens the password setting screen only when checkAccountReady returns false.
                if (!AccountGate.getInstance().checkAccountReady(WalletSdkActivity.this))
                    PayPswSettingActivity.startWithType(WalletSdkActivity.this, 4);

            }

            @Override
            public void onCardDelete(CardInfo card) {
                if (card != null) {
                    // The card is remembered before leaving the screen because the unbind request
                    // is sent later, from onActivityResult. The 2 here matches case 2 there.
                    WalletSdkActivity.this.cardInfo = card;
                    PayPswSettingActivity.startForResult(WalletSdkActivity.this, 5, 2);
                }

            }

            @Override
            public void onCardsScrollable(boolean cardScrollable) {
                // The logo sits in one of two places: layoutLogoParent is shown when the card list
                // can scroll; otherwise the wallet logo toggled by setWalletLogoVisible is shown.
                if (cardScrollable) {
                    layoutLogoParent.setVisibility(View.VISIBLE);
                    WalletSdkActivity.this.setWalletLogoVisible(false);
                } else {
                    layoutLogoParent.setVisibility(View.GONE);
                    WalletSdkActivity.this.setWalletLogoVisible(true);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds only bottom spacing of 5 dp between cards, converted to pixels for the screen
        // density by dp2px.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(0, 0, 0, DensityUtil.dp2px(this, 5.0F)));
        // Lets SwipeItemLayout rows receive their swipe touch events.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.ItemTouchListener(this));
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);

        ((HomePresenter) getPresenter()).queryBalance();
        ((HomePresenter) getPresenter()).queryBankCards();
    }

    @Override
    public void bindListener() {
        // Every view registered here goes to onClick below, which tells them apart by id.
        setOnClickListener(this, new View[]{
                tvScan,
                tvOrder,
                tvPaycode,
                llWalletMoney,
                imageSetting,
                imageBack,
                imageMoneyVisible});
    }

    /**
     * 在这个方法，去实例化你需要的Presenter
     */
    protected HomePresenter newPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initView() {
        imageBack = (ImageView) findViewById(AppResources.IdRes.image_back);
        imageSetting = (ImageView) findViewById(AppResources.IdRes.image_setting);
        tvScan = (TextView) findViewById(AppResources.IdRes.tv_scan);
        tvOrder = (TextView) findViewById(AppResources.IdRes.tv_order);
        tvPaycode = (TextView) findViewById(AppResources.IdRes.tv_paycode);
        llWalletMoney = (LinearLayout) findViewById(AppResources.IdRes.ll_wallet_money);
        tvWalletMoney = (TextView) findViewById(AppResources.IdRes.tv_wallet_money);
        imageMoneyVisible = (ImageView) findViewById(AppResources.IdRes.image_money_visible);
        recyclerView = (RecyclerView) findViewById(AppResources.IdRes.recyclerView);
        layoutLogoParent = (FrameLayout) findViewById(AppResources.IdRes.layout_logo_parent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Case 1 matches the 1 passed to BalanceActivity.start in onClick. A returned
                    // non-empty balance string replaces the shown amount without a new query.
                    if (data != null && data.hasExtra("wallet_balance")) {
                        final String balance = data.getStringExtra("wallet_balance");
                        if (!TextUtils.isEmpty(balance))
                            tvWalletMoney.setText(FormatUtils.formatYuanFromString(balance));
                    }
                    break;
                case 2:
                    // Case 2 comes from the delete flow. The unbind request is sent only if the
                    // password screen reported success, a ValidPswResult was returned, and a card
                    // is still stored in cardInfo.
                    if (data != null) {
                        final boolean status = data.getBooleanExtra("unbind_card_status", false);
                        final ValidPswResult result = (ValidPswResult) data.getSerializableExtra("unbind_card_valid_result");
                        if (status && result != null && cardInfo != null)
                            ((HomePresenter) getPresenter()).unbindCard(cardInfo.getMtBindId(), result);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        // Views are matched by id. Actions that depend on the account run only when
        // checkAccountReady returns false.
        if (v.getId() == AppResources.IdRes.tv_scan) {
            // Scanning first asks for the camera permission; the scanner itself opens in
            // passPermission once that permission is granted.
            if (!AccountGate.getInstance().checkAccountReady(WalletSdkActivity.this))
                requestNeedPermissions(Manifest.permission.CAMERA);

        } else if (v.getId() == AppResources.IdRes.tv_order) {
            if (!AccountGate.getInstance().checkAccountReady(WalletSdkActivity.this))
                OrderListActivity.start(WalletSdkActivity.this);

        } else if (v.getId() == AppResources.IdRes.tv_paycode) {
            // The pay-code entry only shows a toast and opens nothing.
            ToastUtils.show(this, "敬请期待");
        } else if (v.getId() == AppResources.IdRes.image_setting) {
            if (!AccountGate.getInstance().checkAccountReady(WalletSdkActivity.this))
                SettingActivity.start(WalletSdkActivity.this);

        } else if (v.getId() == AppResources.IdRes.image_back) {
            onBackPressed();
        } else if (v.getId() == AppResources.IdRes.image_money_visible) {
            toggleMoneyVisible();
        } else if (v.getId() == AppResources.IdRes.ll_wallet_money) {
            if (!AccountGate.getInstance().checkAccountReady(WalletSdkActivity.this))
                BalanceActivity.start(WalletSdkActivity.this, tvWalletMoney.getText().toString(), 1);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the layout exists, which is why onReceive checks for a
        // null list and adapter.
        BroadcastManager.getInstance().register(this, receiver);
        setContentView(AppResources.LayoutRes.activity_wallet_main_sdk);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onCreate.
        BroadcastManager.getInstance().unregister(this, receiver);
        super.onDestroy();
    }

    @Override
    public void passPermission(String permission) {
        super.passPermission(permission);
        // Only the camera permission starts the scanner; other granted permissions go only to the
        // base class.
        if (permission.equals(Manifest.permission.CAMERA)) {
            ((HomePresenter) getPresenter()).openScanner();
        }
    }
}
