/*
 * Drives a wallet payment screen by holding the order fields parsed from a JSON string, the user's
 * bound cards and the chosen card, and by sending signed requests whose outcomes go back to the
 * view. Paying starts with validatePayPassword, and only a parsed validation result triggers
 * createOrder. createOrder combines that result's bizNo and token with the stored order number,
 * amount, selected card and last known location. parseOrderInfo and selectCard therefore have to
 * run before paying, because createOrder reads orderNo, orderAmount and selectedCard. A pending
 * order is followed up through queryOrderStatus, which only reacts to a success.
 */
package com.peltero.walletsdk.module.payment.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.module.payment.contract.PayContract;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.model.card.CardListBean;
import com.peltero.walletsdk.model.pay.PayResult;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.CollectionUtils;
import com.peltero.walletsdk.util.DensityUtil;
import com.peltero.walletsdk.util.LocationHelper;
import com.peltero.walletsdk.util.Md5Utils;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class PaymentPresenter extends BasePresenter2<PayContract.PayView> {
    /**
     * Null until a card query parses or getCardList creates an empty list; each parsed query
     * replaces the list rather than merging into it.
     */
    private List<CardInfo> cardList;
    /**
     * Last fix delivered to the callback set in onInit; it stays null without permission, with GPS
     * off or before any fix, and createOrder then sends fixed fallback coordinates.
     */
    private Location location;
    private CardInfo selectedCard;
    /**
     * Overwritten by every createOrder response that parses, whatever its status.
     */
    private String orderId;
    private String orderAmount;
    private String payeeName;
    /**
     * Holds the uniqueOrderNo value from parseOrderInfo and is sent back under the same key when
     * the order is created.
     */
    private String orderNo;

    @Override
    protected void onInit(final Context context) {
        // Location is asked for only when coarse-location permission is granted and GPS is
        // enabled; in every other case location is left as it was.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (LocationHelper.isGpsEnabled(context)) {
                LocationHelper.getInstance(context).setCallback(new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocation(Location loc) {
                        location = loc;
                        // The helper is stopped inside the first callback, so only the first
                        // delivered fix is needed for the order.
                        LocationHelper.getInstance(context).stop();
                    }
                });
            }
        }
    }

    @Override
    public void release() {

    }

    public void selectCard(CardInfo cardInfo) {
        this.selectedCard = cardInfo;
        markSelectedCard(selectedCard);
    }

    /**
     * Clears the checked flag on every listed card and then sets it on the given card, even if
     * that card is not an element of cardList. Nothing changes when the list is empty or the card
     * is null.
     */
    private void markSelectedCard(CardInfo card) {
        if (!CollectionUtils.isEmpty(cardList)) {
            if (card != null) {
                for (CardInfo c : cardList) {
                    c.setChecked(false);
                }
                card.setChecked(true);
            }
        }
    }

    /**
     * Sends the order with the validation result's bizNo and token. Success hides the dialog and
     * navigates, failure hides it and shows the server message or a fixed text, and pending starts
     * the view's poll timer. selectedCard and the user info are read directly, so a selected card
     * and a logged-in user are preconditions.
     */
    public void createOrder(ValidPswResult result, final String password) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("versionId", "1.0");
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());

        params.put("sourceType", "MIKA");
        params.put("uniqueOrderNo", orderNo);
        params.put("mtBindId", selectedCard.getMtBindId());
        params.put("orderAmount", orderAmount);
        params.put("payPwd", password);

        params.put("ip", DensityUtil.getIpAddress(context));

        //未获取到定位时使用默认经纬度
        params.put("longitude", location == null ? "116.497941" : String.valueOf(location.getLongitude()));
        params.put("latitude", location == null ? "39.920891" : String.valueOf(location.getLatitude()));

        params.put("simNum", "1");
        params.put("imei", DensityUtil.getImei(context));
        params.put("deviceType", DensityUtil.getDeviceType());
        // The account hash is the upper-case hex MD5 of the member number, computed locally rather
        // than taken from the server.
        params.put("accountIdHash", Md5Utils.digestHex(UserManager.getInstance().getUserInfo().getMemberNo()).toUpperCase());
        params.put("bizNo", result.getBizNo());
        params.put("token", result.getToken());
        params.put("terminalType", "android");

        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/order/createorder", params), new YListener() {
            @Override
            public void preExecute(String reqeustUrl) {

            }

            @Override
            public void postExecute(String requestUrl, String respBody) {
                PayResult payResult = JsonConverter.fromJson(respBody, PayResult.class);
                if (payResult != null) {
                    // orderId is stored before the status branches, so a pending order can later
                    // be looked up through getOrderId.
                    orderId = payResult.getOrderId();
                    if (payResult.isPaySuccess()) {
                        getView().hideLoadingDialog();
                        getView().navigateToResult();
                    } else if (payResult.isPayFailed()) {
                        getView().hideLoadingDialog();
                        ToastUtils.show(context, TextUtils.isEmpty(payResult.getMessage()) ? "支付失败，请重试" : payResult.getMessage());
                    } else if (payResult.isPayPending()) {
                        getView().startPollTimer();
                    }
                } else {
                    getView().hideLoadingDialog();
                    ToastUtils.show(context, "支付异常");
                }
            }

            @Override
            public void postExecuteFail(String requestUrl, Pair<String, String> result) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, result.second);
            }
        });
    }

    /**
     * Polls one order once. Only a parsed success hides the dialog and navigates; non-success
     * statuses, unparsable bodies and network failures are ignored, which leaves any retry to the
     * caller.
     */
    public void queryOrderStatus(String orderId) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("orderId", orderId);
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/order/query", params), new YListener() {
            @Override
            public void preExecute(String reqeustUrl) {
            }

            @Override
            public void postExecute(String requestUrl, String respBody) {
                PayResult payResult = JsonConverter.fromJson(respBody, PayResult.class);
                if (payResult != null && payResult.isPaySuccess()) {
                    getView().hideLoadingDialog();
                    getView().navigateToResult();
                }
            }

            @Override
            public void postExecuteFail(String requestUrl, Pair<String, String> result) {
            }
        });
    }

    /**
     * Empty input leaves all three fields unchanged. getString throws on a missing key and the
     * catch ends the assignments, so when orderAmount is missing, orderNo is updated while
     * orderAmount and payeeName keep their old values.
     */
    public void parseOrderInfo(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                this.orderNo = jsonObject.getString("uniqueOrderNo");
                this.orderAmount = jsonObject.getString("orderAmount");
                this.payeeName = jsonObject.getString("payeeName");
            } catch (Exception e) {

            }
        }
    }

    /**
     * Loads cards with businessType RECHARGE. showLoading decides both whether the dialog appears
     * and whether the view gets onCardsLoaded, so a silent call only refreshes cardList for later
     * getCardList calls.
     */
    public void queryBindCards(final boolean showLoading) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("versionId", "1.0");
        params.put("businessType", "RECHARGE");

        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/bindcard/batch-query-bind-card", params), new YListener() {
            @Override
            public void preExecute(String reqeustUrl) {
                if (showLoading) {
                    getView().showLoadingDialog();
                }
            }

            @Override
            public void postExecute(String requestUrl, String respBody) {
                if (showLoading) {
                    getView().hideLoadingDialog();
                }
                CardListBean cardInfoResult = JsonConverter.fromJson(respBody, CardListBean.class);
                if (cardInfoResult != null) {
                    cardList = cardInfoResult.getBindCardInfoDTOList();
                    if (showLoading) {
                        getView().onCardsLoaded(cardList);
                    }
                } else {
                    // Only a body that fails to parse shows the card-list error; a parsed bean
                    // with no list still replaces cardList.
                    ToastUtils.show(context, context.getResources().getString(AppResources.StringRes.get_bank_list_failed));
                }
            }

            @Override
            public void postExecuteFail(String requestUrl, Pair<String, String> result) {
                if (showLoading) {
                    getView().hideLoadingDialog();
                }
                ToastUtils.show(context, result.second);
            }
        });
    }

    /**
     * Never returns null; the empty list it creates is stored, and the next parsed card query
     * replaces it.
     */
    public List<CardInfo> getCardList() {
        if (cardList == null) {
            cardList = new ArrayList<>();
        }
        return cardList;
    }

    /**
     * First step of paying. On a parsed result the loading dialog stays up through createOrder. An
     * unparsable body gives no feedback and leaves the dialog showing, while a network failure
     * hides it, shows the message and clears the password input.
     */
    public void validatePayPassword(final String password) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("versionId", "1.0");
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());

        params.put("payPwd", password);

        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/secure/valid-pwd-for-reset", params), new YListener() {
            @Override
            public void preExecute(String reqeustUrl) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String requestUrl, String respBody) {
                ValidPswResult result = JsonConverter.fromJson(respBody, ValidPswResult.class);
                if (result != null) {
                    getView().onPasswordAccepted();
                    // The same plain password typed by the user is passed on and sent again as
                    // payPwd in the order request.
                    createOrder(result, password);
                }
            }

            @Override
            public void postExecuteFail(String requestUrl, Pair<String, String> result) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, result.second);
                getView().clearPasswordInput();
            }
        });
    }

    public CardInfo getSelectedCard() {
        return selectedCard;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getOrderId() {
        return orderId;
    }
}
