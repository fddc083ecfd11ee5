// Stand-in for the video SDK's gesture listener for a leftward swipe: start is true on the gesture's first callback, end on its last.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean start, boolean end);
}
