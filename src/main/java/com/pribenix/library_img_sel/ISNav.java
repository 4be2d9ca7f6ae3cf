/*
 * Process-wide entry point of the image selector. It holds a pluggable image loader and starts the
 * list and camera screens for a result from either an Activity or an androidx Fragment.
 */
package com.pribenix.library_img_sel;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pribenix.library_img_sel.common.ImageLoader;
import com.pribenix.library_img_sel.config.ISCameraConfig;
import com.pribenix.library_img_sel.config.ISListConfig;
import com.pribenix.library_img_sel.ui.ISCameraActivity;
import com.pribenix.library_img_sel.ui.ISListActivity;

/**
 *
 * 启动取选择图片以及显示图片,作用于全局
 */
public class ISNav {

    private static ISNav instance;

    /**
     * Created lazily on the first call, with creation locked on the class.
     */
    public static ISNav getInstance(){
        if (instance == null){
            synchronized (ISNav.class){
                if (instance == null){
                    instance = new ISNav();
                }
            }
        }
        return instance;
    }

    private ImageLoader loader;

    /**
     * Must be called before displayImage, which does nothing until a loader is set. A later call
     * replaces the loader.
     */
    public void init(ImageLoader loader){
        this.loader = loader;
    }

    public void displayImage(Context context, String uri, ImageView view){
        if (loader != null){
            loader.displayImage(context, uri, view);
        }
    }

    /**
     * 启动图片列表页面
     * @param caller Fragment Activity
     */
    public void toListActivity(Object caller, ISListConfig config, int reqId){
        // A caller that is neither an Activity nor a Fragment is ignored: nothing starts and no
        // error is raised.
        if (caller instanceof Activity){
            ISListActivity.startForResult((Activity)caller, config, reqId);
        }else if (caller instanceof Fragment){
            ISListActivity.startForResult((Fragment)caller, config, reqId);
        }else if (caller instanceof Fragment){
            ISListActivity.startForResult((Fragment)caller, config, reqId);
        }
    }

    /**
     * Same dispatch as toListActivity. The path is handed to the camera screen unchanged.
     */
    public void toCameraActivity(String path, Object caller, ISCameraConfig config, int reqId){
        if (caller instanceof Activity){
            ISCameraActivity.startForResult(path, (Activity)caller, config, reqId);
        }else if (caller instanceof Fragment){
            ISCameraActivity.startForResult(path, (Fragment)caller, config, reqId);
        }else if (caller instanceof Fragment){
            ISCameraActivity.startForResult(path, (Fragment)caller, config, reqId);
        }
    }

}
