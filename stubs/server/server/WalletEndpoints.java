package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The wallet's side of the server replacement (mt-wallet, mt-cardaccount): members and their
 * status (REGISTER_SUCCESS, then CERTIFICATE_SUCCESS after real-name verification, then
 * SECURITY_SUCCESS once a pay password is set), balance and account history, bound cards, SMS
 * steps and the pay password, card payments of orders and of scanned codes, withdrawals. Wallet
 * requests carry the member number, not a login token. Pay passwords arrive RSA-encrypted and the
 * server has no private key, so it keeps them as given and can't tell a wrong one (WT11004/WT11005
 * never come from here). Card payments stay PROCESSING until a test calls settle on the server.
 */
public class WalletEndpoints {
    static final String MEMBER_UNKNOWN = "WT10001";
    static final String SMS_WRONG = "WT10002";
    static final String BIZ_UNKNOWN = "WT10003";
    static final String STATUS_WRONG = "WT10004";
    static final String IDENTITY_WRONG = "WT13001";
    static final String PWD_NOT_SET = "WT11003";
    static final String TOKEN_INVALID = "WT11006";
    static final String CARD_UNSUPPORTED = "WT14901";
    static final String CARD_BOUND = "WT14902";
    static final String CARD_UNKNOWN = "WT14903";
    static final String CARD_INFO_MISSING = "WT14904";
    static final String ORDER_WRONG = "WT15001";
    static final String ORDER_PAID = "WT15002";
    static final String ORDER_UNKNOWN = "WT15003";
    static final String NO_DEBIT_CARD = "WT16001";
    static final String WITHDRAW_BIZ_STALE = "WT16003";
    static final String WITHDRAW_FAILED = "WT16004";
    /** The share of a withdrawal kept as its fee; the card gets the rest. */
    static final String WITHDRAW_FEE_RATE = "0.006";

    private static final String BASE = "/rest/v1.0/mt-wallet/";

    /**
     * Card bins the wallet's banks issue: prefix, bank code, bank name, card type, and whether a
     * merchant's settlement takes the card (SETTLE) or not ("").
     */
    private static final String[][] BINS = {
            {"622202", "ICBC", "工商银行", "DEBIT", "SETTLE"},
            {"625330", "ICBC", "工商银行", "CREDIT", ""},
            {"621700", "CCB", "建设银行", "DEBIT", "SETTLE"},
            {"622848", "ABC", "农业银行", "DEBIT", "SETTLE"},
            {"621661", "BOC", "中国银行", "DEBIT", ""},
            {"622588", "CMB", "招商银行", "DEBIT", "SETTLE"},
            {"439225", "CMB", "招商银行", "CREDIT", ""},
    };

    private final MerchantServer server;
    private final Random random = new SecureRandom();
    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, Biz> bizs = new HashMap<>();
    /** Payment codes this platform issued, and their payee. */
    private final Map<String, String> qrPayees = new HashMap<>();
    /** Wallet order id to the order number it pays (the order lives in server.orders). */
    private final Map<String, String> walletOrders = new HashMap<>();
    private long memberSeq = 90010000000L;
    private long flowSeq = 1000L;
    private long bindSeq = 5000L;
    private long orderSeq = 70000L;

    WalletEndpoints(MerchantServer server) {
        this.server = server;
        wallet("user/query-user-info", "queryUserInfo");
        wallet("user/query-balance", "queryBalance");
        wallet("account-history/query-account-history", "queryAccountHistory");
        wallet("bindcard/batch-query-bind-card", "queryBindCards");
        wallet("bindcard/unbindcard", "unbindCard");
        wallet("bindcard/checkbindstatusandgetbininfo", "checkBindStatus");
        wallet("bindcard/createorder", "createBindOrder");
        wallet("bindcard/sendsms", "sendBindSms");
        wallet("bindcard/confirmsms", "confirmBindSms");
        wallet("bind-card/querySupportCardBinInfo", "querySupportCardBin");
        wallet("cert/create-cert-info", "createCert");
        wallet("cert/again-cert-info", "againCert");
        wallet("cert/confirm-cert-info", "confirmCert");
        wallet("secure/init-pwd", "initPwd");
        wallet("secure/valid-pwd-for-reset", "validPwd");
        wallet("secure/reset-pwd", "resetPwd");
        wallet("secure/find-pwd", "findPwd");
        wallet("secure/again-find-pwd", "againFindPwd");
        wallet("secure/confirm-find-pwd", "confirmFindPwd");
        wallet("order/queryqrcodeinfo", "queryQrCodeInfo");
        wallet("order/createorder", "createOrder");
        wallet("order/query", "queryOrder");
        wallet("order/query-order-list", "queryOrderList");
        wallet("withdraw/withdraw-front", "withdrawFront");
        wallet("withdraw/withdraw", "withdraw");
        server.route("/rest/v1.0/mt-cardaccount/card-support/query-support-card", this, "querySupportCards", false);
    }

