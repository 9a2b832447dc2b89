/*
 * Loads the member's order list with one signed request and hands the result to the view. The
 * member number comes from UserManager's user info, which is dereferenced here, so a user must be
 * set before loadOrders runs. The loading dialog is shown before the request and hidden on both
 * success and failure.
 */
package com.peltero.walletsdk.module.order.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.order.OrderList;
import com.peltero.walletsdk.module.order.contract.OrderListContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

public class OrderListPresenter extends BasePresenter2<OrderListContract.OrderListView> {

    @Override
    protected void onInit(Context context) {

    }

    @Override
    public void release() {

    }

    public void loadOrders() {
        // The TreeMap keeps the parameter keys sorted by name when they are handed to
        // buildRequest.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/order/query-order-list", params), new YListener() {
            @Override
            public void preExecute(String path) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String path, String content) {
                getView().hideLoadingDialog();
                OrderList list = JsonConverter.fromJson(content, OrderList.class);
                // An answer that fails to parse leaves the shown list unchanged and shows no
                // error.
                if (list != null) {
                    getView().showOrders(list.getOrderList());
                }
            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                // Only exception.second, the message, is used; it goes to a toast and the view
                // hears nothing more.
                ToastUtils.show(context, exception.second);
            }
        });
    }
}
