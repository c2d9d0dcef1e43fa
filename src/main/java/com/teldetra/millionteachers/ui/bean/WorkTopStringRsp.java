/*
 * Holds a single list of strings, read through its getter only.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class WorkTopStringRsp {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
