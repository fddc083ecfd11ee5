/*
 * Gson model of the course detail shown by the video screens: course fields, an exercise summary,
 * a trial playlist and the list of videos. Counts come as strings in some fields (video_num,
 * question_num) and as ints in others (complete_video), exactly as the JSON types them, so the
 * strings must be parsed before any arithmetic. Per-video dateline, liked and like can be changed
 * in place, so a screen can update a row without fetching the detail again.
 */
package com.icy.libhttp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Course detail of the video screens (getVideoDeatailData); fields are named as the JSON keys.
public class VideoDetailBean {
    private String title;
    private String desc;
    private String author;
    private String pic_url;
    private int buyer_num;
    private String star;
    private int user_star;
    /**
     * Int flags such as is_buy, in_cart and last_study are 0 when the key is absent.
     */
    private int is_buy;
    private int in_cart;
    private int last_study;
    private String video_num;
    private String total_video_num;
    private String question_num;
    /**
     * The completed counts are ints while their totals are strings, so a progress ratio needs a
     * parse first; e.g. total "12" with 3 done gives 3 of 12.
     */
    private int complete_video;
    private int complete_question;
    /**
     * Prices stay as the strings that were sent, so they are shown without formatting.
     */
    private String mprice;
    private String y_mprice;
    private ExerciseBean exercise;
    /**
     * try_video carries only a playlist id, the same pl_id key that each VideosBean has.
     */
    private TryVideoBean try_video;
    private List<VideosBean> videos;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getAuthor() { return author; }
    public String getPic_url() { return pic_url; }
    public int getBuyer_num() { return buyer_num; }
    public String getStar() { return star; }
    public int getUser_star() { return user_star; }
    public int getIs_buy() { return is_buy; }
    public int getIn_cart() { return in_cart; }
    public int getLast_study() { return last_study; }
    public String getVideo_num() { return video_num; }
    public String getTotal_video_num() { return total_video_num; }
    public String getQuestion_num() { return question_num; }
    public int getComplete_video() { return complete_video; }
    public int getComplete_question() { return complete_question; }
    public String getMprice() { return mprice; }
    public String getY_mprice() { return y_mprice; }
    public ExerciseBean getExercise() { return exercise; }
    public TryVideoBean getTry_video() { return try_video; }
    public List<VideosBean> getVideos() { return videos; }

    public static class ExerciseBean {
        private String id;
        private String q_num;
        /**
         * "do" is a Java keyword, so the field takes another name and SerializedName ties it back
         * to the JSON key.
         */
        @SerializedName("do")
        private String doX;

        public String getId() { return id; }
        public String getQ_num() { return q_num; }
        public String getDoX() { return doX; }
    }

    public static class TryVideoBean {
        private String pl_id;

        public String getPl_id() { return pl_id; }
    }

    public static class VideosBean {
        private String vid;
        private String pl_id;
        private String title;
        private String img;
        private String desc;
        /**
         * isfree and is_complete are string flags, unlike the course's int is_buy, so they must be
         * compared as strings.
         */
        private String isfree;
        private String is_complete;
        private String question_num;
        private int complete_question;
        private String rate_rate;
        private int user_credits;
        /**
         * The field keeps the exact spelling of its JSON key, so Gson matches it without an
         * annotation.
         */
        private int total_cridits;
        private String dateline;
        private int liked;
        private String like;

        public String getVid() { return vid; }
        public String getPl_id() { return pl_id; }
        public String getTitle() { return title; }
        public String getImg() { return img; }
        public String getDesc() { return desc; }
        public String getIsfree() { return isfree; }
        public String getIs_complete() { return is_complete; }
        // A video that comes without its question count has none.
        public String getQuestion_num() { return question_num == null ? "0" : question_num; }
        public int getComplete_question() { return complete_question; }
        public String getRate_rate() { return rate_rate; }
        public int getUser_credits() { return user_credits; }
        public int getTotal_cridits() { return total_cridits; }
        public String getDateline() { return dateline; }
        /**
         * dateline, liked and like are the only mutable fields of a video, so a list can change a
         * row in place.
         */
        public void setDateline(String dateline) { this.dateline = dateline; }
        public int getLiked() { return liked; }
        public String getLike() { return like; }
        public void setLiked(int liked) { this.liked = liked; }
        public void setLike(String like) { this.like = like; }
    }
}
