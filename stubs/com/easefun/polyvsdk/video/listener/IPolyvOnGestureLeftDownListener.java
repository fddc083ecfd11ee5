// Stand-in for the video SDK's gesture listener for a downward swipe on the left half: start is true on the gesture's first callback, end on its last.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    void callback(boolean start, boolean end);
}
