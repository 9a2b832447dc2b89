package com.peltero.cp.message.model;

import java.util.List;

/**
 * The push/query reply: the merchant's messages of one business type, newest first. A pushed
 * notification carries one MsgsBean as its extra.
 */
public class MsgItemBean {

    /**
     * Null when the reply has no list; the presenter checks before use.
     */
    private List<MsgsBean> msgs;

    public List<MsgsBean> getMsgs() {
        return msgs;
    }

    public static class MsgsBean {
        /** PAY, CASH, PROFIT or SYSTEM. */
        private String msgBusinessType;
        /** What the row's details open: 1001-1003 the coupon list, A1001 the activity page. */
        private String businessTag;
        /**
         * The title and hint are shown as they are in the row.
         */
        private String title;
        private String hint;
        /** For PAY and CASH, the trade as JSON, handed to the trade detail page. */
        private String message;
        /**
         * Kept as the text the server sends and shown as it is.
         */
        private String updateDate;

        public String getMsgBusinessType() {
            return msgBusinessType;
        }

        public String getBusinessTag() {
            return businessTag;
        }

        public String getTitle() {
            return title;
        }

        public String getHint() {
            return hint;
        }

        public String getMessage() {
            return message;
        }

        public String getUpdateDate() {
            return updateDate;
        }
    }
}
