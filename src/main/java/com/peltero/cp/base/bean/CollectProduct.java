package com.peltero.cp.base.bean;

/**
 * The merchant's collect products and their fees (query/product/fee), kept under
 * collect_product_info. No screen reads a field of it yet.
 */
public class CollectProduct {

    /**
     * One product of the reply's productInfos list.
     */
    public static class ProductInfosBean {
    }
}
