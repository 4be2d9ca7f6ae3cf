/*
 * Exposes app features to page JavaScript through @JavascriptInterface methods. These cover user
 * and device details, sharing to social platforms, saving images, launching other apps, and
 * opening the live player or other web screens. Methods that return the user's ids or app info,
 * and those that download files or launch apps, first call onOpenedHost, which passes while page
 * is null or still on the opened host. Both download flows use DLManager with an IDListener.
 * onPrepare shows the shared loaddingView and onFinish or onError cancel it, each hopping to the
 * main thread. openFileInput keeps the pending WebView file callbacks in fields and starts a
 * chooser under REQ_CHOOSE_FILE.
 */
package org.evvovo.feature_base.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebViewFragment;
import android.widget.Toast;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.IDListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.PribenixUtils;
import org.evvovo.common_core.arouter.ShareManagerService;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_core.utils.PrefsUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.utils.SignUtils;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.arouter.ShareManager;
import org.evvovo.feature_player_live.bean.PlayerBundleData;

public class JsHost {

    Activity context;
    SharedPreferences prefs;
    WebViewFragment fragment;
    /**
     * Target for share results in shareImg; the one-argument constructor leaves it null, and then
     * shareImg does nothing.
     */
    PribenixWebView mWebView;
    /**
     * The view whose page calls in: the user's ids, app launches and downloads are answered only
     * while it shows the host that the app opened.
     */
    PribenixWebView page;
    /**
     * Request code given to startActivityForResult by openFileInput.
     */
    private static final int REQ_CHOOSE_FILE = 51426;
    /**
     * Set in onPrepare and cancelled in onFinish or onError; shareWxScene and downLoadImage share
     * this one field.
     */
    private Dialog loaddingView;
    private Gson gson;
    /**
     * Pending callback for the single-Uri file chooser form; the next field holds the Uri[] form.
     */
    protected ValueCallback<Uri> mFileUploadCallbackFirst;
    protected ValueCallback<Uri[]> mFileUploadCallbackSecond;

    public JsHost(Activity context) {
        // webView and fragment stay null, so shareImg becomes a no-op for hosts built this way.
        this(context, null, null);
    }

    /**
     * Neither constructor sets page, so onOpenedHost passes until page is assigned.
     */
    public JsHost(Activity context, PribenixWebView webView, WebViewFragment fragment) {
        this.context = context;
        prefs = PrefsUtils.getPrefs(context);

        this.mWebView = webView;

        this.fragment = fragment;
        gson = new Gson();
    }

    /** True unless the view's page has left the host that the app opened. */
    private boolean onOpenedHost() {
        return page == null || page.isOnOpenedHost();
    }

    /**
     * Returns JSON of the nickname and short version name, for example
     * {"nickname":"Ann","version":"2.1"}.
     */
    @JavascriptInterface
    public String getContext() {
        String nickname = UserSp.getInstance().getEntity().nickname;
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("version", Utils.getVersionNameTiny());
        return JSON.toJSONString(map);
    }

    @JavascriptInterface
    public void login() {
        showLoginDialog();
    }

    /**
     * Any earlier pending callback first gets null, so that request is answered with no file
     * instead of being dropped. Then the new callbacks are stored.
     */
    public void openFileInput(
            final ValueCallback<Uri> fileChooser, final ValueCallback<Uri[]> fileChooser2) {
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst.onReceiveValue(null);
        }
        mFileUploadCallbackFirst = fileChooser;

