/*
 * Shares web pages and signs users in through WeChat's open SDK or QQ Connect. The platform string
 * picks the route: "qq" and "qqzone" go to QQ, and every other value goes to WeChat. Each call
 * builds its own SDK client from the app-id string resources through wxApi or tencent, so no state
 * is kept between calls. normalShare checks that the app is installed first, then reports start,
 * success, error or cancel through the ShareCallback. getUserInfo closes the caller's timer and
 * dialogs through answered once QQ replies, or once WeChat's request cannot be sent.
 */
package org.evvovo.feature_share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.arouter.ShareCallback;
import org.evvovo.common_core.arouter.ShareManagerService;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.R;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

/**
 * The share and sign-in service at /feature_share/share: WeChat (weixin, weixincircle) through its
 * open SDK, QQ (qq, qqzone) through QQ Connect. A platform whose app is not installed is told with
 * a toast.
 */
public class ShareManagerServiceImpl implements ShareManagerService {

    /**
     * Nothing is prepared here, because each method creates the SDK client it needs when it is
     * called.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Creates a WeChat client for the wx_app_id resource and registers that id with WeChat before
     * returning it, so requests sent through the result carry the app's id.
     */
    private IWXAPI wxApi(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    /**
     * Builds a QQ Connect instance for the qq_app_id resource on each call, and callers use it
     * right away without keeping it.
     */
    private Tencent tencent(Context context) {
        return Tencent.createInstance(context.getString(R.string.qq_app_id), context);
    }

    /**
     * Only "qq" and "qqzone" check for QQ; any other platform, null included, checks for WeChat,
     * which matches the routing in normalShare.
     */
    private boolean installed(Context context, String platform) {
        if ("qq".equals(platform) || "qqzone".equals(platform)) {
            return tencent(context).isQQInstalled(context);
        }
        return wxApi(context).isWXAppInstalled();
    }

    @Override
    public boolean isInstall(FragmentActivity activity, String platform) {
        return installed(activity, platform);
    }

    @Override
    public void normalShare(Activity activity, String platform, String content, String imageUrl, boolean hasPlayIcon,
                            String shareGif, String shareImg, boolean isShareTextLink, String url, String title,
                            Dialog shareDialog, ShareCallback callback, String statistics) {
        // The share dialog is closed before anything else, so it also goes away when the app turns
        // out to be missing.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        boolean qq = "qq".equals(platform) || "qqzone".equals(platform);
        // A missing app ends the share with a toast naming QQ or WeChat and an errorCall with the
        // same text, and startCall is then never made.
        if (!installed(activity, platform)) {
            String message = qq ? "您没有安装QQ" : "您没有安装微信";
            ToastUtils.show(message);
            if (callback != null) {
                callback.errorCall(platform, message);
            }
            return;
        }
        if (callback != null) {
            callback.startCall(platform);
        }
        if (qq) {
            Bundle params = new Bundle();
            // The default QQ share type sends a link card built from the title, summary, target
            // URL and image URL set below.
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
            // shareImg is used when it is non-empty; null or "" falls back to imageUrl.
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, TextUtils.isEmpty(shareImg) ? imageUrl : shareImg);
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    // The analytics event is logged only for a completed share and only when a
                    // statistics key was given, with the platform passed as its value.
                    if (!TextUtils.isEmpty(statistics)) {
                        AnalyticsCore.getInstance().onEvent(activity, statistics, platform);
                    }
                    if (callback != null) {
                        callback.successCall(platform);
                    }
                }

                @Override
                public void onError(UiError error) {
                    if (callback != null) {
                        callback.errorCall(platform, error.errorMessage);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.cancelCall(platform);
                    }
                }
            };
            // Both targets use the same params and listener: "qqzone" shares to Qzone and "qq"
            // shares to a QQ chat.
            if ("qqzone".equals(platform)) {
                tencent(activity).shareToQzone(activity, params, listener);
            } else {
                tencent(activity).shareToQQ(activity, params, listener);
            }
            return;
        }
        // WeChat receives a web page card whose title is the title and whose description is the
        // content text.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds follows the "webpage" prefix, so shares made at
        // different moments get different transaction tags.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // "weixincircle" posts to the Moments timeline; "weixin" and any other value that reaches
        // this line go to a chat session.
        req.scene = "weixincircle".equals(platform) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Here only a request that WeChat refuses to send reports an error; this method returns
        // nothing else about a share that was sent.
        if (!wxApi(activity).sendReq(req) && callback != null) {
            callback.errorCall(platform, "分享失败");
        }
    }

    @Override
    public void sendSmallProgram(Context context, String webpageUrl, String userName, String title, String path,
                                 String description, Bitmap thumb) {
        // The card points at the mini program given by userName and path, with webpageUrl set on
        // the same object.
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.userName = userName;
        miniProgram.path = path;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = description;
        // A null thumb leaves the message without a thumbnail.
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "miniProgram" plus the current millis, the same scheme the web
        // share uses.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // No install check comes first; a refused send is treated as WeChat being absent.
        if (!wxApi(context).sendReq(req)) {
            ToastUtils.show("您没有安装微信");
        }
    }

    @Override
    public void openWxScene(Context context, String userName, String path) {
        // Opens the release build of the mini program named by userName at path, and a refused
        // send shows the same missing-WeChat toast.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if (!wxApi(context).sendReq(req)) {
            ToastUtils.show("您没有安装微信");
        }
    }

    /**
     * WeChat answers the app's WXEntryActivity; QQ answers here, and its openid and access token
     * are kept for the login (useropenid, useraccesstoken).
     */
    @Override
    public void getUserInfo(Activity activity, Disposable timer, String platform, boolean isNotTimeOut,
                            Dialog loadingView, Dialog loginDialog) {
        // Only exactly "qq" signs in through QQ, asking for scope "all"; "qqzone" and every other
        // value take the WeChat path below.
        if ("qq".equals(platform)) {
            tencent(activity).login(activity, "all", new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    // The login response is cast to an org.json object, and optString stores ""
                    // for a missing openid or access_token instead of failing.
                    JSONObject json = (JSONObject) response;
                    MMKVUtils.getInstance().putString("useropenid", json.optString("openid"));
                    MMKVUtils.getInstance().putString("useraccesstoken", json.optString("access_token"));
                    answered(timer, loadingView, loginDialog);
                }

                @Override
                public void onError(UiError error) {
                    // Error and cancel close the waiting UI first and then show a toast; unlike
                    // success, they store no tokens.
                    answered(timer, loadingView, loginDialog);
                    ToastUtils.show("授权失败");
                }

                @Override
                public void onCancel() {
                    answered(timer, loadingView, loginDialog);
                    ToastUtils.show("取消授权");
                }
            });
            return;
        }
        // Builds the WeChat auth request with user-info scope and state "login". Its reply arrives
        // elsewhere, so answered runs here only when the request cannot be sent.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        if (!wxApi(activity).sendReq(req)) {
            answered(timer, loadingView, loginDialog);
            ToastUtils.show("授权失败");
        }
    }

    /**
     * Ends a login's wait: it disposes the caller's timer, hides the loading view through
     * Utils.cancelLoaddingView and dismisses the login dialog if it is still showing. A null timer
     * or login dialog is skipped.
     */
    private static void answered(Disposable timer, Dialog loadingView, Dialog loginDialog) {
        if (timer != null) {
            timer.dispose();
        }
        Utils.cancelLoaddingView(loadingView);
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }
}
