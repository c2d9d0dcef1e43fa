/*
 * Holds an attachment_id and an auth_identity string, both set by the constructor and kept as
 * public fields.
 */
package com.teldetra.millionteachers.ui.bean;

public class SetHeadRes {

    public String attachment_id;
    public String auth_identity;
    public  SetHeadRes(String attachment_id,String auth_identity){
        this.attachment_id=attachment_id;
        this.auth_identity=auth_identity;

    }
}
