package com.peltero.walletsdk.model.pay;

/**
 * A wallet payment's state: SUCCESS, FAIL, or PROCESSING while the bank has not answered.
 */
public class PayResult {
    private String orderId;
    private String message;
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The checks are exact and case-sensitive. A null or any other status makes all three false.
     */
    public boolean isPaySuccess() {
        return "SUCCESS".equals(status);
    }

    public boolean isPayFailed() {
        return "FAIL".equals(status);
    }

    public boolean isPayPending() {
        return "PROCESSING".equals(status);
    }
}
