// Stand-in for the video SDK's video info: duration, bit rates and file sizes, all derived from the vid.
package com.easefun.polyvsdk;

import java.util.Locale;

public class Video {
    public interface OnVideoLoaded {
        void onloaded(Video v);
    }

    public final String vid;
    public final int seconds;

    public Video(String vid) {
        this.vid = vid;
        // The duration comes from the vid's hash, from 60 to 1800 seconds, not from video info
        // that the real SDK loads.
        seconds = 60 + Math.floorMod(vid.hashCode(), 1741);
    }

    public String getVid() {
        return vid;
    }

    // One to three bit rates, taken from other bits of the hash than the duration.
    public int getDfNum() {
        return 1 + Math.floorMod(vid.hashCode() >> 11, 3);
    }

    public String getDuration() {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // Bytes at bit rate 1..getDfNum(), 400 kbit/s more for each step up; 0 for a rate the video lacks.
    public long getFileSize(int bitRate) {
        return bitRate < 1 || bitRate > getDfNum() ? 0 : 50000L * bitRate * seconds;
    }
}
