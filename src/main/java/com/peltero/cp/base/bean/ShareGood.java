package com.peltero.cp.base.bean;

/**
 * What a mall page asks to share, as its bridge call sends it.
 */
public class ShareGood {
    /**
     * A string, not a list: the bridge sends the goods as text, to be parsed before use.
     */
    private String goodsList;
    private String pictureLayout;
    private String shareSource;
    /**
     * Prices arrive as strings, as the page sent them.
     */
    private String raisePrice;
    private String transportCharge;

    public String getGoodsList() {
        return goodsList;
    }

    public String getPictureLayout() {
        return pictureLayout;
    }

    public String getShareSource() {
        return shareSource;
    }

    public String getRaisePrice() {
        return raisePrice;
    }

    public String getTransportCharge() {
        return transportCharge;
    }
}
