/*
 * An immutable progress event that carries a file name, a status word and byte counts. The
 * one-argument constructor leaves the status null and both counts at zero.
 */
package com.selvivik.antique.download;

//下载进度，fileName为文件名(地址最后一段)，downloadStatus: download/over/pause/cancel/error
public class DownloadInfo {

    private String fileName;
    private String downloadStatus;
    /**
     * progress is the number of bytes written so far, and total is the length the server reported,
     * so progress divided by total gives the fraction done when total is positive.
     */
    private long progress;
    private long total;

    public DownloadInfo(String fileName) {
        this.fileName = fileName;
    }

    public DownloadInfo(String fileName, String downloadStatus, long progress, long total) {
        this.fileName = fileName;
        this.downloadStatus = downloadStatus;
        this.progress = progress;
        this.total = total;
    }

    public String getFileName() {
        return fileName;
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
