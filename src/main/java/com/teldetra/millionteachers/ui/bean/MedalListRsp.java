/*
 * A type_name heading plus a list of entries, read through getters only.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class MedalListRsp {

    private List<ListBean> list;
    private String type_name;

    public List<ListBean> getList() {
        return list;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * status and type are ints that read 0 when unset, so 0 cannot be told apart from a missing
     * value.
     */
    public static class ListBean {

        private String describe;
        private String name;
        private int status;
        private int type;

        public String getDescribe() {
            return describe;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
