/*
 * One row pairing a single classhour with its teacher, read through getters only. With no setters
 * or constructor, values arrive by reflective filling such as Gson's, and FreeZoneRsp.byTeacher
 * groups a list of these rows by teacher. Unset int fields read as 0, and unset objects and lists
 * read as null.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class FreeListRsp {

    private ClasshourBean classhour;
    private TeacherBean teacher;

    public ClasshourBean getClasshour() {
        return classhour;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    /**
     * Has the same fields as FreeZoneRsp.ClasshourBean plus point_list, start_time and type.
     * byTeacher has nowhere to put those three, so it drops them when it regroups rows.
     */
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
         * Has the same six fields as FreeZoneRsp's OnlineBean, so byTeacher carries it across
         * whole. live_type is an int, so an absent value reads as 0.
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

    /**
     * byTeacher compares the JSON of head and name together, so two rows fall in one group only
     * when both match exactly.
     */
    public static class TeacherBean {

        private String head;
        private String name;

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }
    }
}
