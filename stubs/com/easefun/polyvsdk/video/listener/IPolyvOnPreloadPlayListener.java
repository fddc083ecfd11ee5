// Stand-in for the video SDK's preload listener: called when a loaded video first starts to play.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
