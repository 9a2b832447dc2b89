package com.peltero.cp.base.bean;

import java.util.List;

/**
 * The share-goods reply: each good with its pictures as Base64 text.
 */
public class GoodsInfo {
    /**
     * Null when the reply leaves it out.
     */
    private List<GoodsInfoListBean> goodsInfoList;

    public List<GoodsInfoListBean> getGoodsInfoList() {
        return goodsInfoList;
    }

    public static class GoodsInfoListBean {
        /**
         * Each string is one whole picture and must be decoded from Base64 before use.
         */
        private List<String> pictureByteList;

        public List<String> getPictureByteList() {
            return pictureByteList;
        }
    }
}
