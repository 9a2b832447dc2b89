/*
 * Shows the wallet balance, the account history and a withdraw button. The base presenter
 * (WalletBalancePresenter) loads the balance. A second AccountHistoryPresenter, attached in
 * onCreate and detached in onDestroy, loads history pages. The caller's balance text is shown
 * until the server answers, and the balance is queried again when the user returns from
 * withdrawing. On close, the last loaded balance goes back through setResult.
 */
package com.peltero.walletsdk.module.balance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.model.balance.BalanceList;
import com.peltero.walletsdk.model.card.WalletBalance;
import com.peltero.walletsdk.module.balance.contract.BalanceContract;
import com.peltero.walletsdk.module.balance.contract.BalanceListContract;
import com.peltero.walletsdk.module.balance.presenter.AccountHistoryPresenter;
import com.peltero.walletsdk.module.balance.presenter.WalletBalancePresenter;
import com.peltero.walletsdk.module.withdraw.activity.WithdrawActivity;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet balance, its account history 20 entries at a time, and the way to withdraw. The
 * balance it last loaded goes back to the caller as "wallet_balance".
 */
public class BalanceActivity extends BaseMvpActivity<WalletBalancePresenter>
        implements BalanceContract.BalanceView, BalanceListContract.BalanceListView {
    /**
     * A page with PAGE_SIZE or more entries is taken to mean more may follow, so load-more is
     * shown; a shorter page hides it.
     */
    private static final int PAGE_SIZE = 20;

    private TextView balanceText;
    private Button withdrawButton;
    private RecyclerView recyclerView;
    private TextView loadMoreText;

    private AccountHistoryPresenter historyPresenter;
    private final List<BalanceList.BalanceItem> items = new ArrayList<>();
    private HistoryAdapter adapter;
    /**
     * shownBalance is the caller's display text. balance is the raw server value, set only in
     * showBalance and returned in finish.
     */
    private String shownBalance;
    private String balance;
    /**
     * Set when withdraw starts, so that onResume refreshes the balance once on return.
     */
    private boolean reloadBalance;

    public static void start(Activity activity, String balanceText, int requestCode) {
        Intent intent = new Intent(activity, BalanceActivity.class);
        intent.putExtra("balance_text", balanceText);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected WalletBalancePresenter createPresenter() {
        return new WalletBalancePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyPresenter = new AccountHistoryPresenter();
        // This presenter is not the one the base class manages, so it is attached here by hand and
        // detached in onDestroy.
        historyPresenter.attach(this, this);
        setContentView(AppResources.LayoutRes.activity_balance);
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        shownBalance = intent.getStringExtra("balance_text");
    }

    @Override
    public void initView() {
        balanceText = (TextView) findViewById(AppResources.IdRes.tv_wallet_money);
        withdrawButton = (Button) findViewById(AppResources.IdRes.btn_withdraw);
        recyclerView = (RecyclerView) findViewById(AppResources.IdRes.recyclerView);
        loadMoreText = (TextView) findViewById(AppResources.IdRes.tv_load_more);
    }

    @Override
    public void bindData() {
        getTopbar().setTitle(getResources().getString(AppResources.StringRes.wallet_balance));
        if (!TextUtils.isEmpty(shownBalance)) {
            balanceText.setText(shownBalance);
        }
        adapter = new HistoryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadMoreText.setVisibility(View.GONE);
        getPresenter().queryBalance();
        // The first page is requested with null where the load-more path passes the last entry's
        // unique flow number.
        historyPresenter.loadAccountHistory(null, false, false);
    }

    @Override
    public void bindListener() {
        setOnClickListener(this, withdrawButton, loadMoreText);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == AppResources.IdRes.btn_withdraw) {
            reloadBalance = true;
            WithdrawActivity.start(this);
        } else if (v.getId() == AppResources.IdRes.tv_load_more && !items.isEmpty()) {
            // The next page is keyed by the last shown entry's unique flow number. The isEmpty
            // check keeps items.get(-1) from throwing.
            historyPresenter.loadAccountHistory(items.get(items.size() - 1).getUniqueFlowNo(), true, true);
        }
    }

    @Override
    public void showBalance(WalletBalance walletBalance) {
        // An empty balance keeps the current text and leaves balance unchanged, so finish may
        // return no result.
        if (!TextUtils.isEmpty(walletBalance.getBalance())) {
            balance = walletBalance.getBalance();
            balanceText.setText(FormatUtils.formatYuanFromString(balance));
        }
    }

    @Override
    public void showBalanceList(List<BalanceList.BalanceItem> list, boolean append) {
        // A first page replaces the items and a later page appends. A null list still refreshes,
        // which leaves the list empty after a first page.
        if (!append) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // For example, a page of 20 shows load-more and a page of 7 hides it. A final page of
        // exactly 20 therefore shows it one extra time.
        loadMoreText.setVisibility(list != null && list.size() >= PAGE_SIZE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadFailed() {
        // After a failed load, load-more stays visible only when entries are already shown, which
        // leaves a way to retry paging.
        loadMoreText.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadBalance) {
            // The flag is cleared before querying, so only the first resume after withdraw
            // reloads.
            reloadBalance = false;
            getPresenter().queryBalance();
        }
    }

    @Override
    public void finish() {
        // The result is set only when a server balance arrived; otherwise none is set and the
        // caller sees RESULT_CANCELED.
        if (balance != null) {
            Intent intent = new Intent();
            intent.putExtra("wallet_balance", balance);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the manual attach in onCreate.
        historyPresenter.detach();
        super.onDestroy();
    }

    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and the
            // views are looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(BalanceActivity.this)
                    .inflate(AppResources.LayoutRes.item_balance_history, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BalanceList.BalanceItem item = items.get(position);
            ((TextView) holder.itemView.findViewById(AppResources.IdRes.tv_biz_name)).setText(item.getBizName());
            ((TextView) holder.itemView.findViewById(AppResources.IdRes.tv_amount)).setText(item.getAmount());
            ((TextView) holder.itemView.findViewById(AppResources.IdRes.tv_time)).setText(item.getCreateTime());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
