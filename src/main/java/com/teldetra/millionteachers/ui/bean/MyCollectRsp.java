/*
 * Paged list: int total plus one page of question entries, read through getters only. Each entry
 * holds its title, title attachments, options, an analysis and a source_name, and values arrive by
 * reflective filling since there are no setters.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class MyCollectRsp {

    /**
     * May hold fewer entries than total, because the two are separate values.
     */
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * id is an int here, while other entries in this package use String ids, so ids passed between
     * those classes need a conversion.
     */
    public static class ListBean {

        private AnalysisBean analysis;
        private int id;
        private List<ItemBean> item;
        private String source_name;
        private String title;
        private List<TitleAttachmentBean> title_attachment;

        public AnalysisBean getAnalysis() {
            return analysis;
        }

        public int getId() {
            return id;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public String getSource_name() {
            return source_name;
        }

        public String getTitle() {
            return title;
        }

        public List<TitleAttachmentBean> getTitle_attachment() {
            return title_attachment;
        }

        /**
         * Content text plus one attachment object. The attachment and the content may each be
         * null.
         */
        public static class AnalysisBean {

            private AttachmentBean attachment;
            private String content;

            public AttachmentBean getAttachment() {
                return attachment;
            }

            public String getContent() {
                return content;
            }

            /**
             * Separate from ItemBean.AttachmentBean, though both hold only a url, so an instance
             * of one cannot be used where the other is expected.
             */
            public static class AttachmentBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class ItemBean {

            private AttachmentBean attachment;
            private String content;
            /**
             * An int flag that reads 0 when unset, so an option with a missing flag looks the same
             * as one marked 0.
             */
            private int is_right;
            private String label;

            public AttachmentBean getAttachment() {
                return attachment;
            }

            public String getContent() {
                return content;
            }

            public int getIs_right() {
                return is_right;
            }

            public String getLabel() {
                return label;
            }

            public static class AttachmentBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        /**
         * Only a url. The entry's title_attachment list may be null or empty.
         */
        public static class TitleAttachmentBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
