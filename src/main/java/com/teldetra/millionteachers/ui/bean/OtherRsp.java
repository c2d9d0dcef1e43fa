/*
 * Groups three lists returned together: banners, cakes and curriculum list items. Each cake is a
 * class hour, with its online details and key points, plus its teacher. Each list and every nested
 * value is filled reflectively and read through getters only. ListBean here is also the element
 * type of PagingCurriculumitemRsp, so both responses share its shape and any change to it affects
 * both.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class OtherRsp {

    /**
     * Any of the three lists may be null if absent, and the getters return the stored reference.
     */
    private List<BannerBean> banner;
    private List<CakesBean> cakes;
    private List<ListBean> list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CakesBean> getCakes() {
        return cakes;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class BannerBean {

        private String label;
        private String object_id;
        private int object_type;
        /**
         * open_type is a String here, unlike the int open_type of OfflinePushRsp, so the two
         * cannot be compared without converting.
         */
        private String open_type;
        private String url;

        public String getLabel() {
            return label;
        }

        public String getObject_id() {
            return object_id;
        }

        public int getObject_type() {
            return object_type;
        }

        public String getOpen_type() {
            return open_type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Each cake pairs a class hour with its teacher; both parts are nullable objects read
     * separately.
     */
    public static class CakesBean {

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
            private String name;
            private OnlineBean online;
            /**
             * Holds PointList entries in response order. The getter returns this very list, so
             * re-sorting it reorders it for every holder of this bean.
             */
            private List<PointList> point_list;
            /**
             * start_time stays a String, while status and type below are ints that read 0 when
             * missing.
             */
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
             * Carries both a live_id/room_id pair and record_id, video_id and url; nothing here
             * checks which of them is filled, and live_type is 0 when absent.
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

    /**
     * Same fields as MyCurriculumitemRsp.ListBean but a different class, so items of one cannot be
     * passed where the other is expected; PagingCurriculumitemRsp uses this one.
     */
    public static class ListBean {

        private String buy_number;
        private String describe;
        private int have_child;
        private String id;
        private int is_buy;
        private int is_exceed;
        private String name;
        private String price;
        private int show_tag_type;
        /**
         * Teacher list per item; null when absent rather than empty.
         */
        private List<TeacherListBean> teacher_list;
        private int video;

        public String getBuy_number() {
            return buy_number;
        }

        public String getDescribe() {
            return describe;
        }

        public int getHave_child() {
            return have_child;
        }

        public String getId() {
            return id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_exceed() {
            return is_exceed;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getShow_tag_type() {
            return show_tag_type;
        }

        public List<TeacherListBean> getTeacher_list() {
            return teacher_list;
        }

        public int getVideo() {
            return video;
        }

        public static class TeacherListBean {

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
