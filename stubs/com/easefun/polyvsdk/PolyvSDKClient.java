// Stand-in for the video SDK's client: gives the folder that downloads are written to, on this machine.
package com.easefun.polyvsdk;

import java.io.File;

public class PolyvSDKClient {
    static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public File getDownloadDir() {
        // Always a fixed temp folder; the real SDK gives the folder set with setDownloadDir.
        File dir = new File(System.getProperty("java.io.tmpdir"), "polyvdownload");
        dir.mkdirs();
        return dir;
    }
}
