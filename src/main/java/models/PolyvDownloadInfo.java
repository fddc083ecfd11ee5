/*
 * A plain data holder with public, writable fields. The constructor fills every field except
 * title, which stays null until setTitle sets it.
 */
package models;

/** One video download: what the download list and the download database keep of it. */
public class PolyvDownloadInfo {
    public String vid;
    public String duration;
    public long fileSize;
    public int questionNum;
    public int bitrate;
    public String dir;
    public String extra;
    public String dateline;
    public String title;

    /**
     * Arguments are stored as given, and the two getters return vid and bitrate unchanged.
     */
    public PolyvDownloadInfo(String vid, String duration, long fileSize, int questionNum, int bitrate, String dir,
                             String extra, String dateline) {
        this.vid = vid;
        this.duration = duration;
        this.fileSize = fileSize;
        this.questionNum = questionNum;
        this.bitrate = bitrate;
        this.dir = dir;
        this.extra = extra;
        this.dateline = dateline;
    }

    public String getVid() {
        return vid;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
