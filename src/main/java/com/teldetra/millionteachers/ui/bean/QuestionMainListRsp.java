/*
 * Models one page of list entries: page and page_number as text, an int total and a List of
 * ListBean rows, each with an id, a name, a status, point values and other numeric fields. Getters
 * and setters store and return values unchanged, and the list is held by reference rather than
 * copied. Both the outer class and ListBean implement Serializable, so a filled instance can go
 * through Java serialization provided the List it holds is itself serializable.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionMainListRsp implements Serializable {


    /**
     * page : 1
     * page_number : 1
     * total : 5
     * list : [{"id":15,"index":1,"reward":null,"true_year":1977,"true_term":2,"name":"四川省精神科护理学专业理论中级职称","status":1,"practise_number":0,"area_id":33101,"describe":"测试一下","need_point":1,"total_point":0},{"id":16,"index":1,"reward":null,"true_year":0,"true_term":0,"name":"四川省精神护理专业技术中级职称","status":1,"practise_number":0,"area_id":0,"describe":"测试一下","need_point":0,"total_point":0},{"id":1,"index":1,"reward":null,"true_year":0,"true_term":0,"name":"四川精神护理中级职称","status":1,"practise_number":0,"area_id":0,"describe":"测试我们的题库","need_point":0,"total_point":0},{"id":2,"index":2,"reward":null,"true_year":0,"true_term":0,"name":"精神科护理学测试","status":1,"practise_number":0,"area_id":0,"describe":"测试一下","need_point":0,"total_point":0},{"id":19,"index":3,"reward":null,"true_year":0,"true_term":0,"name":"卫生职称共同科目","status":1,"practise_number":0,"area_id":14,"describe":"需要四川地区开通","need_point":1,"total_point":0}]
     */

    private String page;
    private String page_number;
    private int total;
    /**
     * null until setList is called, so callers must check before iterating.
     */
    private List<ListBean> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so changes made through the result are seen by every holder
     * of this response.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be built on their own without an outer instance.
     */
    public static class ListBean implements Serializable {
        /**
         * id : 15
         * index : 1
         * reward : null
         * true_year : 1977
         * true_term : 2
         * name : 四川省精神科护理学专业理论中级职称
         * status : 1
         * practise_number : 0
         * area_id : 33101
         * describe : 测试一下
         * need_point : 1
         * total_point : 0
         */

        private int id;
        private int index;
        /**
         * Typed Object, so any value is stored unchanged; a caller must expect null and test with
         * instanceof before casting.
         */
        private Object reward;
        /**
         * true_year and true_term are ints that read 0 when unset, so a missing value cannot be
         * told apart from a real 0.
         */
        private int true_year;
        private int true_term;
        private String name;
        private int status;
        private int practise_number;
        /**
         * area_id is an int here but a String in MyPersonalDataRsp, so comparing the two needs
         * String.valueOf or Integer.parseInt first.
         */
        private int area_id;
        private String describe;
        private int need_point;
        private int total_point;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public Object getReward() {
            return reward;
        }

        public void setReward(Object reward) {
            this.reward = reward;
        }

        public int getTrue_year() {
            return true_year;
        }

        public void setTrue_year(int true_year) {
            this.true_year = true_year;
        }

        public int getTrue_term() {
            return true_term;
        }

        public void setTrue_term(int true_term) {
            this.true_term = true_term;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPractise_number() {
            return practise_number;
        }

        public void setPractise_number(int practise_number) {
            this.practise_number = practise_number;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getNeed_point() {
            return need_point;
        }

        public void setNeed_point(int need_point) {
            this.need_point = need_point;
        }

        public int getTotal_point() {
            return total_point;
        }

        public void setTotal_point(int total_point) {
            this.total_point = total_point;
        }
    }
}
