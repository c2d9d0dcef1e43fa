/*
 * Holds a course's class hours, grouped by group_name, and one QuickBean entry. Each ClasshourBean
 * lists CourseListBean entries, which can carry homework, online data, point_list and reserva
 * data. PointList comes from this package, since no import names it. Field types differ between
 * classes that hold similarly named data, so a value moved from one class to another may need
 * conversion; nothing here assigns a field.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class CourseInfoRsp {

    /**
     * classhour and quick both stay null unless filled, so callers check them before use.
     */
    private List<ClasshourBean> classhour;
    private QuickBean quick;

    public List<ClasshourBean> getClasshour() {
        return classhour;
    }

    public QuickBean getQuick() {
        return quick;
    }

    /**
     * group_name labels the group, and list stays null unless filled, so callers check it before
     * iterating.
     */
    public static class ClasshourBean {

        private List<CourseListBean> list;
        private String group_name;

        public List<CourseListBean> getList() {
            return list;
        }

        public String getGroup_name() {
            return group_name;
        }

        /**
         * start_time and end_time are ints here, while ReservaBean keeps its own start_time and
         * end_time as Strings, so the two cannot be compared without conversion. id and type are
         * ints here, while QuickBean holds id and type as Strings.
         */
        public static class CourseListBean {

            private int end_time;
            private HomeworkBean homework;
            private int id;
            private String last_view_point;
            private String name;
            private OnlineBean online;
            private List<PointList> point_list;
            private ReservaBean reserva;
            private int start_time;
            private String teacher_id;
            private String teacher_name;
            private int type;
            /**
             * watching_records and last_view_point are Strings, so any numeric use needs parsing;
             * an unfilled one is null.
             */
            private String watching_records;
            private int teacher_stars;

            public int getEnd_time() {
                return end_time;
            }

            public HomeworkBean getHomework() {
                return homework;
            }

            public int getId() {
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

            public ReservaBean getReserva() {
                return reserva;
            }

            public int getStart_time() {
                return start_time;
            }

            public String getTeacher_id() {
                return teacher_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public int getType() {
                return type;
            }

            public String getWatching_records() {
                return watching_records;
            }

            public int getTeacher_stars() {
                return teacher_stars;
            }

            /**
             * The homework's id is a String and its status an int whose values are not interpreted
             * here.
             */
            public static class HomeworkBean {

                private String id;
                private int status;

                public String getId() {
                    return id;
                }

                public int getStatus() {
                    return status;
                }
            }

            /**
             * live_type is a String here but an int in QuickBean. comment and timeline are ints,
             * the ids are Strings, and any of them may be unfilled.
             */
            public static class OnlineBean {

                private int comment;
                private String live_id;
                private String live_type;
                private String record_id;
                private String room_id;
                private int timeline;
                private String url;
                private String video_id;

                public int getComment() {
                    return comment;
                }

                public String getLive_id() {
                    return live_id;
                }

                public String getLive_type() {
                    return live_type;
                }

                public String getRecord_id() {
                    return record_id;
                }

                public String getRoom_id() {
                    return room_id;
                }

                public int getTimeline() {
                    return timeline;
                }

                public String getUrl() {
                    return url;
                }

                public String getVideo_id() {
                    return video_id;
                }
            }

            /**
             * number and now_number are ints, so comparing them needs no parsing, while
             * cancel_time, start_time and end_time are Strings.
             */
            public static class ReservaBean {

                private String cancel_time;
                private String end_time;
                private int now_number;
                private int number;
                private String start_time;
                private int status;

                public String getCancel_time() {
                    return cancel_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public int getNow_number() {
                    return now_number;
                }

                public int getNumber() {
                    return number;
                }

                public String getStart_time() {
                    return start_time;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }

    /**
     * Shares field names with CourseListBean and OnlineBean, but holds live_id, room_id, record_id
     * and video_id directly rather than inside an OnlineBean.
     */
    public static class QuickBean {

        private String name;
        private String type;
        private String id;
        /**
         * is_reserva is an int; QuickBean has no ReservaBean of its own.
         */
        private int is_reserva;
        private String last_view_point;
        private String live_id;
        private int live_type;
        /**
         * Uses the same PointList type as CourseListBean.point_list, so one list type serves both.
         */
        private List<PointList> point_list;
        private String record_id;
        private String room_id;
        private String video_id;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public int getIs_reserva() {
            return is_reserva;
        }

        public String getLast_view_point() {
            return last_view_point;
        }

        public String getLive_id() {
            return live_id;
        }

        public int getLive_type() {
            return live_type;
        }

        public List<PointList> getPoint_list() {
            return point_list;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getVideo_id() {
            return video_id;
        }
    }
}
