// Stand-in for the video SDK's gesture listener for an upward swipe on the right half: start is true on the gesture's first callback, end on its last.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}
