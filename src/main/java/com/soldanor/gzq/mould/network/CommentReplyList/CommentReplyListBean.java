/*
 * Holds a page of replies to a comment, each entry carrying the reply text, its time, the replying
 * user and the user replied to. Both classes only expose their private fields through getters, and
 * nothing in them sets a value.
 */
package com.soldanor.gzq.mould.network.CommentReplyList;

import java.util.List;

/**
 * Page of replies to one comment (home/comment/reply).
 */
public class CommentReplyListBean {

    /**
     * Stays null, not empty, when nothing fills it; getContent returns it as is.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One reply: the from fields describe its author, while toUid and replyNickname describe the
     * user being answered. The isAuth, isExpert and isDesigner markers are ints and default to 0.
     */
    public static class ContentBean {
        private int commentReplyId;
        private String content;
        private String createTime;
        private String fromUid;
        private String fromAvatar;
        private String fromUidNickname;
        private String toUid;
        private String replyNickname;
        private int isAuth;
        private int isExpert;
        private int isDesigner;

        public int getCommentReplyId() {
            return commentReplyId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getToUid() {
            return toUid;
        }

        public String getReplyNickname() {
            return replyNickname;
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
