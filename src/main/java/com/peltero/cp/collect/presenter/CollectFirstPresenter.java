/*
 * Drives the first collection screen. The constructor hooks a KeyBoardAmount and this text watcher
 * to the amount field, then quietly requests the product fee; onSuccess caches the response in
 * UserInstance. Each text change rewrites the amount in capital form with unit characters. When
 * the keyboard confirms with a collect type, confirm checks the amount and, for "D0", the hour.
 * priced then builds a CollectConfirm from whatever product fee is cached at that moment, and the
 * screen navigates to the payment page with it.
 */
package com.peltero.cp.collect.presenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.CollectProduct;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.model.CollectConfirm;
import com.peltero.cp.collect.ui.CollectFirstActivity;
import com.peltero.cp.collect.ui.KeyBoardAmount;
import com.peltero.cp.databinding.ActivityCollectFirstBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class CollectFirstPresenter extends BasePresenter implements TextWatcher, KeyBoardAmount.OnKeyClickListener {
    /**
     * Indexed by digit position counted from the right once the decimal point is removed. Index 0
     * pairs with the fen digit and index 6 with the wan digit, so the seven entries cover seven
     * digits.
     */
    private static final char[] capsUnits = new char[]{'分', '角', '元', '拾', '佰', '仟', '万'};
    private KeyBoardAmount keyBoard;
    private WeakReference<ActivityCollectFirstBinding> bindingRef;

    /**
     * Uses the device's local clock. Hours 8 through 20 pass, so 20:59 is inside the window while
     * 21:00 and 7:59 are outside.
     */
    private boolean isBusinessHours() {
        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR_OF_DAY);
        LogUtil.logD("hour: " + hours);
        return !(hours < 8 || hours >= 21);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringBuilder builder = new StringBuilder();
        if (s.length() > 0) {
            String str = BizUtil.formatAmount(s.toString()).replace(".", "");
            int len = str.length();
            int unitId = 0;
            // Walk the digits from the last one (fen) upwards, pairing each with its unit
            for (int i = len - 1; i >= 0; i--) {
                // Inserting the digit at 0 and then its unit at 1 puts each new pair in front. For
                // the digits 12345 the text grows 5分, 4角5分, and so on up to 1佰2拾3元4角5分; an empty
                // field leaves the builder empty and clears the view.
                builder.insert(0, str.substring(i, i + 1));
                builder.insert(1, capsUnits[unitId++]);
            }
        }
        bindingRef.get().tvAmountCaps.setText(builder.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void confirm(String collectType) {
        String amount;
        try {
            amount = bindingRef.get().etCollect.getText().toString();
            if (StringUtil.isEmpty(amount)) {
                showToast("请输入金额");
                return;
            } else {
                LogUtil.i("confirm amount " + amount.length());
                // A non-numeric amount makes this constructor throw, and the catch below turns
                // that into the re-enter toast. Both limits are inclusive: 5 and 50000 pass, while
                // 4.99 and 50000.01 do not.
                BigDecimal big = new BigDecimal(amount);
                if (big.doubleValue() < 5) {
                    showToast("最低限额为5元");
                    return;
                }
                if (big.doubleValue() > 50000) {
                    showToast("最高限额为50000元");
                    return;
                }
            }
            // Only the "D0" type gets the business-hours test.
            if ("D0".equals(collectType) && !isBusinessHours()) {
                dialogAlert("快速到账条件：交易时间为8:00〜21:00。当前交易时间为" + DateUtil.formatDate1(new Date()) + "，不满足条件");
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast("请重新输入");
            return;
        }
        // Reached only when every check has passed, because each failure path returns.
        // CollectSecondPresenter reads the CollectConfirm back under the same "collectConfirm"
        // key.
        navigation(build("/collect/PaymentVC")
                .withString("key_collect_type", collectType)
                .withString("key_collect_amount", amount)
                .withSerializable("collectConfirm", priced(collectType, amount)));
    }

    /**
     * The amount priced with the cached product fee of the collect type: the payer pays the
     * amount, and the fee (rate plus fixed fee) comes off what reaches the settle card.
     */
    private CollectConfirm priced(String collectType, String amount) {
        CollectConfirm confirm = new CollectConfirm();
        confirm.setCollectType(collectType);
        BigDecimal input = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal fee = BigDecimal.ZERO;
        CollectProduct product = UserInstance.get().getCollectProduct();
        if (product != null) {
            confirm.setSettleCardId(product.getSettleCardId());
            confirm.setSettleBankCardNo(product.getSettleBankCardNo());
            confirm.setSettleBankCode(product.getSettleBankCode());
            if (product.getProductInfos() != null) {
                for (CollectProduct.ProductInfosBean info : product.getProductInfos()) {
                    if (confirm.getBizProductCode().equals(info.getProductCode())) {
                        // Example: an input of 100.00 with fee rate "0.6" and fee amount "2" gives
                        // 100.00 × 0.6 / 100 = 0.600, plus 2 makes 2.600, rounded to 2.60, so
                        // 97.40 is received. The loop has no break, so the last matching product
                        // info sets the fee. If nothing matches, the fee stays zero.
                        fee = input.multiply(new BigDecimal(info.getFeeRate())).divide(new BigDecimal(100))
                                .add(new BigDecimal(info.getFeeAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                }
            }
        }
        confirm.setInputAmount(input.toPlainString());
        confirm.setPayAmount(input.toPlainString());
        confirm.setFee(fee.toPlainString());
        confirm.setReceiveAmount(input.subtract(fee).toPlainString());
        confirm.setCouponRecordId("");
        return confirm;
    }

    public CollectFirstPresenter(CollectFirstActivity activity, ActivityCollectFirstBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        keyBoard = new KeyBoardAmount(bindingRef.get().etCollect, this);
        bindingRef.get().etCollect.addTextChangedListener(this);
        sendQuietly(ApiUtil.getProductFee());
    }

    @Override
    protected void onSuccess(String api, String data) {
        // The api name is not checked, so any successful response that arrives here replaces the
        // cached collect product.
        super.onSuccess(api, data);
        UserInstance.get().setCollectProduct(data);
    }
}
