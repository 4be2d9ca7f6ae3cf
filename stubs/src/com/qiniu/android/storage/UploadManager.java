// Stand-in for com.qiniu.android.storage.UploadManager (Qiniu Android SDK, not served here): uploads go
// to the app's backend stand-in at ${evvovo.server}/qiniu/upload (Java system property evvovo.server).
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Form upload: POSTs multipart fields token, key, the options' custom fields and file to
 * ${evvovo.server}/qiniu/upload, then gives the handler the status and the JSON answer. Without
 * the evvovo.server property the handler gets an error at once.
 */
public final class UploadManager {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager() {
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(RequestBody.create(mediaType(options), file), file.getName(), key, token, handler, options);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(RequestBody.create(mediaType(options), data), key == null ? "file" : key, key, token, handler, options);
    }

    private static MediaType mediaType(UploadOptions options) {
        MediaType type = options == null || options.mimeType == null ? null : MediaType.parse(options.mimeType);
        return type == null ? OCTET_STREAM : type;
    }

    private void upload(RequestBody content, String fileName, final String key, String token,
                        final UpCompletionHandler handler, final UploadOptions options) {
        String server = System.getProperty("evvovo.server");
        if (server == null || server.isEmpty()) {
            complete(handler, key, new ResponseInfo(-1, "No upload server (evvovo.server is not set)"), null);
            return;
        }
        // The cancel signal is read once, before sending, and answered with status -1; the SDK
        // also checks it while uploading and reports a cancel with status -2.
        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            complete(handler, key, new ResponseInfo(-1, "cancelled by user"), null);
            return;
        }
        // A null token goes out as an empty field, whereas the SDK stops an upload whose token is
        // missing or unreadable with an error before sending.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        if (options != null) {
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                form.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        form.addFormDataPart("file", fileName, content);
        Request request = new Request.Builder()
                .url(server.replaceAll("/+$", "") + "/qiniu/upload")
                .post(form.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(handler, key, new ResponseInfo(-1, String.valueOf(e.getMessage())), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = "";
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    complete(handler, key, new ResponseInfo(-1, String.valueOf(e.getMessage())), null);
                    return;
                } finally {
                    response.close();
                }
                JSONObject json = null;
                try {
                    json = new JSONObject(body);
                } catch (JSONException ignored) {
                }
                String error = null;
                if (response.code() != 200) {
                    error = json != null && json.has("error") ? json.optString("error") : "HTTP " + response.code();
                }
                // Progress is reported once, as 1.0 after a successful answer; the SDK reports the
                // share sent as the upload goes on.
                if (error == null && options != null && options.progressHandler != null) {
                    UpProgressHandler progress = options.progressHandler;
                    mainHandler.post(() -> progress.progress(key, 1.0));
                }
                complete(handler, key, new ResponseInfo(response.code(), error), json);
            }
        });
    }

    private void complete(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject response) {
        mainHandler.post(() -> handler.complete(key, info, response));
    }
}
