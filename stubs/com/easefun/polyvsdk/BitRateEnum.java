// Stand-in for the video SDK's bit rate names: entry i names bit rate i + 1.
package com.easefun.polyvsdk;

import java.util.Arrays;

public class BitRateEnum {
    static final String[] NAMES = {"流畅", "高清", "超清"};

    public static String[] getBitRateNameArray(int dfNum) {
        return Arrays.copyOf(NAMES, Math.min(dfNum, NAMES.length));
    }
}
