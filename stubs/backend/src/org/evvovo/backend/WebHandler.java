/*
 * Part of the stand-in for the app's servers (see Backend): the web host of the configured pages
 * (/web/NAME.html: protocols, contact, promoted apps' privacy pages; each page calls the app's JS
 * bridge as the real pages do) and of the APK files offered for download (/web/apps/NAME.apk).
 */
package org.evvovo.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class WebHandler implements Backend.Handler {

    @Override
    public void register(Backend b) {
        b.on("/web/", req -> {
            String name = req.path.substring(req.path.lastIndexOf('/') + 1);
            if (req.path.startsWith("/web/apps/") && name.endsWith(".apk")) {
                return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                        .setBody(new Buffer().write(apk(name)));
            }
            if (!name.endsWith(".html")) {
                return new MockResponse().setResponseCode(404).setBody("no such page: " + req.path);
            }
            String title = name.substring(0, name.length() - ".html".length());
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                            + "<body><h1>" + title + "</h1><p id=\"user\"></p><script>"
                            + "if (window.JSHost) { document.getElementById('user').textContent ="
                            + " JSHost.getAppInfo(); }</script></body></html>");
        });
    }

    /** An APK-shaped file (a zip) whose manifest entry names the file. */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nName: " + name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
