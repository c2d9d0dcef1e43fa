/*
 * Holds one address string, which is null unless filled from outside.
 */
package com.teldetra.millionteachers.ui.bean;

public class AddresssRsp {

    private String address;

    public String getAddress() {
        return address;
    }
}
