/*
 * resultMap is null unless the reply carries it, so callers should check it before reading the
 * province, city, district or address strings inside it.
 */
package com.peltero.cp.base.bean;

/**
 * The lbs/localtion reply: the administrative address of the merchant's position, cached raw
 * under pref_location_key_.
 */
public class LocationBean {
    private ResultMapBean resultMap;

    public ResultMapBean getResultMap() {
        return resultMap;
    }

    public static class ResultMapBean {
        private String merAddress;
        private String merProvince;
        private String merCity;
        private String merDistrict;

        public String getMerAddress() {
            return merAddress;
        }

        public String getMerProvince() {
            return merProvince;
        }

        public String getMerCity() {
            return merCity;
        }

        public String getMerDistrict() {
            return merDistrict;
        }
    }
}
