/*
 * Holds one page of notice entries. Each has ids, title and content text, sender details, two int
 * type codes, a read flag and a creation time. Only the read flag has a setter, so it alone can
 * change after filling.
 */
package com.soldanor.gzq.mould.network.MessageList;

import java.util.List;

/**
 * Page of notices of one kind.
 */
public class MessageListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int id;
        private String title;
        private String content;
        /**
         * contentId is a String while id is an int, so the two cannot be compared directly.
         */
        private String contentId;
        private String sender;
        private String fromName;
        private int publishType;
        private int idleType;
        private int isRead;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContentId() {
            return contentId;
        }

        public String getSender() {
            return sender;
        }

        public String getFromName() {
            return fromName;
        }

        public int getPublishType() {
            return publishType;
        }

        public int getIdleType() {
            return idleType;
        }

        public int getIsRead() {
            return isRead;
        }

        /**
         * Changes the value on this entry only; any other object for the same notice keeps its old
         * isRead.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

}
