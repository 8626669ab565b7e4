package com.ralrevel.dspbyg.event;

/**
 * A download finished: the id the caller gave it and the file it was saved to.
 */
public class DownSuccessEvent {
    private String downloadId;
    private String filepath;

    public String getDownloadId() {
        return downloadId;
    }

    public String getFilepath() {
        return filepath;
    }

    public DownSuccessEvent(String downloadId, String filepath) {
        this.downloadId = downloadId;
        this.filepath = filepath;
    }
}
