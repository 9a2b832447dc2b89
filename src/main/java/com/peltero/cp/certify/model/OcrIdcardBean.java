/*
 * Holds the two sides of an ID card as read back from cache. The front side carries the recognized
 * name and number with its image address. The back side carries the validity dates with its image
 * address. Of all these values, only the front's name has a setter.
 */
package com.peltero.cp.certify.model;

/**
 * The ID card photos as the OCR step caches them ("ocr_idcard_pref_key" + merchantNo): each side's
 * recognized fields, and its uploaded address.
 */
public class OcrIdcardBean {
    /**
     * Nothing in this class assigns either side, so each stays null unless the source data filled
     * it.
     */
    private FrontBean idcardFrontJson;
    private BackBean idcardBackJson;

    public FrontBean getIdcardFrontJson() {
        return idcardFrontJson;
    }

    public BackBean getIdcardBackJson() {
        return idcardBackJson;
    }

    public static class FrontBean {
        private String idcardName;
        private String idcardNum;
        private String idcardImgUrl;

        public String getIdcardName() {
            return idcardName;
        }

        /**
         * The one setter here, so the name is the only recognized value that can be replaced after
         * reading.
         */
        public void setIdcardName(String idcardName) {
            this.idcardName = idcardName;
        }

        public String getIdcardNum() {
            return idcardNum;
        }

        public String getIdcardImgUrl() {
            return idcardImgUrl;
        }
    }

    public static class BackBean {
        private String validDateBegin;
        private String validDateEnd;
        private String idcardImgUrl;

        public String getValidDateBegin() {
            return validDateBegin;
        }

        public String getValidDateEnd() {
            return validDateEnd;
        }

        public String getIdcardImgUrl() {
            return idcardImgUrl;
        }
    }
}
