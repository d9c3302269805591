package com.selvivik.antique.download;

//下载进度，url为文件名(地址最后一段)，downloadStatus: download/over/pause/cancel/error
public class DownloadInfo {

    private String url;
    private String downloadStatus;
    private long progress;
    private long total;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public DownloadInfo(String url, String downloadStatus, long progress, long total) {
        this.url = url;
        this.downloadStatus = downloadStatus;
        this.progress = progress;
        this.total = total;
    }

    public String getUrl() {
        return url;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }
}
