/*
 * Runs a card payment. Callers fill in order fields through the setters. queryBindCards loads the
 * member's bound cards into cardList, and setSelectedCard records the chosen card and flags it.
 * validatePassword sends the pay password, and when the reply parses it passes the reply's bizNo
 * and token to createOrder, which posts the order with device, IP and location data. A pending
 * reply sets orderId and starts the view's timer, after which queryOrder can poll that id until
 * success. The location sent is the single fix captured in onInit, when permission and GPS allow
 * it.
 */
package com.peltero.walletsdk.module.common.pay;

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
import com.peltero.walletsdk.R;
import com.peltero.walletsdk.module.common.contract.CardSelectContract;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.model.card.CardListBean;
import com.peltero.walletsdk.model.pay.PayResult;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.mvp.BasePresenter2;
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

public class CardPayPresenter extends BasePresenter2<CardSelectContract.CardSelectView> {
    /**
     * Its mtBindId is read by createOrder, so this must be non-null by the time createOrder runs.
     */
    private CardInfo selectedCard;
    /**
     * Stays null until queryBindCards gets a reply that parses; getCardList and markSelectedCard
     * both handle null.
     */
    private List<CardInfo> cardList;
    private String orderAmount;
    private String qrCode;
    private String extraInfo;
    private String sourceType;
    private String uniqueOrderNo;
    /**
     * Set from every createOrder reply that parses, so a pending order can be passed to queryOrder
     * through getOrderId.
     */
    private String orderId;
    /**
     * Stays null without permission, GPS or a fix, and createOrder then sends fixed coordinates
     * instead.
     */
    private Location location;

