/*
 * Carries subject_ids, which callers set; the class has no getter.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class ChooseIdsRes {

    private List<String> subject_ids;

    public void setSubject_ids(List<String> subject_ids) {
        this.subject_ids = subject_ids;
    }
}
