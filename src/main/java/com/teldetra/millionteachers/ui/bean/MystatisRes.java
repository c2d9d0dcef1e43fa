/*
 * Wraps one auth_identity string, set by the constructor and kept in a public field.
 */
package com.teldetra.millionteachers.ui.bean;

public class MystatisRes {

    public String auth_identity;

    public MystatisRes(String auth_identity) {
        this.auth_identity = auth_identity;
    }
}
