// Stand-in for cn.aigestudio.downloader.bizs.DLManager (AigeStudio Downloader, not served here):
// downloads are handed to OkHttp.
package cn.aigestudio.downloader.bizs;

import android.content.Context;

import cn.aigestudio.downloader.interfaces.IDListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a URL into a file of a folder, reporting to an IDListener. */
public class DLManager {

    private static DLManager instance;

    private final OkHttpClient client = new OkHttpClient();

    private DLManager() {
    }

    public static synchronized DLManager getInstance(Context context) {
        if (instance == null) {
            instance = new DLManager();
        }
        return instance;
    }

    /**
     * Downloads url to dirPath/fileName (the folder is made when missing, a file there is
     * replaced). The arguments come in the order the app passes them: file name, URL, folder.
     */
    public void dlStart(final String fileName, String url, final String dirPath, final IDListener listener) {
        listener.onPrepare();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            listener.onError(-1, "Bad URL: " + url);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(-1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        listener.onError(response.code(), "HTTP " + response.code());
                        return;
                    }
                    long length = response.body().contentLength();
                    listener.onStart(fileName, response.request().url().toString(), (int) length);
                    File dir = new File(dirPath);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        listener.onError(-1, "Cannot make folder " + dirPath);
                        return;
                    }
                    File file = new File(dir, fileName);
                    int written = 0;
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            written += n;
                            listener.onProgress(written);
                        }
                    }
                    listener.onFinish(file);
                } catch (IOException e) {
                    listener.onError(-1, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }
}
