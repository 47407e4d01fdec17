/*
 * The class holds just the nested CommentVosBean type: each comment's author name, avatar and
 * text. It declares no fields of its own.
 */
package com.soldanor.gzq.mould.bean.home;

/**
 * One project with its participants' comments.
 */
public class ProjectDetailBean {

    public static class CommentVosBean {
        private String nickname;
        private String avatar;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }
    }

}
