/*
 * Passes each WebView download to Utils.downApkWithouDowning, with a file name taken from the URL.
 * A null URL or any exception ends in a toast.
 */
package org.evvovo.feature_base.web;

import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import org.evvovo.common_core.utils.Utils;

import java.io.File;

public class WebViewDownLoadListener implements DownloadListener {
    private Context context;

    public WebViewDownLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String useragent,
                                String contentDisposition, String mimetype, long contentLength) {
        try {
            if (url == null) {
                Toast.makeText(context, "地址异常,无法下载", Toast.LENGTH_LONG).show();

                return;
            }

            // The last path segment is cut to its base name. A URL ending in /files/app.apk gives
            // app.apk, and a URL without a path gives null.
            String filename = Uri.parse(url).getLastPathSegment();
            if (filename != null) {
                filename = new File(filename).getName();
            }
            Utils.downApkWithouDowning(url, filename);
        } catch (Exception e) {
            Toast.makeText(context,
                    "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
