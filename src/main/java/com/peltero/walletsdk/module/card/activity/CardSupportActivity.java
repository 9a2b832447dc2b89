/*
 * Shows the bank cards the service supports. bindData sets the title and asks CardSupportPresenter
 * to load the list. The presenter answers through showSupports. That method builds the adapter and
 * attaches it only when the list is non-empty, so a null or empty result leaves the screen blank.
 * The screen returns no result to whoever started it.
 */
package com.peltero.walletsdk.module.card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltero.walletsdk.model.card.CardSupport;
import com.peltero.walletsdk.module.card.adapter.CardSupportAdapter;
import com.peltero.walletsdk.module.card.contract.CardSupportContract;
import com.peltero.walletsdk.module.card.presenter.CardSupportPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.util.CollectionUtils;

import java.util.List;

public class CardSupportActivity extends BaseMvpActivity<CardSupportPresenter> implements CardSupportContract.CardSupportView {

    private RecyclerView recyclerView;

    private CardSupportAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardSupportActivity.class));
    }

    @Override protected CardSupportPresenter createPresenter() {
        return new CardSupportPresenter();
    }

    @Override public void showError(int what, String msg) {

    }

    /**
     * A new adapter and layout manager are created on every non-empty delivery, replacing the
     * previous ones. A null or empty list leaves the current contents untouched.
     */
    @Override public void showSupports(List<CardSupport> list) {
        if (!CollectionUtils.isEmpty(list)) {
            adapter = new CardSupportAdapter(this, list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override public void bindData() {
        getTopbar().setTitle("目前支持的银行卡");
        // Runs after the title is set. The loading dialog and any error toast come from the
        // presenter.
        getPresenter().loadSupportCards();
    }

    @Override public void bindListener() {

    }

    @Override public void initView() {
        recyclerView = (RecyclerView) findViewById(com.peltero.walletsdk.AppResources.IdRes.recyclerView);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.peltero.walletsdk.AppResources.LayoutRes.activity_card_support);
    }
}