    @Override
    protected void onInit(Context context) {
        // A location is requested only when coarse-location permission is granted and GPS is on.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && LocationHelper.isGpsEnabled(context)) {
            LocationHelper.getInstance(context).setCallback(new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(Location loc) {
                    location = loc;
                    // Stopping after the first callback keeps a single reading instead of
                    // following updates.
                    LocationHelper.getInstance(context).stop();
                }
            });
        }
    }

    @Override
    public void release() {
    }

    /**
     * Besides storing the card for createOrder, this flips the checked flags in cardList so only
     * this card shows as chosen.
     */
    public void setSelectedCard(CardInfo card) {
        this.selectedCard = card;
        markSelectedCard(card);
    }

    /**
     * First step of paying: the server checks the password, and on a parsed reply the same
     * password is sent again by createOrder along with the reply's bizNo and token.
     */
    public void validatePassword(final String pwd) {
        // The TreeMap hands the parameters to SignedRequestFactory in key order.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("versionId", "1.0");
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("payPwd", pwd);
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/secure/valid-pwd-for-reset", params),
            new YListener() {
                @Override
                public void preExecute(String actionId) {
                    getView().showLoadingDialog();
                }

                @Override
                public void postExecute(String actionId, String json) {
                    ValidPswResult result = JsonConverter.fromJson(json, ValidPswResult.class);
                    // If parsing fails, the loading dialog opened in preExecute is hidden and a
                    // message is shown.
                    if (result != null) {
                        // The loading dialog opened in preExecute is left up here, because the
                        // replies to createOrder or queryOrder hide it later.
                        getView().onPasswordAccepted();
                        createOrder(result, pwd);
                    } else {
                        getView().hideLoadingDialog();
                        ToastUtils.show(context, "支付异常");
                    }
                }

                @Override
                public void postExecuteFail(String actionId, Pair<String, String> retInfo) {
                    getView().hideLoadingDialog();
                    ToastUtils.show(context, retInfo.second);
                    // After a rejected password the view resets its password dialog so the user
                    // can try again.
                    getView().resetPasswordDialog();
                }
            });
    }

    /**
     * Builds the order from the fields set earlier through the setters, plus the token pair from
     * validatePassword.
     */
    public void createOrder(ValidPswResult validPswResult, String pwd) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("versionId", "1.0");
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("sourceType", sourceType);
        params.put("uniqueOrderNo", uniqueOrderNo);
        params.put("mtBindId", selectedCard.getMtBindId());
        params.put("orderAmount", orderAmount);
        params.put("qrCode", qrCode);
        params.put("payPwd", pwd);
        params.put("ip", DensityUtil.getIpAddress(context));

        // With no fix, fixed coordinate strings are sent, so both keys are always present.
        params.put("longitude", location != null ? String.valueOf(location.getLongitude()) : "116.497941");
        params.put("latitude", location != null ? String.valueOf(location.getLatitude()) : "39.920891");
        params.put("simNum", "1");
        params.put("imei", DensityUtil.getImei(context));
        params.put("deviceType", DensityUtil.getDeviceType());
        // Sends the member number as an uppercased hex digest from Md5Utils, not as plain text.
        params.put("accountIdHash", Md5Utils.digestHex(UserManager.getInstance().getUserInfo().getMemberNo()).toUpperCase());
        params.put("bizNo", validPswResult.getBizNo());
        params.put("token", validPswResult.getToken());
        params.put("terminalType","android");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/order/createorder", params),
                new YListener() {
                    @Override
                    public void preExecute(String actionId) {
                    }

                    @Override
                    public void postExecute(String actionId, String json) {
                        PayResult result = JsonConverter.fromJson(json, PayResult.class);
                        if (result != null) {
                            // Stored before the status checks so a pending order can be polled
                            // later.
                            orderId = result.getOrderId();
                            // A pending status keeps the loading dialog open and starts the view's
                            // timer; a status that matches none of the three branches does
                            // nothing.
                            if (result.isPaySuccess()) {
                                //支付成功
                                getView().hideLoadingDialog();
                                getView().showPayResult();
                            } else if (result.isPayFailed()) {
                                getView().hideLoadingDialog();
                                //支付失败
                                String msg = TextUtils.isEmpty(result.getMessage()) ? "支付失败，请重试" : result.getMessage();
                                ToastUtils.show(context, msg);
                            } else if (result.isPayPending()) {
                                //等待状态，需要检查状态
                                getView().startPayTimer();
                            }
                        } else {
                            getView().hideLoadingDialog();
                            ToastUtils.show(context, "支付异常");
                        }
                    }

                    @Override
                    public void postExecuteFail(String actionId, Pair<String, String> retInfo) {
                        getView().hideLoadingDialog();
                        ToastUtils.show(context, retInfo.second);
                    }
                });
    }

    /**
     * Asks for the bound cards with businessType RECHARGE. A parsed reply replaces cardList and
     * goes to the view; a parse failure keeps the earlier cardList.
     */
    public void queryBindCards() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("versionId", "1.0");
        params.put("businessType", "RECHARGE");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/bindcard/batch-query-bind-card", params),
            new YListener() {
                @Override
                public void preExecute(String actionId) {
                    getView().showLoadingDialog();
                }

                @Override
                public void postExecute(String actionId, String json) {
                    getView().hideLoadingDialog();
                    CardListBean cardListBean = JsonConverter.fromJson(json, CardListBean.class);
                    if (cardListBean == null) {
                        ToastUtils.show(context, context.getResources().getString(R.string.get_bank_list_failed));
                    } else {
                        // May become null if the reply holds no list, which getCardList and
                        // markSelectedCard both tolerate.
                        cardList = cardListBean.getBindCardInfoDTOList();
                        getView().onCardsLoaded(cardListBean.getBindCardInfoDTOList());
                    }
                }

                @Override
                public void postExecuteFail(String actionId, Pair<String, String> retInfo) {
                    getView().hideLoadingDialog();
                    ToastUtils.show(context, retInfo.second);
                }
            });
    }

    public void setUniqueOrderNo(String uniqueOrderNo) {
        this.uniqueOrderNo = uniqueOrderNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Swaps a null cardList for an empty list that is kept, so callers never get null.
     */
    public List<CardInfo> getCardList() {
        if (cardList == null) {
            cardList = new ArrayList<>();
        }
        return cardList;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public CardInfo getSelectedCard() {
        return selectedCard;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Only a success status acts, hiding the dialog and showing the result. Failure, pending,
     * unparsed replies and request errors all pass silently.
     */
    public void queryOrder(String orderId) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("orderId",orderId);
        params.put("versionId","1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/order/query", params),
                new YListener() {
                    @Override
                    public void preExecute(String actionId) {
                    }

                    @Override
                    public void postExecute(String actionId, String json) {
                        PayResult result = JsonConverter.fromJson(json, PayResult.class);
                        if (result != null) {
                            if (result.isPaySuccess()) {
                                //支付成功
                                getView().hideLoadingDialog();
                                getView().showPayResult();
                            }
                        }
                    }

                    @Override
                    public void postExecuteFail(String actionId, Pair<String, String> retInfo) {
                        // 查询状态异常不提示
                    }
                });
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Does nothing when cardList is empty or null, or when card is null. Otherwise it clears the
     * flag on every listed card and then sets it on card itself, whether or not that object is in
     * the list.
     */
    private void markSelectedCard(CardInfo card) {
        if (CollectionUtils.isEmpty(cardList)){
            return;
        }

        if (card == null){
            return;
        }

        for (CardInfo cardInfo : cardList) {
            cardInfo.setChecked(false);
        }
        card.setChecked(true);
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