        if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond.onReceiveValue(null);
        }
        mFileUploadCallbackSecond = fileChooser2;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        context.startActivityForResult(Intent.createChooser(i, "选择图片"), REQ_CHOOSE_FILE);
    }

    @JavascriptInterface
    public void alert(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The analytics event is logged for every type. Only circle, weixin, qq, qzone, sina and sms
     * lead to a share; any other type stops after the event.
     */
    @JavascriptInterface
    public void getShare(final String title, final String imageUrl, final String content, final String shareUrl, final String type) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnalyticsCore.getInstance().onEvent(context, "webview_js_share", type);
                if ("circle".equals(type)) {
                    // Each page type maps to the platform key that ShareManager expects, such as
                    // circle to weixincircle, together with its own statistics tag.
                    shareToSocial("weixincircle", context, title, shareUrl, imageUrl, content, "webview_js_share_circle", "");
                } else if ("weixin".equals(type)) {
                    shareToSocial("weixin", context, title, shareUrl, imageUrl, content, "webview_js_share_weixin", "");
                } else if ("qq".equals(type)) {
                    shareToSocial("qq", context, title, shareUrl, imageUrl, content, "webview_js_share_qq", "");
                } else if ("qzone".equals(type)) {
                    shareToSocial("qqzone", context, title, shareUrl, imageUrl, content, "webview_js_share_qzone", "");
                } else if ("sina".equals(type)) {
                    // sina is shared with an empty statistics tag, unlike the other platforms.
                    shareToSocial("sina", context, title, shareUrl, imageUrl, content, "", "");
                } else if ("sms".equals(type)) {
                    // sms sends plain text made of title, content and URL, each on its own line.
                    StringBuilder sb = new StringBuilder();
                    sb.append(title).append("\n").append(content).append("\n").append(shareUrl);
                    ShareManager.shareShortMessage(context, sb.toString());
                }
            }
        });
    }

    /**
     * Builds a share with statistics turned on under the umengShare tag, then shares to the given
     * platform key.
     */
    private void shareToSocial(String platform, Activity context, String title, String shareUrl, String imageUrl, String content, String umengShare, String apiName) {
        new ShareManager.ShareBuilder(context, shareUrl, title).setImageUrl(imageUrl).setShareContent(content).setShareStatistics(true, umengShare).build().normalShare(platform);
    }

    /**
     * js names a page function; JsShareCallback calls it with 'success' or 'failed' once
     * ShareManager reports the result.
     */
    @JavascriptInterface
    public void shareImg(final String url, final String title, final String type, final String js) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    AnalyticsCore.getInstance().onEvent(context, "webview_share_img", type + " : " + url);
                    String realType = getSharePlatform(type);
                    JsShareCallback callback = new JsShareCallback(mWebView, js);
                    new ShareManager.ShareBuilder(context, "", "").setShareImg(url).setShareListener(callback).build().normalShare(realType);
                }
            }
        });
    }

    // Unknown types fall back to WeChat
    private String getSharePlatform(String type) {
        // Types not listed also land on weixin, so "sina" or "sms" share the image to weixin here.
        String platform = "weixin";
        if ("circle".equals(type)) {
            platform = "weixincircle";
        } else if ("weixin".equals(type)) {
            platform = "weixin";
        } else if ("qq".equals(type)) {
            platform = "qq";
        } else if ("qzone".equals(type)) {
            platform = "qqzone";
        }
        return platform;
    }

    @JavascriptInterface
    public boolean isWifi() {
        return Utils.isWifiActive(context);
    }

    /**
     * Downloads the image, turns it into a thumbnail and hands it to ShareManagerService as a
     * WeChat mini-program share.
     */
    @JavascriptInterface
    public void shareWxScene(final String title, final String desc, final String webPageUrl, final String imageUrl, final String wxSceneName, final String wxScenePath, String nickName) {
        if (!onOpenedHost()) return;
        // The file is saved as wxscene_img in a fixed folder on external storage, so each call
        // reuses the same name.
        DLManager.getInstance(context).dlStart("wxscene_img", imageUrl, Environment.getExternalStorageDirectory() + "/fungolive",
                new IDListener() {
                    @Override
                    public void onStart(String fileName, String realUrl, int fileLength) {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFinish(final File file) {
                        // Observable.empty() completes at once, and observeOn delivers that
                        // completion on the main thread, so this Action runs there whatever thread
                        // the listener was called on.
                        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                //调用关闭加载提示框
                                Utils.cancelLoaddingView(loaddingView);
                                Bitmap img = BitmapFactory.decodeFile(file.getPath());
                                // decodeFile gives null when the file is not a decodable image;
                                // the user sees a failure toast and nothing is shared.
                                if (img == null) {
                                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The image is scaled to exactly 300x240 without keeping its
                                // aspect ratio. The full-size bitmap is recycled because only the
                                // thumbnail is used after this.
                                Bitmap thumb = Bitmap.createScaledBitmap(img, 300, 240, true);
                                img.recycle();
                                // When the ARouter route gives no service, nothing is sent and no
                                // message is shown; the loading view was already cancelled above.
                                ShareManagerService shareService = (ShareManagerService) ARouter.getInstance().build(BaseConstants.ARouterPath.ShareouterPath).navigation();
                                if (shareService != null) {
                                    shareService.sendSmallProgram(context, webPageUrl, wxSceneName, title, wxScenePath, desc, thumb);
                                }
                            }
                        }).subscribe();

                    }

                    @Override
                    public void onError(int status, String error) {
                        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                Utils.cancelLoaddingView(loaddingView);
                                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                            }
                        }).subscribe();
                    }

                    @Override
                    public void onStop(int progress) {

                    }

                    @Override
                    public void onPrepare() {
                        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                // The dialog is kept in loaddingView so onFinish or onError can
                                // cancel it.
                                loaddingView = Utils.showLoaddingView(context, "分享数据准备中");
                            }
                        }).subscribe();

                    }
                });
    }

    /**
     * Saves the image as filename + ".JPEG" under DCIM, or under DCIM/Camera on Xiaomi devices,
     * then adds it to the gallery.
     */
    @JavascriptInterface
    public void downLoadImage(final String filename, String imageUrl) {
        if (!onOpenedHost()) return;
        String savePath;
        if (Build.BRAND.equals("Xiaomi")) {
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        // Names that resolve outside savePath are rejected. For "../x", savePath + "../x.JPEG"
        // becomes the canonical path of x.JPEG one level above DCIM, which does not start with the
        // DCIM path.
        if (!isInsideFolder(savePath, new File(savePath, filename + ".JPEG"))) {
            Logger.e("H5保存图片，文件名无效: " + filename);
            return;
        }
        //下载图片
        DLManager.getInstance(context).dlStart(filename + ".JPEG", imageUrl, savePath,
                new IDListener() {
                    @Override
                    public void onStart(String fileName, String realUrl, int fileLength) {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFinish(final File file) {
                        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                Utils.cancelLoaddingView(loaddingView);
                                // The success toast comes before the gallery update, so it still
                                // shows when insertImage or the scan broadcast fails; those
                                // failures are only logged.
                                Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                                String path = file.getPath();
                                try {
                                    // insertImage adds a copy to MediaStore under the title
                                    // filename, and the broadcast asks the media scanner to index
                                    // the saved file.
                                    MediaStore.Images.Media.insertImage(context.getContentResolver(), path, filename, null);
                                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                                } catch (Exception e) {
                                    Logger.e("H5保存图片，更新到相册失败");
                                }
                                Logger.e("小程序下载图片保存的地址： " + path);
                            }
                        }).subscribe();
                    }

                    @Override
                    public void onError(int status, String error) {
                        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                Utils.cancelLoaddingView(loaddingView);
                                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                            }
                        }).subscribe();
                    }

                    @Override
                    public void onStop(int progress) {

                    }

                    @Override
                    public void onPrepare() {
                        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                loaddingView = Utils.showLoaddingView(context, "正在下载图片");
                            }
                        }).subscribe();
                    }
                });
    }

    @JavascriptInterface
    public String pribenixGetId_u() {
        // Returns null instead of the id when the page has left the opened host.
        if (!onOpenedHost()) return null;
        return UserSp.getInstance().getEntity()._u;
    }

    @JavascriptInterface
    public String cgiGET() {
        return null;
    }

    @JavascriptInterface
    public String cgiPOST() {
        return null;
    }

    @JavascriptInterface
    public String getUserInfo() {
        if (!onOpenedHost()) return null;
        return MMKVUtils.getInstance().getString(UserSp.MMKV_KEY_UserInfo);
    }

    /**
     * Returns null off the opened host; otherwise it returns a Gson JSON object of VIP flag, user
     * ids, oaid and a time signature.
     */
    @JavascriptInterface
    public String getAppInfo() {
        if (!onOpenedHost()) return null;
        HashMap<String, String> map = new HashMap<>();
        String isVip = SPUtils.getInstance().getString(BaseConstants.SP_IsVip);
        // An empty stored VIP value is reported as "N", so the key is always present.
        map.put("isVip", TextUtils.isEmpty(isVip) ? "N" : isVip);
        String liveUid = UserSp.getInstance().getEntity().getXiaoaiInfo().uid;
        // liveUid is left out of the JSON when empty; uid, _u and oaid are always written, even
        // when null.
        if (!TextUtils.isEmpty(liveUid)) map.put("liveUid", liveUid);
        map.put("uid", UserSp.getInstance().getEntity().serial_id);
        map.put("_u", UserSp.getInstance().getEntity()._u);
        map.put("oaid", SPUtils.getInstance().getString(BaseConstants.SP_MiitId));
        // nwtime and sign come from the same time value, so the page receives a matching pair.
        int time = SignUtils.getCurrentTime();
        String sign = SignUtils.getTimeSign("fungolive", time);
        map.put("nwtime", time + "");
        map.put("sign", sign);
        return gson.toJson(map);
    }

    @JavascriptInterface
    public String getClientCookie() {
        return "";
    }

    @JavascriptInterface
    public String pribenixGetId() {
        if (!onOpenedHost()) return null;
        return UserSp.getInstance().getEntity().serial_id;
    }

    /**
     * Has no opened-host check, unlike jumpApp.
     */
    @JavascriptInterface
    public boolean isInstalledApp(final String packageName) {
        return CommonCache.checkIsInstall(packageName);
    }

    @JavascriptInterface
    public void jumpApp(final String packageName) {
        if (!onOpenedHost()) return;
        try {
            // getLaunchIntentForPackage gives null for a package that cannot be launched, and
            // startActivity then throws. That exception, like any other here, is swallowed with no
            // message.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception err) {
        }
    }

    @JavascriptInterface
    public String getLocation() {
        // Always returns fastjson of 0,0, i.e. {"latitude":"0.0","longitude":"0.0"}.
        return JSON.toJSONString(new JsLocationBean(0, 0));
    }

    @JavascriptInterface
    public void gotoPlayer(int tvId) {
        // Only tv_id carries data; the other fields get empty strings, and tags gets an empty JSON
        // array.
        EPGItem item = new EPGItem();
        item.setTitle("");
        item.setTv_id(tvId);
        item.setTvName("");
        item.setBackUrl("");
        item.setTags("[]");
        try {
            // Opens the live player through ARouter in EPG play mode, passing the item as a
            // Serializable extra.
            ARouter.getInstance().build("/feature_player_live/EvvovoLivePlayerActivity").withSerializable("mEpgItem", item).withInt("mPlayType", PlayerBundleData.Player_Type_Epg).navigation();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openWxScene(String appId, String userName) {
        // No opened-host check; when the share service route gives null, the call does nothing.
        ShareManagerService shareService = (ShareManagerService) ARouter.getInstance().build(BaseConstants.ARouterPath.ShareouterPath).navigation();
        if (shareService != null) {
            shareService.openWxScene(context, appId, userName);
        }
    }


    @JavascriptInterface
    public void openOutWebView(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                Logger.e("url == null");
                return;
            }
            // Only URLs starting with "http", which includes "https", go to an outside app through
            // ACTION_VIEW; other schemes are ignored without logging.
            if (url.startsWith("http") || url.startsWith("https")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets the outside viewer start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openWebView(String url, String title) {
        try {
            // Opens the in-app web screen with sharing hidden and a fixed from tag naming the H5
            // call.
            ARouter.getInstance().build("/feature_base/ReadH5Activity")
                    .withString("title", title).withString("url", url)
                    .withBoolean("isShowShare", false)
                    .withString("from", "H5接口调用")
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String getVersion() {
        return Utils.getVersionNameTiny();
    }

    @JavascriptInterface
    public String getDeviceId() {
        return PribenixUtils.getDeviceId();
    }

    /**
     * Returns true only when the active network's type is WIFI; a null context, no active network
     * or any exception gives false.
     */
    @JavascriptInterface
    public boolean getWifiStatus() throws Exception {
        try {
            if (context == null) {
                return false;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @JavascriptInterface
    public String getPlatform() {
        return "android";
    }

    @JavascriptInterface
    public String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public String getDeviceModel() throws Exception {
        return Utils.getDeviceModel();
    }

    @JavascriptInterface
    public String getPackageName() {
        // Returns "" when context is null or the package lookup fails.
        try {
            if (context == null) {
                return "";
            }
            return context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @JavascriptInterface
    public String getIPAddress() throws Exception {
        // The true argument asks utilcode for an IPv4 address.
        return NetworkUtils.getIPAddress(true);
    }


    private void showLoginDialog() {
    }

    /**
     * Compares canonical paths, so ".." and links are resolved before the check; any IOException
     * counts as outside. Adding the separator to the base keeps a sibling such as
     * /sdcard/DCIMx/a.JPEG from matching /sdcard/DCIM, and the folder itself never matches.
     */
    private static boolean isInsideFolder(String folder, File file) {
        try {
            String basePath = new File(folder).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
