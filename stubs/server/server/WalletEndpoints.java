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
 * steps and the pay password. Wallet requests carry the member number, not a login token. Pay
 * passwords arrive RSA-encrypted and the server has no private key, so it keeps them as given.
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

    private static final String BASE = "/rest/v1.0/mt-wallet/";

    /** Card bins the wallet's banks issue: prefix, bank code, bank name, card type. */
    private static final String[][] BINS = {
            {"622202", "ICBC", "工商银行", "DEBIT"},
            {"625330", "ICBC", "工商银行", "CREDIT"},
            {"621700", "CCB", "建设银行", "DEBIT"},
            {"622848", "ABC", "农业银行", "DEBIT"},
            {"621661", "BOC", "中国银行", "DEBIT"},
            {"622588", "CMB", "招商银行", "DEBIT"},
            {"439225", "CMB", "招商银行", "CREDIT"},
    };

    private final MerchantServer server;
    private final Random random = new SecureRandom();
    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, Biz> bizs = new HashMap<>();
    private long memberSeq = 90010000000L;
    private long flowSeq = 1000L;
    private long bindSeq = 5000L;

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
        r.need("bussType");
        JsonArray list = new JsonArray();
        for (String[] bin : BINS) {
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

    // ---------------------------------------------------------------- steps

    private Member member(MerchantServer.Req r) {
        Member m = members.get(r.need("memberNo"));
        if (m == null) {
            throw new MerchantServer.Fail(MEMBER_UNKNOWN, "钱包用户不存在");
        }
        return m;
    }

    private String[] bin(String cardNo) {
        if (cardNo.matches("\\d{16,19}")) {
            for (String[] bin : BINS) {
                if (cardNo.startsWith(bin[0])) {
                    return bin;
                }
            }
        }
        throw new MerchantServer.Fail(CARD_UNSUPPORTED, "暂不支持该银行卡");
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