    private void wallet(String path, String method) {
        server.route(BASE + path, this, method, false);
    }

    // ---------------------------------------------------------------- outside the app

    /**
     * Opens a wallet member for a person, registered and not yet verified; returns the member
     * number the host hands to the wallet.
     */
    public synchronized String openMember(String phone, String name, String certificateNo) {
        Member m = new Member();
        m.memberNo = String.valueOf(++memberSeq);
        m.phone = phone;
        m.name = name;
        m.certificateNo = certificateNo;
        m.status = "REGISTER_SUCCESS";
        members.put(m.memberNo, m);
        return m.memberNo;
    }

    /**
     * Money coming into the wallet from outside (a settled collection, a bank transfer).
     */
    public synchronized void deposit(String memberNo, String amount, String bizName) {
        Member m = members.get(memberNo);
        BigDecimal value = new BigDecimal(amount);
        m.balance = m.balance.add(value);
        Flow flow = new Flow();
        flow.uniqueFlowNo = "F" + (++flowSeq);
        flow.bizName = bizName;
        flow.amount = "+" + value.setScale(2).toPlainString();
        flow.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        m.history.add(0, flow);
    }

    /**
     * A payment code of this platform for a payee (a merchant's collection code); returns its
     * content, which a payer's wallet scans.
     */
    public synchronized String issueQrCode(String payeeName) {
        String code = "http://127.0.0.1:18080/qr/" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        qrPayees.put(code, payeeName);
        return code;
    }

    public synchronized String balance(String memberNo) {
        return members.get(memberNo).balance.setScale(2).toPlainString();
    }

    public synchronized String memberStatus(String memberNo) {
        return members.get(memberNo).status;
    }

    public synchronized int cardCount(String memberNo) {
        return members.get(memberNo).cards.size();
    }

    // ---------------------------------------------------------------- member, balance

    JsonObject queryUserInfo(MerchantServer.Req r) {
        Member m = member(r);
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("memberNo", m.memberNo);
        reply.addProperty("memberStatus", m.status);
        reply.addProperty("name", m.name);
        reply.addProperty("certificateNo", m.certificateNo);
        reply.addProperty("phoneNumber", m.phone);
        return reply;
    }

    JsonObject queryBalance(MerchantServer.Req r) {
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("balance", member(r).balance.setScale(2).toPlainString());
        return reply;
    }

    /** Newest first, count at a time, the page after uniqueFlowNo when given. */
    JsonObject queryAccountHistory(MerchantServer.Req r) {
        Member m = member(r);
        int count = Integer.parseInt(r.need("count"));
        String after = r.param("uniqueFlowNo");
        int start = 0;
        if (after != null && !after.isEmpty()) {
            while (start < m.history.size() && !m.history.get(start).uniqueFlowNo.equals(after)) {
                start++;
            }
            start++;
        }
        JsonArray list = new JsonArray();
        for (int i = start; i < m.history.size() && i < start + count; i++) {
            Flow f = m.history.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("uniqueFlowNo", f.uniqueFlowNo);
            item.addProperty("bizName", f.bizName);
            item.addProperty("amount", f.amount);
            item.addProperty("createTime", f.createTime);
            list.add(item);
        }
        JsonObject reply = MerchantServer.ok();
        reply.add("balanceList", list);
        return reply;
    }

