// Stand-in for cn.aigestudio.downloader.interfaces.IDListener (AigeStudio Downloader, not served here).
package cn.aigestudio.downloader.interfaces;

import java.io.File;

/** Progress of one DLManager download; all but onPrepare come on the download thread. */
public interface IDListener {
    /** Before the request is sent, on the calling thread. */
    void onPrepare();

    /** The server answered: the file name, the final URL (after redirects), the length (-1: unknown). */
    void onStart(String fileName, String realUrl, int fileLength);

    /** Bytes written so far. */
    void onProgress(int progress);

    /** Stopped at that many bytes before the end. */
    void onStop(int progress);

    void onFinish(File file);

    /** status: the HTTP status, or -1 for a failed connection or write. */
    void onError(int status, String error);
}
