package com.peltero.walletsdk.model.scan;

/**
 * What the server knows of a scanned code: the code and where it comes from (MIKA codes are paid
 * in the wallet).
 */
public class QRCodeInfo {
    private String qrCode;
    /**
     * The server's source text. The value MIKA marks a code paid in the wallet.
     */
    private String sourceType;

    public String getQrCode() {
        return qrCode;
    }

    public String getSourceType() {
        return sourceType;
    }
}
