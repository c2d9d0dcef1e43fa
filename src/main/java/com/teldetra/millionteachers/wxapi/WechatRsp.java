/*
 * Carries, as strings, the fields of WeChat Pay's app payment request (appid, partnerid, prepayid,
 * noncestr, timestamp, sign and the package value) together with an order id and order number.
 */
package com.teldetra.millionteachers.wxapi;

public class WechatRsp {

    private String appid;
    private String noncestr;
    private String order_id;
    private String order_sn;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;
    /**
     * Named wx_package because package is a Java keyword.
     */
    private String wx_package;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getWx_package() {
        return wx_package;
    }
}
