package com.peltero.cp.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The shop's goods (shopGoods/queryShopGoodsList) the goods picker lists. The picked ones go back
 * to the collect page as extra "checkGoodsList", each with the number picked.
 */
public class MyGood {
    /**
     * This GoodsInfo is the nested class below, not the bean.GoodsInfo of the same package.
     */
    private List<GoodsInfo> goodsList;

    public List<GoodsInfo> getGoodsList() {
        return goodsList;
    }

    /**
     * Serializable, so the picked goods can go into an Intent extra as "checkGoodsList".
     */
    public static class GoodsInfo implements Serializable {
        private String goodsId;
        private String goodsName;
        private String goodsPicture;
        private String supplierName;
        /**
         * The cost of one piece, a decimal string.
         */
        private String purchasePrice;
        /**
         * The number picked: 0 until setGoodsNum is called. The server reply is not counted here.
         */
        private int goodsNum;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicture() {
            return goodsPicture;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
