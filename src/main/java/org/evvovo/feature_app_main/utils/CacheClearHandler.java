/*
 * Deletes the app's cache directory, an external "yuntutv/cache" directory, any files the caller
 * passes in, and Glide's disk cache on a background thread, while a horizontal progress dialog
 * shows the percentage done. The constructor builds the dialog and onPreExecute shows it at 0.
 * doInBackground first counts files into allNums and then deletes them, with deleteAll publishing
 * prgNums as a percentage of allNums. onPostExecute closes the dialog, shows a toast and calls the
 * registered Callback. Both counters live on the instance and are never reset, so each instance
 * serves one run, which AsyncTask also requires.
 */
package org.evvovo.feature_app_main.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class CacheClearHandler extends AsyncTask<List<File>, Integer, String> {
    /**
     * Used on the UI thread for the dialog and toast, and on the worker thread for the cache
     * directory and Glide.
     */
    private Context context;
    /**
     * Regular files found before deletion plus the caller's file count; the divisor for progress.
     */
    private int allNums = 0;
    /**
     * Entries deleted so far, including caller files and empty directories.
     */
    private int prgNums = 0;

    private ProgressDialog mProgressDialog;
    private Callback mCallback;
    private String message;

    /**
     * Only one callback is kept: a later call replaces it, and release() stops onPostExecute from
     * calling it.
     */
    public void addCallback(Callback callback) {
        mCallback = callback;
    }

    public void release() {
        mCallback = null;
    }

    public CacheClearHandler(Context context, String mess) {
        setContext(context, mess);
    }

    /**
     * Rebuilds the dialog on every call, so calling it again before execute replaces the old
     * dialog with one showing the new message.
     */
    public void setContext(Context context, String mess) {
        this.context = context;
        message = mess;
        initProgressDialog();
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(message);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    public void closeProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Counts regular files only. A missing path gives 0, and directories add nothing themselves,
     * so a tree of empty directories counts 0.
     */
    private int getDirFileNums(File f) {
        int count = 0;
        if (f.exists()) {
            if (f.isDirectory()) {
                File[] files = f.listFiles();
                for (File file : files) {
                    count += getDirFileNums(file);
                }
            } else {
                count = 1;
            }
        }
        return count;
    }

    /**
     * Returns megabytes: each file's length is divided by 1024 twice, so 3,145,728 bytes gives
     * 3.0. A listing failure is printed, and the size summed up to that point is returned.
     */
    public static double getDirSize(File f) {
        double size = 0.0d;
        if (f.exists()) {
            if (f.isDirectory()) {
                try {
                    File[] files = f.listFiles();
                    for (File file : files) {
                        size += getDirSize(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                size = (((double) f.length()) / 1024.0d) / 1024.0d;
            }
        }
        return size;
    }


    /**
     * 删除缓存文件
     */
    private void deleteAll(File file) {
        // A file, a directory whose listing is null, or an empty directory is treated as a leaf:
        // it is deleted and counted once. This includes a path that does not exist.
        if (file.isFile() || file.listFiles() == null || file.listFiles().length == 0) {
            file.delete();
            prgNums++;
            // Guards the division below when nothing was counted.
            if (allNums == 0) return;
            // Every branch's modulus is a multiple of 5 and a miss falls through to the last test,
            // so progress is published on every fifth deleted entry once any file was counted.
            // For example, 1200 of 2400 publishes 50.
            if (prgNums > 1000 && prgNums % 100 == 0) {
                publishProgress((prgNums * 100) / allNums);
            } else if (prgNums > 500 && prgNums % 50 == 0) {
                publishProgress((prgNums * 100) / allNums);
            } else if (prgNums > 100 && prgNums % 20 == 0) {
                publishProgress((prgNums * 100) / allNums);
            } else if (prgNums > 50 && prgNums % 10 == 0) {
                publishProgress((prgNums * 100) / allNums);
            } else if (prgNums % 5 == 0) {
                publishProgress((prgNums * 100) / allNums);
            }
        } else {
            // Children are emptied before they are deleted, so directories go bottom-up. The
            // directory passed in is itself deleted only when it was already empty.
            for (File f : file.listFiles()) {
                deleteAll(f);//遍历目录下其他目录
                f.delete();
            }
        }
    }


    @Override
    protected String doInBackground(List<File>... params) {
        try {
            if (context != null) {
                File cacheDir = context.getCacheDir();
                if (cacheDir.exists()) {
                    allNums = getDirFileNums(cacheDir);
                }
                // The path is the external storage root plus "/yuntutv/cache/". When it does not
                // exist it adds nothing to allNums, and deleteAll below treats it as a leaf.
                File glidePath = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/yuntutv/cache/");
                if (glidePath.exists()) {
                    allNums = allNums + getDirFileNums(glidePath);
                }

                //外界传入
                if (params.length > 0 && params[0] != null) {
                    allNums = allNums + params[0].size();
                    clearCache(params[0]);
                }

                deleteAll(cacheDir);

                deleteAll(glidePath);

                // Glide's disk cache is cleared last. Glide requires clearDiskCache to run off the
                // main thread, and this method runs on the worker thread.
                clearDiskCache();
            }
        } catch (Exception e) {

        }

        // Always returns null. Any exception above ends the work silently, and onPostExecute still
        // runs.
        return null;
    }

    private void clearDiskCache() {
        Glide.get(context).clearDiskCache();
    }

    /**
     * 删除调用方传入的文件
     */
    private void clearCache(List<File> params) {
        // Each entry gets a single delete call, so a non-empty directory stays. Every entry counts
        // toward prgNums whether or not it existed, and the list is emptied afterwards.
        if(params.size() > 0) {
            for(File dir : params) {
                if(dir.exists()) {
                    dir.delete();
                }
                prgNums++;
            }
            params.clear();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog.show();
        if (mProgressDialog != null) mProgressDialog.setProgress(0);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // values[0] is the integer percentage published by deleteAll.
        if (mProgressDialog != null) mProgressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // This runs on the UI thread after doInBackground returns, so the toast and callback
        // follow all deletion.
        closeProgressDialog();
        Toast.makeText(context, "垃圾清理完毕～", Toast.LENGTH_SHORT).show();
        if (mCallback != null) {
            mCallback.onCompletion();
        }
    }

    public interface Callback {
        void onCompletion();
    }
}
