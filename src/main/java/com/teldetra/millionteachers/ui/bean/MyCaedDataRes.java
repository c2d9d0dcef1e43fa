/*
 * Carries one card attachment id, set through the constructor and kept in a public field.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class MyCaedDataRes implements Serializable {
    public String card_attach_id;

    public MyCaedDataRes(String card_attach_id) {
        this.card_attach_id = card_attach_id;
    }
}
