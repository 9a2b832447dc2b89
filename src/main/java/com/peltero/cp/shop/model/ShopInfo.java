package com.peltero.cp.shop.model;

import java.io.Serializable;

/**
 * The shop as queryShopInfo gives it (cached as "main_shop_info"): its name, introduction and
 * photo.
 */
public class ShopInfo implements Serializable {
    /**
     * Serializable so the whole object can be cached. shopPhoto has no setter, so only the parsed
     * reply sets it.
     */
    private String shopName;
    private String shopDesc;
    private String shopPhoto;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public String getShopPhoto() {
        return shopPhoto;
    }
}
