/*
 * Read-only result holding a name, totals and point given as Strings, an int is_pass, a String
 * is_makeup, an html body and the related classhour. Values arrive by reflective filling, since
 * there are no setters. Mixed types matter: point and the two totals must be parsed before any
 * sum, and is_makeup is compared as text while is_pass is compared as a number. For example,
 * adding objective 60 and subjective 30 takes two parses.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class MoldBaoGaoRsp {

    /**
     * Only tested for emptiness; the elements are never read.
     */
    private List<Object> answers;
    /**
     * Null when absent. Its shape repeats FreeListRsp.ClasshourBean field for field, but the two
     * are separate classes, and a value of one cannot be assigned to the other.
     */
    private ClasshourBean classhour;
    private String examination_end_at;
    private String html;
    private String is_makeup;
    /**
     * An int that reads 0 when unset, so a missing value looks the same as 0.
     */
    private int is_pass;
    private String name;
    private String objective_total_point;
    private String point;
    private String subjective_total_point;

    public List<Object> getAnswers() {
        return answers;
    }

    public ClasshourBean getClasshour() {
        return classhour;
    }

    public String getExamination_end_at() {
        return examination_end_at;
    }

    public String getHtml() {
        return html;
    }

    public String getIs_makeup() {
        return is_makeup;
    }

    public int getIs_pass() {
        return is_pass;
    }

    public String getName() {
        return name;
    }

    public String getObjective_total_point() {
        return objective_total_point;
    }

    public String getPoint() {
        return point;
    }

    public String getSubjective_total_point() {
        return subjective_total_point;
    }

    public static class ClasshourBean {

        private String id;
        private String name;
        private OnlineBean online;
        private List<PointList> point_list;
        private String start_time;
        private int status;
        private int type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public OnlineBean getOnline() {
            return online;
        }

        public List<PointList> getPoint_list() {
            return point_list;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        /**
         * Same six fields as the other OnlineBean copies. live_type reads 0 when unset.
         */
        public static class OnlineBean {

            private String live_id;
            private int live_type;
            private String record_id;
            private String room_id;
            private String url;
            private String video_id;

            public String getLive_id() {
                return live_id;
            }

            public int getLive_type() {
                return live_type;
            }

            public String getRecord_id() {
                return record_id;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getUrl() {
                return url;
            }

            public String getVideo_id() {
                return video_id;
            }
        }
    }
}
