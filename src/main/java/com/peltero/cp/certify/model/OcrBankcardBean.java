package com.peltero.cp.certify.model;

/**
 * The bank card photo as the OCR step caches it ("ocr_bankcard_pref_key" + merchantNo).
 */
public class OcrBankcardBean {
    /**
     * The recognized number, kept as text with no check here.
     */
    private String cardNum;
    private String bankcardImgUrl;

    public String getCardNum() {
        return cardNum;
    }

    public String getBankcardImgUrl() {
        return bankcardImgUrl;
    }
}
