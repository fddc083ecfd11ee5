/*
 * Gson model of one comment page: data holds this page's comments, and page.total is a count used
 * for paging. Each comment keeps nickname, content, img and dateline as the strings that were
 * sent.
 */
package com.icy.libhttp.model;

import java.util.List;

// One page of a video's comments (getVideoCommentData).
public class VideoCommentBeanNew {
    private List<DataBean> data;
    private PageBean page;

    public List<DataBean> getData() { return data; }
    public PageBean getPage() { return page; }

    public static class PageBean {
        private int total;

        public int getTotal() { return total; }
    }

    public static class DataBean {
        private String nickname;
        private String content;
        private String img;
        private String dateline;

        public String getNickname() { return nickname; }
        public String getContent() { return content; }
        public String getImg() { return img; }
        public String getDateline() { return dateline; }
    }
}
