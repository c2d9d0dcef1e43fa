package com.teldetra.millionteachers.ui.bean;

import java.util.List;

/**
 * Built on the phone, not sent by the server: one section of the answer sheet, the questions
 * that share a show_type_name, with the classify of the question that opened it as type.
 */
public class SecondarySheetRsp {

    private List<MoldPraticeTopRsp> moldPraticeBean;
    private String show_type_name;
    private int type;

    public List<MoldPraticeTopRsp> getMoldPraticeBean() {
        return moldPraticeBean;
    }

    public void setMoldPraticeBean(List<MoldPraticeTopRsp> moldPraticeBean) {
        this.moldPraticeBean = moldPraticeBean;
    }

    public String getShow_type_name() {
        return show_type_name;
    }

    public void setShow_type_name(String show_type_name) {
        this.show_type_name = show_type_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
