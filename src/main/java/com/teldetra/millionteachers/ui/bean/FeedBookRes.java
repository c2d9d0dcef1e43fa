/*
 * Write-only holder for a text submission with attachment ids, platfrom, version and _imei, each
 * filled through its own setter. No getters exist, so the values are read back only by reflection
 * or serialization.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class FeedBookRes {

    private List<Integer> attachment_ids;
    private String centent;
    private String platfrom;
    private String version;
    private String _imei;

    /**
     * The list is stored by reference, so later changes to the caller's list show here. Its
     * Integer ids match the int id that ImageHeadRsp carries.
     */
    public void setAttachment_ids(List<Integer> attachment_ids) {
        this.attachment_ids = attachment_ids;
    }

    public void setCentent(String centent) {
        this.centent = centent;
    }

    public void setPlatfrom(String platfrom) {
        this.platfrom = platfrom;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void set_imei(String _imei) {
        this._imei = _imei;
    }
}
