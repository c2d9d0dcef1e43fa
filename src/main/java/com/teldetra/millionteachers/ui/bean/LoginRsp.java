/*
 * Holds a public auth identity string and a public UserBeanRsp info object; toString is its only
 * method.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class LoginRsp implements Serializable  {
    public String auth_identity;

    public UserBeanRsp info;

    @Override
    public String toString() {
        // String concatenation prints a null field as "null". For example, auth_identity "abc"
        // with info null gives LoginRsp{auth_identity='abc', info=null}.
        return "LoginRsp{" +
                "auth_identity='" + auth_identity + '\'' +
                ", info=" + info +
                '}';
    }
}
