package com.teldetra.millionteachers.ui.bean;

public class OssUploadRes {

    /**
     * The constructor is the only place the four public fields are set. type is an int and the
     * rest are text.
     */
    public OssUploadRes(int type, String name, String describe, String url) {
        this.type = type;
        this.name = name;
        this.describe = describe;
        this.url = url;
    }

    /**
     * type : 1
     * name : name
     * describe : describe
     * url : url
     */

    public int type;
    public String name;
    public String describe;
    public String url;
}
