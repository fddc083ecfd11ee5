/*
 * Adds nothing to the normal comment adapter: hot comments are bound by its getView into the same
 * item_video_discuss rows, from the list handed to the constructor.
 */
package com.valrira.hpsynccourse.adapter;

import android.content.Context;

import com.icy.libhttp.model.VideoCommentBeanNew;

import java.util.List;

// The hot comments above the others, in the same rows.
public class VideoDetailHotDiscussAdapter extends VideoDetailNormalDiscussAdapter {
    public VideoDetailHotDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> comments) {
        super(context, comments);
    }
}
