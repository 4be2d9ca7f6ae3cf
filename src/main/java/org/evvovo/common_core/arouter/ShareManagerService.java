package org.evvovo.common_core.arouter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.disposables.Disposable;

/**
 * The share and third-party sign-in service, reached through ARouter at
 * BaseConstants.ARouterPath.ShareouterPath ("/feature_share/share"). Callers skip the action when
 * no service is registered there.
 */
public interface ShareManagerService extends IProvider {

    /**
     * Shares to one platform (weixin, weixincircle, qq, qqzone, sina); the dialog is closed
     * afterwards.
     */
    void normalShare(Activity activity, String platform, String content, String imageUrl, boolean hasPlayIcon,
                     String shareGif, String shareImg, boolean isShareTextLink, String url, String title,
                     Dialog shareDialog, ShareCallback callback, String statistics);

    /**
     * Sends a WeChat mini-program card.
     */
    void sendSmallProgram(Context context, String webpageUrl, String userName, String title, String path,
                          String description, Bitmap thumb);

    /**
     * Opens a WeChat mini-program.
     */
    void openWxScene(Context context, String userName, String path);

    /**
     * Whether the app of the platform ("weixin", "qq") is installed.
     */
    boolean isInstall(FragmentActivity activity, String platform);

    /**
     * Signs in through the platform; timer is the caller's time-out, stopped on an answer, and the
     * two dialogs are closed then.
     */
    void getUserInfo(Activity activity, Disposable timer, String platform, boolean isNotTimeOut,
                     Dialog loadingView, Dialog loginDialog);
}
