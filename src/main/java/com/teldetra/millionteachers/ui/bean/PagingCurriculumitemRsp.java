/*
 * Pages curriculum items by reusing OtherRsp.ListBean, paired with a total that nothing here ties
 * to the list size.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class PagingCurriculumitemRsp {

    private List<OtherRsp.ListBean> list;
    private int total;

    public List<OtherRsp.ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
