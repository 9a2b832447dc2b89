package com.peltero.walletsdk.model.base;

/**
 * The reply envelope every wallet answer carries: success is code MT00000 or TR000000, or no code
 * and the message SUCCESS.
 */
public class BaseModel {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        // A present code decides alone: any other code fails even when the message is SUCCESS.
        // Case is ignored in both checks.
        if (code != null) {
            return "MT00000".equalsIgnoreCase(code) || "TR000000".equalsIgnoreCase(code);
        }
        return "SUCCESS".equalsIgnoreCase(message);
    }
}
