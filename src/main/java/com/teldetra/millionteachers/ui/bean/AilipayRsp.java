/*
 * Wraps alipay_trade_app_pay_response, of which only out_trade_no is read; either level stays null
 * unless filled from outside.
 */
package com.teldetra.millionteachers.ui.bean;

public class AilipayRsp {

    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {

        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
