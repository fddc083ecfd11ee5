// Stand-in for the video SDK's video loader: hands the callback the Video of a vid, or null when there is no vid.
package com.easefun.polyvsdk.vo;

import com.easefun.polyvsdk.Video;

public class PolyvVideoVO {
    public static void loadVideo(String vid, Video.OnVideoLoaded callback) {
        callback.onloaded(vid == null || vid.isEmpty() ? null : new Video(vid));
    }
}
