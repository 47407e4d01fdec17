/*
 * Page of comments as returned by the server. Each row is a ContentBean, which is Serializable so
 * a whole comment can travel in an Intent extra. Every field it holds is a primitive or a String,
 * so serialization needs nothing extra.
 */
package com.soldanor.gzq.mould.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Page of comments on a post (home/comment).
 */
public class CommentBean {

    /**
     * Stays null if the response has no content; the getter does not replace it with an empty
     * list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /** One comment with its author and reply count; passed whole to the reply screen. */
    public static class ContentBean implements Serializable {
        private int id;
        private String content;
        /** Epoch milliseconds; {@link #getDisplay()} is the same time as text. */
        private long createTime;
        private String display;
        private String fromUid;
        private String fromAvatar;
        private String fromUidNickname;
        private String replyFirstName;
        /**
         * The reply count arrives as a String, so callers show or compare it as text rather than
         * as a number.
         */
        private String replyNum;
        /**
         * isAuth, isExpert and isDesigner are int flags passed through as sent; no value is
         * checked here.
         */
        private int isAuth;
        private int isExpert;
        private int isDesigner;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDisplay() {
            return display;
        }

        public String getFromUid() {
            return fromUid;
        }

        public String getFromAvatar() {
            return fromAvatar;
        }

        public String getFromUidNickname() {
            return fromUidNickname;
        }

        public String getReplyFirstName() {
            return replyFirstName;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public int getIsDesigner() {
            return isDesigner;
        }
    }

}
