/*
 * Lists play records with a total, each pairing a class hour with its teacher. Besides id, name,
 * status, online details and key points, the class hour adds viewing fields (last_view_point,
 * utime, watching_records). Its OnlineBean adds a timeline string. All values are read-only and
 * filled reflectively. The nested types are distinct from the similar ones in OtherRsp, so they
 * are not interchangeable.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class PlayRecordRsp {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private ClasshourBean classhour;
        private TeacherBean teacher;

        public ClasshourBean getClasshour() {
            return classhour;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public static class ClasshourBean {

            private String id;
            /**
             * last_view_point, utime and watching_records are kept as Strings, so positions or
             * times need parsing before they can be used as numbers.
             */
            private String last_view_point;
            private String name;
            private OnlineBean online;
            /**
             * Same PointList element type as OtherRsp's class hour, so key-point lists from both
             * responses can share handling.
             */
            private List<PointList> point_list;
            private int status;
            private String utime;
            private String watching_records;

            public String getId() {
                return id;
            }

            public String getLast_view_point() {
                return last_view_point;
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

            public int getStatus() {
                return status;
            }

            public String getUtime() {
                return utime;
            }

            public String getWatching_records() {
                return watching_records;
            }

            public static class OnlineBean {

                private String live_id;
                private int live_type;
                private String record_id;
                private String room_id;
                /**
                 * timeline is the one field this OnlineBean has beyond OtherRsp's; it is a String
                 * and null when absent.
                 */
                private String timeline;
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

                public String getTimeline() {
                    return timeline;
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
         * Same head and name fields as the other teacher beans, but its own class.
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
}