    // ---------------------------------------------------------------- cards

    JsonObject querySupportCards(MerchantServer.Req r) {
        boolean settle = "SETTLE".equals(r.need("bussType"));
        String cardType = r.param("cardType");
        JsonArray list = new JsonArray();
        for (String[] bin : BINS) {
            if (cardType != null && !cardType.isEmpty() && !cardType.equals(bin[3]) || settle && !settles(bin)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("bankCode", bin[1]);
            item.addProperty("bankName", bin[2]);
            item.addProperty("cardType", bin[3]);
            list.add(item);
        }
        JsonObject reply = MerchantServer.ok();
        reply.add("supportCardInfos", list);
        return reply;
    }

    JsonObject querySupportCardBin(MerchantServer.Req r) {
        String cardNo = r.need("bankCardNo");
        String[] bin = bin(cardNo);
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("bankName", bin[2]);
        reply.addProperty("cardType", bin[3]);
        reply.addProperty("bankCardNo", cardNo);
        return reply;
    }

    JsonObject checkBindStatus(MerchantServer.Req r) {
        Member m = member(r);
        String cardNo = r.need("bankCardNo");
        String[] bin = bin(cardNo);
        if (m.card(cardNo) != null) {
            throw new MerchantServer.Fail(CARD_BOUND, "该银行卡已绑定");
        }
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("bankName", bin[2]);
        reply.addProperty("cardType", bin[3]);
        reply.addProperty("bankCardNo", cardNo);
        return reply;
    }

    JsonObject queryBindCards(MerchantServer.Req r) {
        Member m = member(r);
        r.need("businessType");
        JsonArray list = new JsonArray();
        for (Card card : m.cards) {
            list.add(card.json());
        }
        JsonObject reply = MerchantServer.ok();
        reply.add("bindCardInfoDTOList", list);
        return reply;
    }

    /** Needs the token of a pay password check. */
    JsonObject unbindCard(MerchantServer.Req r) {
        Member m = member(r);
        String bindId = r.need("mtBindId");
        useToken(m, r, "PWD");
        Card card = null;
        for (Card c : m.cards) {
            if (c.mtBindId.equals(bindId)) {
                card = c;
            }
        }
        if (card == null) {
            throw new MerchantServer.Fail(CARD_UNKNOWN, "银行卡不存在");
        }
        m.cards.remove(card);
        return MerchantServer.ok();
    }

    /** Needs the token of a pay password check; texts a code to the card's phone. */
    JsonObject createBindOrder(MerchantServer.Req r) {
        Member m = member(r);
        if (!"SECURITY_SUCCESS".equals(m.status)) {
            throw new MerchantServer.Fail(STATUS_WRONG, "请先设置支付密码");
        }
        useToken(m, r, "PWD");
        Biz biz = cardBiz(m, r, "BIND");
        if (m.card(biz.cardNo) != null) {
            throw new MerchantServer.Fail(CARD_BOUND, "该银行卡已绑定");
        }
        return bizReply(biz);
    }

    JsonObject sendBindSms(MerchantServer.Req r) {
        return bizReply(again(r, "BIND"));
    }

    JsonObject confirmBindSms(MerchantServer.Req r) {
        Biz biz = confirm(r, "BIND");
        Card card = bindCard(members.get(biz.memberNo), biz);
        JsonObject reply = card.json();
        reply.addProperty("code", MerchantServer.OK);
        reply.addProperty("message", "成功");
        return reply;
    }

    // ---------------------------------------------------------------- real-name verification

    /** The name and ID number must be the member's; texts a code to the card's phone. */
    JsonObject createCert(MerchantServer.Req r) {
        Member m = member(r);
        if (!"REGISTER_SUCCESS".equals(m.status)) {
            throw new MerchantServer.Fail(STATUS_WRONG, "已完成实名认证");
        }
        if (!r.need("name").equals(m.name) || !r.need("certificateNo").equalsIgnoreCase(m.certificateNo)) {
            throw new MerchantServer.Fail(IDENTITY_WRONG, "身份信息与开户信息不一致");
        }
        return bizReply(cardBiz(m, r, "CERT"));
    }

    JsonObject againCert(MerchantServer.Req r) {
        return bizReply(again(r, "CERT"));
    }

    /** The verified card is bound too. */
    JsonObject confirmCert(MerchantServer.Req r) {
        Biz biz = confirm(r, "CERT");
        Member m = members.get(biz.memberNo);
        bindCard(m, biz);
        m.status = "CERTIFICATE_SUCCESS";
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("memberStatus", m.status);
        return reply;
    }

    // ---------------------------------------------------------------- pay password

    JsonObject initPwd(MerchantServer.Req r) {
        Member m = member(r);
        if (!"CERTIFICATE_SUCCESS".equals(m.status)) {
            throw new MerchantServer.Fail(STATUS_WRONG, "请先完成实名认证");
        }
        m.payPwd = r.need("payPwd");
        m.status = "SECURITY_SUCCESS";
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("memberStatus", m.status);
        return reply;
    }

    /** Gives a token for one step that needs the pay password (reset, bind, unbind). */
    JsonObject validPwd(MerchantServer.Req r) {
        Member m = member(r);
        r.need("payPwd");
        if (m.payPwd == null) {
            throw new MerchantServer.Fail(PWD_NOT_SET, "请先设置支付密码");
        }
        Biz biz = newBiz(m, "PWD");
        biz.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject reply = bizReply(biz);
        reply.addProperty("token", biz.token);
        return reply;
    }

    /** RESET_PAY_PWD needs a password check's token, FIND_PAY_PWD a confirmed find's. */
    JsonObject resetPwd(MerchantServer.Req r) {
        Member m = member(r);
        String pwd = r.need("payPwd");
        String bizType = r.need("bizType");
        if ("RESET_PAY_PWD".equals(bizType)) {
            useToken(m, r, "PWD");
        } else if ("FIND_PAY_PWD".equals(bizType)) {
            useToken(m, r, "FIND");
        } else {
            throw new MerchantServer.Fail(MerchantServer.PARAM_MISSING, "业务类型有误");
        }
        m.payPwd = pwd;
        return MerchantServer.ok();
    }

    /** The ID number must be the member's; texts a code to the member's phone. */
    JsonObject findPwd(MerchantServer.Req r) {
        Member m = member(r);
        if (!r.need("certificateNo").equalsIgnoreCase(m.certificateNo)) {
            throw new MerchantServer.Fail(IDENTITY_WRONG, "身份证号与实名信息不符");
        }
        if (m.payPwd == null) {
            throw new MerchantServer.Fail(PWD_NOT_SET, "请先设置支付密码");
        }
        Biz biz = newBiz(m, "FIND");
        biz.phone = m.phone;
        text(biz);
        return bizReply(biz);
    }

    JsonObject againFindPwd(MerchantServer.Req r) {
        return bizReply(again(r, "FIND"));
    }

    JsonObject confirmFindPwd(MerchantServer.Req r) {
        Biz biz = confirm(r, "FIND");
        biz.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject reply = bizReply(biz);
        reply.addProperty("token", biz.token);
        return reply;
    }

    // ---------------------------------------------------------------- paying, withdrawing

    /** MIKA for the platform's own payment codes; other codes are known by no source. */
    JsonObject queryQrCodeInfo(MerchantServer.Req r) {
        member(r);
        String code = r.need("qrCode");
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("qrCode", code);
        reply.addProperty("sourceType", qrPayees.containsKey(code) ? "MIKA" : "OTHER");
        return reply;
    }

    /**
     * Pays an order with a bound card, after a pay password check (its token). The order, the
     * host's or a scanned code's, is kept in server.orders under its number and stays PROCESSING
     * until settled.
     */
    JsonObject createOrder(MerchantServer.Req r) {
        Member m = member(r);
        String orderNo = r.need("uniqueOrderNo");
        String sourceType = r.need("sourceType");
        r.need("payPwd");
        Card card = m.bound(r.need("mtBindId"));
        BigDecimal amount = amount(r.need("orderAmount"), ORDER_WRONG, "订单金额有误");
        if (amount.compareTo(new BigDecimal(card.limitAmount)) > 0) {
            throw new MerchantServer.Fail(ORDER_WRONG, "超出银行卡单笔限额");
        }
        String payee = "";
        String code = r.param("qrCode");
        if (!isEmpty(code)) {
            payee = qrPayees.get(code);
            if (payee == null) {
                throw new MerchantServer.Fail(ORDER_WRONG, "暂不支持该二维码");
            }
        }
        JsonObject order = server.orders.get(orderNo);
        if (order != null && "SUCCESS".equals(order.get("status").getAsString())) {
            throw new MerchantServer.Fail(ORDER_PAID, "订单已支付");
        }
        if (order != null && order.has("orderAmount") && new BigDecimal(order.get("orderAmount").getAsString()).compareTo(amount) != 0) {
            throw new MerchantServer.Fail(ORDER_WRONG, "支付金额与订单金额不符");
        }
        useToken(m, r, "PWD");
        if (order == null) {
            order = new JsonObject();
            server.orders.put(orderNo, order);
        }
        String orderId = "WO" + (++orderSeq);
        order.addProperty("orderId", orderId);
        order.addProperty("uniqueOrderNo", orderNo);
        order.addProperty("memberNo", m.memberNo);
        order.addProperty("sourceType", sourceType);
        order.addProperty("mtBindId", card.mtBindId);
        order.addProperty("orderAmount", amount.setScale(2).toPlainString());
        if (!order.has("payeeName") || !isEmpty(payee)) {
            order.addProperty("payeeName", payee);
        }
        order.addProperty("status", "PROCESSING");
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        walletOrders.put(orderId, orderNo);
        m.orders.add(0, orderNo);
        return payReply(order);
    }

    JsonObject queryOrder(MerchantServer.Req r) {
        String orderNo = walletOrders.get(r.need("orderId"));
        if (orderNo == null) {
            throw new MerchantServer.Fail(ORDER_UNKNOWN, "订单不存在");
        }
        return payReply(server.orders.get(orderNo));
    }

    /** The member's card payments, newest first. */
    JsonObject queryOrderList(MerchantServer.Req r) {
        JsonArray list = new JsonArray();
        for (String orderNo : member(r).orders) {
            JsonObject o = server.orders.get(orderNo);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"orderId", "uniqueOrderNo", "payeeName", "orderAmount", "status", "createTime"}) {
                item.add(key, o.get(key));
            }
            list.add(item);
        }
        JsonObject reply = MerchantServer.ok();
        reply.add("orderList", list);
        return reply;
    }

    /** Opens a withdrawal: its business number (only the latest one counts), the balance, the first debit card, the fee rate. */
    JsonObject withdrawFront(MerchantServer.Req r) {
        Member m = member(r);
        Card card = null;
        for (Card c : m.cards) {
            if (card == null && "DEBIT".equals(c.cardType)) {
                card = c;
            }
        }
        if (card == null) {
            throw new MerchantServer.Fail(NO_DEBIT_CARD, "请先绑定储蓄卡");
        }
        if (m.withdrawBizNo != null) {
            bizs.remove(m.withdrawBizNo);
        }
        m.withdrawBizNo = newBiz(m, "WITHDRAW").bizNo;
        JsonObject reply = card.json();
        reply.addProperty("code", MerchantServer.OK);
        reply.addProperty("message", "成功");
        reply.addProperty("bizNo", m.withdrawBizNo);
        reply.addProperty("balance", m.balance.setScale(2).toPlainString());
        reply.addProperty("withDrawFeeRate", WITHDRAW_FEE_RATE);
        return reply;
    }

    /** Takes the amount from the balance; the card gets it less the fee, later (PROCESSING). */
    JsonObject withdraw(MerchantServer.Req r) {
        Member m = member(r);
        String bizNo = r.need("bizNo");
        Biz biz = bizs.get(bizNo);
        if (biz == null || !biz.type.equals("WITHDRAW") || !biz.memberNo.equals(m.memberNo)) {
            throw new MerchantServer.Fail(WITHDRAW_BIZ_STALE, "提现业务已失效");
        }
        r.need("payPwd");
        r.need("withdrawDay");
        Card card = m.bound(r.need("mtBindId"));
        if (!"DEBIT".equals(card.cardType)) {
            throw new MerchantServer.Fail(WITHDRAW_FAILED, "仅支持提现到储蓄卡");
        }
        BigDecimal amount = amount(r.need("orderAmount"), WITHDRAW_FAILED, "提现金额有误");
        BigDecimal fee = amount.multiply(new BigDecimal(WITHDRAW_FEE_RATE)).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (amount.compareTo(m.balance) > 0) {
            throw new MerchantServer.Fail(WITHDRAW_FAILED, "余额不足");
        }
        if (amount.compareTo(fee) <= 0) {
            throw new MerchantServer.Fail(WITHDRAW_FAILED, "提现金额不足以支付手续费");
        }
        bizs.remove(bizNo);
        m.withdrawBizNo = null;
        m.balance = m.balance.subtract(amount);
        Flow flow = new Flow();
        flow.uniqueFlowNo = "F" + (++flowSeq);
        flow.bizName = "提现";
        flow.amount = "-" + amount.setScale(2).toPlainString();
        flow.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        m.history.add(0, flow);
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("orderId", "WD" + (++orderSeq));
        reply.addProperty("orderAmount", amount.setScale(2).toPlainString());
        reply.addProperty("fee", fee.toPlainString());
        reply.addProperty("bankName", card.bankName);
        reply.addProperty("bankCardNo", card.bankCardNo);
        reply.addProperty("status", "PROCESSING");
        return reply;
    }

    // ---------------------------------------------------------------- steps

    private Member member(MerchantServer.Req r) {
        Member m = members.get(r.need("memberNo"));
        if (m == null) {
            throw new MerchantServer.Fail(MEMBER_UNKNOWN, "钱包用户不存在");
        }
        return m;
    }

    /** The bin of a card: prefix, bank code, bank name, card type; unsupported cards fail. */
    String[] bin(String cardNo) {
        if (cardNo.matches("\\d{16,19}")) {
            for (String[] bin : BINS) {
                if (cardNo.startsWith(bin[0])) {
                    return bin;
                }
            }
        }
        throw new MerchantServer.Fail(CARD_UNSUPPORTED, "暂不支持该银行卡");
    }

    /** Whether a merchant's settlement takes cards of this bin. */
    static boolean settles(String[] bin) {
        return "SETTLE".equals(bin[4]);
    }

    private Biz newBiz(Member m, String type) {
        Biz biz = new Biz();
        biz.bizNo = type + System.nanoTime() + random.nextInt(1000);
        biz.type = type;
        biz.memberNo = m.memberNo;
        bizs.put(biz.bizNo, biz);
        return biz;
    }

    /** A step on a card: its number, bank, the bank's phone, and for a credit card cvv2 and expiry. */
    private Biz cardBiz(Member m, MerchantServer.Req r, String type) {
        String cardNo = r.need("bankCardNo");
        String[] bin = bin(cardNo);
        String phone = r.need("phoneNumber");
        if (!phone.matches("^1[3-9]\\d{9}$")) {
            throw new MerchantServer.Fail(MerchantServer.PHONE_INVALID, "手机号格式有误");
        }
        if ("CREDIT".equals(bin[3]) && (isEmpty(r.param("cvv2")) || isEmpty(r.param("expireDate")))) {
            throw new MerchantServer.Fail(CARD_INFO_MISSING, "请输入信用卡安全码和有效期");
        }
        Biz biz = newBiz(m, type);
        biz.cardNo = cardNo;
        biz.bin = bin;
        biz.phone = phone;
        text(biz);
        return biz;
    }

    private Biz find(MerchantServer.Req r, String type) {
        Biz biz = bizs.get(r.need("bizNo"));
        if (biz == null || !biz.type.equals(type) || !biz.memberNo.equals(r.need("memberNo")) || biz.done) {
            throw new MerchantServer.Fail(BIZ_UNKNOWN, "业务不存在或已完成");
        }
        return biz;
    }

    private Biz again(MerchantServer.Req r, String type) {
        Biz biz = find(r, type);
        text(biz);
        return biz;
    }

    private Biz confirm(MerchantServer.Req r, String type) {
        Biz biz = find(r, type);
        if (!r.need("smsCode").equals(biz.sms)) {
            throw new MerchantServer.Fail(SMS_WRONG, "短信验证码错误");
        }
        biz.done = true;
        return biz;
    }

    /** A token is good once, for the member it was given to. */
    private void useToken(Member m, MerchantServer.Req r, String type) {
        Biz biz = bizs.get(r.need("bizNo"));
        if (biz == null || !biz.type.equals(type) || !biz.memberNo.equals(m.memberNo)
                || biz.token == null || !biz.token.equals(r.need("token"))) {
            throw new MerchantServer.Fail(TOKEN_INVALID, "验证已失效，请重新验证");
        }
        bizs.remove(biz.bizNo);
    }

    private void text(Biz biz) {
        biz.sms = String.format("%06d", random.nextInt(1000000));
        server.smsOutbox.put(biz.phone, biz.sms);
        System.out.println("[sms] " + biz.phone + " 钱包验证码 " + biz.sms);
    }

    private Card bindCard(Member m, Biz biz) {
        Card card = new Card();
        card.mtBindId = "B" + (++bindSeq);
        card.bankCardNo = biz.cardNo;
        card.bankCode = biz.bin[1];
        card.bankName = biz.bin[2];
        card.cardType = biz.bin[3];
        card.limitAmount = "CREDIT".equals(card.cardType) ? "20000.00" : "50000.00";
        m.cards.add(card);
        return card;
    }

    /** A positive amount of at most two decimals. */
    private static BigDecimal amount(String text, String code, String message) {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.signum() > 0 && amount.scale() <= 2) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // falls through to the refusal
        }
        throw new MerchantServer.Fail(code, message);
    }

    private static JsonObject payReply(JsonObject order) {
        JsonObject reply = MerchantServer.ok();
        reply.add("orderId", order.get("orderId"));
        reply.add("status", order.get("status"));
        reply.addProperty("message", "SUCCESS".equals(order.get("status").getAsString()) ? "支付成功" : "支付处理中");
        return reply;
    }

    private static JsonObject bizReply(Biz biz) {
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("bizNo", biz.bizNo);
        return reply;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // ---------------------------------------------------------------- state

    private static class Member {
        String memberNo;
        String phone;
        String name;
        String certificateNo;
        String status;
        String payPwd;
        BigDecimal balance = BigDecimal.ZERO;
        final List<Card> cards = new ArrayList<>();
        final List<Flow> history = new ArrayList<>();
        /** Numbers of the orders the member paid by card, newest first. */
        final List<String> orders = new ArrayList<>();
        String withdrawBizNo;

        Card bound(String mtBindId) {
            for (Card c : cards) {
                if (c.mtBindId.equals(mtBindId)) {
                    return c;
                }
            }
            throw new MerchantServer.Fail(CARD_UNKNOWN, "银行卡不存在");
        }

        Card card(String cardNo) {
            for (Card c : cards) {
                if (c.bankCardNo.equals(cardNo)) {
                    return c;
                }
            }
            return null;
        }
    }

    private static class Card {
        String mtBindId;
        String bankCardNo;
        String bankCode;
        String bankName;
        String cardType;
        String limitAmount;

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("mtBindId", mtBindId);
            o.addProperty("bankCardNo", bankCardNo);
            o.addProperty("bankCode", bankCode);
            o.addProperty("bankName", bankName);
            o.addProperty("cardType", cardType);
            o.addProperty("limitAmount", limitAmount);
            return o;
        }
    }

    private static class Flow {
        String uniqueFlowNo;
        String bizName;
        String amount;
        String createTime;
    }

    private static class Biz {
        String bizNo;
        String type;
        String memberNo;
        String phone;
        String sms;
        String token;
        String cardNo;
        String[] bin;
        boolean done;
    }
}
