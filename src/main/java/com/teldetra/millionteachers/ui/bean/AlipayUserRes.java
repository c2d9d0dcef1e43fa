/*
 * Holds three public strings that are set once by the constructor and read straight from the
 * fields, since the class has no getters.
 */
package com.teldetra.millionteachers.ui.bean;

public class AlipayUserRes {

    public String alipay_name;

    public String alipay_username;

    public String send_code;

    /**
     * The alipay_user_id argument is stored in the alipay_username field.
     */
    public AlipayUserRes(String alipay_name, String alipay_user_id, String send_code) {
        this.alipay_name = alipay_name;
        this.alipay_username = alipay_user_id;
        this.send_code = send_code;
    }
}
