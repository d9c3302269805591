/*
 * Runs each download on a new thread of its own. It fetches the url through the shared Retrofit
 * client and streams the body into a file named after the last path segment of the url. Callers
 * learn about progress only through EventBus posts.
 */
package com.selvivik.antique.download;

import com.selvivik.antique.contants.Constant;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

//下载文件到Constant.FILE_PATH，进度通过EventBus发送DownloadInfo
public class DownloadManager {

    private static DownloadManager instance;

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void download(final String url) {
        final String name = url.substring(url.lastIndexOf('/') + 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(Constant.FILE_PATH + name);
                file.getParentFile().mkdirs();
                try {
                    Response<ResponseBody> response = RetrofitUtils.getInstance().downloadFileUrl(url).execute();
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // OkHttp reports -1 when the server sends no length, so total can be negative
                    // in every event.
                    long total = response.body().contentLength();
                    long progress = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        // One event is posted per read, which may be shorter than the buffer. A
                        // 20000-byte body read in full chunks posts 8192, 16384 and 20000, and
                        // then the "over" event repeats 20000.
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            progress += len;
                            EventBus.getDefault().post(new DownloadInfo(name, "download", progress, total));
                        }
                    }
                    EventBus.getDefault().post(new DownloadInfo(name, "over", progress, total));
                } catch (Exception e) {
                    LogUtils.e("下载出错：" + url + "," + e.getMessage());
                    // A failed or partial download leaves no file behind, and the error event
                    // carries zero counts.
                    file.delete();
                    EventBus.getDefault().post(new DownloadInfo(name, "error", 0, 0));
                }
            }
        }).start();
    }
}
