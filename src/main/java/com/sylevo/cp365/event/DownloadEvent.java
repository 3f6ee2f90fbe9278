package com.sylevo.cp365.event;

/**
 * State of one APK download. The type codes are 0 pending, 1 progress, 2 error or warn,
 * 3 connected, 4 paused and 5 completed. progress is a percentage for type 1 and -1 otherwise.
 * Receivers read the type as getType, getStatus or getState, and the url as getUrl or
 * getDownloadUrl; each pair returns the same value.
 */
public class DownloadEvent {

    private String url;
    private String path;
    private int progress;
    private int type;

    public DownloadEvent(String url, String path, int progress, int type) {
        this.url = url;
        this.path = path;
        this.progress = progress;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getDownloadUrl() {
        return url;
    }

    /**
     * Local file the download is saved to.
     */
    public String getPath() {
        return path;
    }

    public int getProgress() {
        return progress;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return type;
    }

    public int getState() {
        return type;
    }
}
