// Stand-in for the video SDK's bit rate choice: ziDong lets the player choose, liuChang is the smooth (lowest) rate.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0), liuChang(1);

    final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
