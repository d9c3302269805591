// Replacement for the Qiniu SDK's UploadManager (the real one only talks to Qiniu's cloud): POSTs the file's bytes to
// http://upload.example/upload?key=..&token=.. and reports on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {

    private static final OkHttpClient client = new OkHttpClient();

    public void put(final String filePath, final String key, final String token, final UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            int code = -1;
            JSONObject body = null;
            byte[] bytes = null;
            try {
                bytes = Files.readAllBytes(new File(filePath).toPath());
            } catch (Exception e) {
                // unreadable file: no request
            }
            if (bytes != null) {
                HttpUrl url = HttpUrl.parse("http://upload.example/upload").newBuilder()
                        .addQueryParameter("key", key).addQueryParameter("token", token).build();
                Request request = new Request.Builder().url(url)
                        .post(RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
                try (Response response = client.newCall(request).execute()) {
                    code = response.code();
                    body = new JSONObject(response.body().string());
                } catch (Exception e) {
                    // IO error (code stays -1) or a body that is not JSON
                }
            }
            final ResponseInfo info = new ResponseInfo(code);
            final JSONObject res = body;
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, res));
        }).start();
    }
}
