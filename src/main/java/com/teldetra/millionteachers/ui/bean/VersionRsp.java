/*
 * Read-only holder of content, package_url and version strings and an int is_must, with getters
 * and no setters.
 */
package com.teldetra.millionteachers.ui.bean;

public class VersionRsp {

    private String content;
    private int is_must;
    private String package_url;
    private String version;

    public String getContent() {
        return content;
    }

    public int getIs_must() {
        return is_must;
    }

    public String getPackage_url() {
        return package_url;
    }

    public String getVersion() {
        return version;
    }
}
