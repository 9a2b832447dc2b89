/*
 * A plain holder for a URL, a list of parameter strings and a separate string field, with getters
 * that return the stored references unchanged.
 */
package com.peltero.cp.base.bean;

import java.util.List;

public class WebAddress {

    private String url;
    /**
     * This list is returned and stored by reference, not copied. It is null until setParam is
     * called.
     */
    private List<String> param;
    private String paramEncode;

    public List<String> getParam() {
        return param;
    }

    public String getParamEncode() {
        return paramEncode;
    }

    public String getUrl() {
        return url;
    }

    public void setParam(List<String> param) {
        this.param = param;
    }

    public void setParamEncode(String paramEncode) {
        this.paramEncode = paramEncode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
