// Stands in for the maker's com.qxq HTTP helper (not published): file download and multipart
// upload over OkHttp, callbacks on the main thread. Relative URLs resolve against the system
// property fufei.api.url (default https://fufei.example/).
package com.qxq.utils;

import android.os.Handler;
import android.os.Looper;

import com.qxq.download.OnDownLoadListener;
import com.qxq.upload.OnUpLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class QxqHttpUtil {
    private static final QxqHttpUtil INSTANCE = new QxqHttpUtil();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static QxqHttpUtil getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadBuilder() {
        return new DownloadBuilder();
    }

    public UploadBuilder uploadBuilder() {
        return new UploadBuilder();
    }

    static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        return System.getProperty("fufei.api.url", "https://fufei.example/") + url;
    }

    public class DownloadBuilder {
        private String url, filePath, fileName;
        private OnDownLoadListener listener;

        public DownloadBuilder setDownLoadUrl(String url) { this.url = url; return this; }

        public DownloadBuilder setDownLoadFilePath(String filePath) { this.filePath = filePath; return this; }

        public DownloadBuilder setDownLoadFileName(String fileName) { this.fileName = fileName; return this; }

        public DownloadBuilder setDownLoadListener(OnDownLoadListener listener) { this.listener = listener; return this; }

        public void startDownload() {
            client.newCall(new Request.Builder().url(resolve(url)).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    File file = new File(filePath, fileName);
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                        long total = r.body().contentLength(), done = 0, posted = 0;
                        file.getParentFile().mkdirs();
                        try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) != -1; ) {
                                out.write(buf, 0, n);
                                done += n;
                                if (done - posted >= 65536) {
                                    long current = posted = done;
                                    main.post(() -> listener.onLoading(total, current));
                                }
                            }
                        }
                        main.post(() -> listener.onSuccess(file.getPath()));
                    } catch (IOException e) {
                        file.delete();
                        main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
                    }
                }
            });
        }
    }

    public class UploadBuilder {
        private Map<String, String> files;
        private String url;
        private boolean isImage;
        private OnUpLoadListener listener;

        public UploadBuilder setUpLoadFiles(Map<String, String> files) { this.files = files; return this; }

        public UploadBuilder setUpLoadUrl(String url) { this.url = url; return this; }

        public UploadBuilder setUpLoadIsImage(boolean isImage) { this.isImage = isImage; return this; }

        public UploadBuilder setUpLoadListener(OnUpLoadListener listener) { this.listener = listener; return this; }

        /** Posts the params as form fields and the files as file parts, one part per map key. */
        public void startUploadFiles(Map<String, String> params) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) body.addFormDataPart(e.getKey(), e.getValue());
            }
            MediaType type = MediaType.parse(isImage ? "image/*" : "application/octet-stream");
            if (files != null) {
                for (Map.Entry<String, String> e : files.entrySet()) {
                    if (e.getValue() == null) continue;
                    File file = new File(e.getValue());
                    body.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, type));
                }
            }
            Request request = new Request.Builder().url(resolve(url)).post(body.build()).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                        String result = r.body().string();
                        main.post(() -> listener.onSuccess(result));
                    } catch (IOException e) {
                        main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
                    }
                }
            });
        }
    }
}
