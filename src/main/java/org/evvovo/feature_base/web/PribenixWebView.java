/*
 * A WebView subclass that shows in-app web pages and lets their JavaScript call native features.
 * The constructor applies the settings and registers two script bridges. It also installs a
 * WebViewClient that sends custom and external URL schemes out of the view, a chrome client that
 * drives a thin progress bar and the file choosers, and a download listener. The overridden
 * loadUrl and onPageStarted record page hosts, so isOnOpenedHost can decide whether the ID,
 * app-launch and download bridge calls are answered. File-chooser callbacks wait in fields until
 * onActivityResult answers them, so the hosting activity has to pass its results on to this view.
 */
package org.evvovo.feature_base.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.IDListener;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.io.File;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.arouter.ShareManagerService;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.R;
import org.evvovo.feature_base.activity.SchemeActivity;
import org.evvovo.feature_base.arouter.ShareManager;
import org.evvovo.feature_player_live.bean.PlayerBundleData;

public class PribenixWebView extends WebView {
    /**
     * Appended to the app's files directory in settingsForWebView to form a cache path.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";

    private Context context;
    private ProgressBar progressbar;
    /**
     * Serial id of the signed-in user. It is read once in the constructor, so pribenixGetId
     * returns the value as it was when this view was built.
     */
    private String uid;
    /**
     * The host of the page that the app opened in this view, and of the page shown now. The user's
     * ids, app launches and downloads are answered only while the two are the same, not to a site
     * that a page has navigated to.
     */
    private volatile String openedHost, pageHost;

    /**
     * Loading dialog for the bridge-started image downloads. Each download's onPrepare stores the
     * dialog here, and onFinish or onError cancels whatever dialog the field holds at that moment.
     */
    private Dialog loaddingView;

    public PribenixWebView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // A horizontal bar placed as a child at (0,0), full width and 10 px high. onScrollChanged
        // moves it so it stays at the top of the visible area.
        progressbar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        AbsoluteLayout.LayoutParams loadingParams = new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 0);
        progressbar.setLayoutParams(loadingParams);
        addView(progressbar);

        uid = UserSp.getInstance().getEntity().serial_id;

        // 初始化webview
        settingsForWebView();
        // Pages reach the inner bridge as window.client. Its methods run on a WebView background
        // thread rather than the UI thread, which is why the share methods post their work with
        // runOnUiThread.
        addJavascriptInterface(new JavaScriptinterface(), "client");
        // JsHost is built with the context cast to Activity. If the context is not an Activity,
        // the cast throws, the trace is printed and no JSHost bridge exists for the page.
        try {
            JsHost jsHost = new JsHost((Activity) getContext());
            jsHost.page = this;
            addJavascriptInterface(jsHost, "JSHost");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page that starts loading, including one reached by a link, updates
                // pageHost. isOnOpenedHost turns false once the page is on a different host from
                // the one given to loadUrl.
                pageHost = Uri.parse(url).getHost();
            }

            // Returning true stops the WebView from loading the URL itself; returning false lets
            // it load normally. App-scheme URLs go to SchemeActivity. URLs with the one video-site
            // prefix, or any scheme CommonCache accepts, go to the system. loveshow: URLs are
            // dropped.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // fungo协议交给SchemeActivity处理
                if (url.startsWith("evvovo://")) {
                    SchemeActivity.start(context, Uri.parse(url));
                    return true;
                } else if (url.startsWith("http://v.youku.com")
                        || CommonCache.checkSchemes(url)) {
                    // 交给系统打开外部链接
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        // Starting an activity from a context that is not an Activity requires
                        // NEW_TASK. Any failure, such as no app handling the URL, is only logged.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                    return true;
                } else if (url.startsWith("loveshow:")) {
                    return true;
                }
                return false;
            }
        });

        // The chrome client shares this view's progress bar, so loading progress appears in the
        // bar added above.
        setWebChromeClient(new MyWebChromeClient(getProgressBar()));

        // HTML5我们需要设置一个DownloadListener对象
        setDownloadListener(new WebViewDownLoadListener(context));
    }

    @Override
    public void loadUrl(String url) {
        // A javascript: URL runs script in the current page, so it must not reset the hosts. Any
        // other URL sets both hosts. Example: loadUrl on host A sets openedHost and pageHost to A;
        // if the page then navigates to host B, onPageStarted sets pageHost to B and
        // isOnOpenedHost returns false.
        if (url != null && !url.startsWith("javascript:")) {
            openedHost = pageHost = Uri.parse(url).getHost();
        }
        super.loadUrl(url);
    }

    boolean isOnOpenedHost() {
        // Before any loadUrl, or for a URL with no host, openedHost is null, so this returns
        // false.
        return openedHost != null && openedHost.equals(pageHost);
    }

    private void settingsForWebView() {
        // Wide viewport together with overview mode scales pages to fit the screen width.
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setUseWideViewPort(true);

        // DOM storage and the database API let pages keep their own local data.
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        String cacheDirPath = context.getFilesDir().getAbsolutePath()
                + APP_CACAHE_DIRNAME;

        // Compatibility mode lets the WebView decide which insecure subresources an HTTPS page may
        // still load.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    }

    /**
     * Opens a chooser for any file type. An earlier pending callback is first answered with null,
     * so the page does not wait forever on a replaced request.
     */
    protected void openFileInput(ValueCallback<Uri> fileUploadCallbackFirst,
                                 ValueCallback<Uri[]> fileUploadCallbackSecond) {
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst.onReceiveValue(null);
        }
        mFileUploadCallbackFirst = fileUploadCallbackFirst;

        if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond.onReceiveValue(null);
        }
        mFileUploadCallbackSecond = fileUploadCallbackSecond;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        // Only an Activity can start a chooser for a result. With any other context no chooser
        // opens, and the new callbacks stay stored until a later call replaces them.
        if (context instanceof Activity)
            ((Activity) context)
                    .startActivityForResult(Intent.createChooser(i, "选择图片"),
                            REQ_CHOOSE_FILE);
    }

    /**
     * Fills each blank argument with a default: a fixed download page for the URL, and the server
     * share config for the image, title and description. It then opens the share dialog. Any
     * exception, including a context that is not an Activity, ends in a toast.
     */
    public void getShare(String title, String imgUrl, String descr, String url,
                         String platform, String jsCallback) {
        try {
            //  如果没有设置分享url 则为fungotv下载页
            if (StringUtils.isBlank(url)) {
                url = "http://a.app.qq.com/o/simple.jsp?pkgname=org.evvovo.fungolive&g_f=991653";
            }
            if (StringUtils.isBlank(imgUrl)) {
                imgUrl = ServerConfigForSocialShare.getConfig().getSocial_share_img_url();
            }
            if (StringUtils.isBlank(title)) {
                title = ServerConfigForSocialShare.getConfig().getSocial_share_title();
            }
            if (StringUtils.isBlank(descr)) {
                descr = ServerConfigForSocialShare.getConfig().getSocial_share_new();
            }
            new ShareManager.ShareBuilder((Activity) context, url, title)
                    .setImageUrl(imgUrl)
                    .setShareContent(descr)
                    .setGainYb(false, 0)
                    .setShareStatistics(true, "today_click_share")
                    .build().showShareDailog();
            AnalyticsCore.getInstance().onEvent(context, "share_in_browser", title);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "分享异常", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Maps a page-supplied target name to a share-platform key. circle becomes weixincircle and
     * qzone becomes qqzone; weixin and qq pass through. Any other value, null included, falls back
     * to weixin.
     */
    private String getSharePlatform(String toInstanceName) {
        String result = "weixin";
        if ("circle".equals(toInstanceName)) {
            result = "weixincircle";
        } else if ("weixin".equals(toInstanceName)) {
            result = "weixin";
        } else if ("qq".equals(toInstanceName)) {
            result = "qq";
        } else if ("qzone".equals(toInstanceName)) {
            result = "qqzone";
        }
        return result;
    }

    /**
     * Maps the same target names to analytics event names. Unknown names give none.
     */
    private String getStatType(String toInstanceName) {
        String result = "";
        if ("circle".equals(toInstanceName)) {
            result = "webview_js_share_circle";
        } else if ("weixin".equals(toInstanceName)) {
            result = "webview_js_share_weixin";
        } else if ("qq".equals(toInstanceName)) {
            result = "webview_js_share_qq";
        } else if ("qzone".equals(toInstanceName)) {
            result = "webview_js_share_qzone";
        } else {
            result = "none";
        }
        return result;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // l and t are the current scroll offsets. Copying them into the bar's absolute position
        // keeps it pinned to the top of the screen: after scrolling down 500 px, the bar sits at
        // y=500.
        AbsoluteLayout.LayoutParams loadingParams = (AbsoluteLayout.LayoutParams) progressbar
                .getLayoutParams();
        loadingParams.x = l;
        loadingParams.y = t;
        progressbar.setLayoutParams(loadingParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * @return the progressbar
     */
    public ProgressBar getProgressBar() {
        return progressbar;
    }

    /**
     * Must be called by the hosting activity with its own result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST_CODE is the code that openFileChooseProcess starts the image
                // chooser with.
                case CHOOSE_REQUEST_CODE:
                    try {
                        if (uploadFile != null) {
                            Uri result = null;
                            // With no data the single callback gets null, while the array callback
                            // gets a one-element array holding null.
                            if (data != null && resultCode == Activity.RESULT_OK) {
                                result = data.getData();
                            }
                            uploadFile.onReceiveValue(result);
                            // Each callback is cleared after its answer, so it is answered only
                            // once.
                            uploadFile = null;

                        }
                        if (uploadFiles != null) {
                            Uri result = null;

                            if (data != null && resultCode == Activity.RESULT_OK) {
                                result = data.getData();
                            }
                            uploadFiles.onReceiveValue(new Uri[]{result});
                            uploadFiles = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "获取相册异常",
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                case 2:
                    try {
                        if (UserSp.getInstance().getEntity().isUserAccountLogin) {
                            // Goes through the overridden loadUrl, so openedHost and pageHost are
                            // reset to the host of the original URL.
                            loadUrl(getOriginalUrl());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "获取相册异常",
                                Toast.LENGTH_LONG).show();
                    }
                    break;

                default:
                    break;
            }
        } else {
            try {// "用户取消了选择！"Canceled by user
                // Only a result code of 0 (Activity.RESULT_CANCELED) answers the pending callbacks
                // with null.
                if (resultCode == 0) {
                    if (uploadFile != null) {
                        uploadFile.onReceiveValue(null);
                        uploadFile = null;
                    }

                    if (uploadFiles != null) {
                        uploadFiles.onReceiveValue(null);
                        uploadFiles = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "获取相册异常",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 游兔客户端
     */
    class JavaScriptinterface {
        /**
         * 客户端分享
         */
        @JavascriptInterface
        public void share(final String title, final String imgUrl,
                          final String descr, final String url,
                          final String platform, final String js_callback) {
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    // Runs on the UI thread because the share dialog and toasts need it.
                    getShare(title, imgUrl, descr, url, platform, js_callback);
                    AnalyticsCore.getInstance().onEvent(context, "full_screen_webview_share", platform + " : " + url);
                }
            });

        }

        @JavascriptInterface
        public boolean isWifi() {
            // Reports whether Wi-Fi is the active network, which a page can query before a large
            // load.
            return Utils.isWifiActive(context);
        }

        @JavascriptInterface
        public String getClientCookie() {
                return null;
        }


        @JavascriptInterface
        public String getLocation() {
                return "";
        }

        @JavascriptInterface
        public String getAppName(int i) {
            return getResources().getString(R.string.app_name);
        }

        @JavascriptInterface
        public void gotoPlayer(int channelId) {
            // Only the channel id carries data; the title, names, back URL and tags are filled
            // with empty values before the player route is opened.
            EPGItem epgItem = new EPGItem();
            epgItem.setTitle("");
            epgItem.setTv_id(channelId);
            epgItem.setTvName("");
            epgItem.setBackUrl("");
            epgItem.setTags("[]");
            try {
                ARouter.getInstance().build("/feature_player_live/EvvovoLivePlayerActivity")
                        .withSerializable("mEpgItem",epgItem)
                        .withInt("mPlayType",PlayerBundleData.Player_Type_Epg)
                        .navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void exitActivity() {
            //网页关闭,结束当前
            ((Activity) context).finish();

        }

        @JavascriptInterface
        public String pribenixGetId() {
            // The user id is handed out only while the page is still on the host this view opened;
            // on any other host the page gets null.
            return isOnOpenedHost() ? uid : null;
        }

        @JavascriptInterface
        public boolean isInstalledApp(String appKey) {
            // Not limited by host: any page can ask whether a given app key is installed.
            return CommonCache.checkIsInstall(appKey);
        }

        @JavascriptInterface
        public void jumpApp(String packageName) {
            // Pages on a different host cannot launch apps. getLaunchIntentForPackage returns null
            // for a package with no launch activity, and the exception that follows is swallowed.
            if (!isOnOpenedHost()) return;
            try {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }

        /**
         * 分享图片到指定平台
         */
        @JavascriptInterface
        public void shareImg(String imgUrl, String json_callback, String toInstanceName, String js_callback) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    AnalyticsCore.getInstance().onEvent(context, "webview_share_img", toInstanceName + " : " + imgUrl);

                    // The page's target name is turned into a platform key, and the share listener
                    // later runs the page's js_callback through JsShareCallback.
                    String sharePlatform = getSharePlatform(toInstanceName);
                        /**
                     * 回调接口,客户端自己实现分享回调后执行网页js代码
                     */
                    JsShareCallback callBack = new JsShareCallback(PribenixWebView.this, js_callback);

                    new ShareManager.ShareBuilder(context, "", "")
                            .setShareImg(imgUrl)
                            .setShareListener(callBack).build().normalShare(sharePlatform);
                }
            });

        }

        /**
         * 微信小程序转发
         */
        @JavascriptInterface
        public void shareWxScene(final String title, String desc, final String webpageUrl, String imageUrl, String scene, final String path, String appId) {
            // Allowed only on the opened host. The image is downloaded first, then scaled and
            // handed to the share service as the mini-program thumbnail.
            if (!isOnOpenedHost()) return;
            // Saved under the fixed name wxscene_img in a folder on external storage, so each new
            // share reuses that same file name.
            DLManager.getInstance(context).dlStart("wxscene_img", imageUrl, Environment.getExternalStorageDirectory() + "/" + "fungolive", new IDListener() {
                @Override
                public void onPrepare() {
                    // Empty observable observed on the main thread: doOnComplete runs the action
                    // there, moving dialog work off the downloader's callback thread.
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    loaddingView = Utils.showLoaddingView(context, "分享数据准备中");
                                }
                            })
                            .subscribe();
                }

                @Override
                public void onStart(String fileName, String realUrl, int fileLength) {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onStop(int progress) {

                }

                @Override
                public void onFinish(final File file) {
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    Utils.cancelLoaddingView(loaddingView);
                                    /**
                                     * 压缩图片
                                     */
                                            Bitmap bm = null;
                                            // A file that does not decode as an image gives null,
                                            // which ends the share with a toast.
                                            bm = BitmapFactory.decodeFile(file.getPath());
                                            if (bm == null) {
                                                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            // Fixed 300x240 thumbnail. createScaledBitmap may
                                            // return the source itself when the size already
                                            // matches, so the source is recycled only when it is a
                                            // different object.
                                            Bitmap scaled = Bitmap.createScaledBitmap(bm, 300, 240, true);
                                            if (scaled != bm) {
                                                bm.recycle();
                                            }

                                    // The share service is looked up by route; if nothing answers,
                                    // the scaled image is not sent.
                                    ShareManagerService shareManagerService = (ShareManagerService) ARouter.getInstance()
                                            .build(BaseConstants.ARouterPath.ShareouterPath)
                                            .navigation();

                                    if (shareManagerService != null) {
                                        shareManagerService.sendSmallProgram(context,webpageUrl,scene,title,path,desc,scaled);
                                    }
                                }
                            })
                            .subscribe();

                }

                @Override
                public void onError(int code, String errorInfo) {
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    Utils.cancelLoaddingView(loaddingView);
                                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .subscribe();
                }
            });

        }
        /**
         * 打开微信小程序
         *
         * @param web_id 原始id
         * @param path   路径拼接
         */
        @JavascriptInterface
        public void openWxScene(String web_id, String path) {
            // Opens a mini-program by its raw id and path through the routed share service. The
            // call is skipped when no service is found.
            ShareManagerService shareManagerService = (ShareManagerService) ARouter.getInstance()
                    .build(BaseConstants.ARouterPath.ShareouterPath)
                    .navigation();

            if (shareManagerService != null) {
                shareManagerService.openWxScene(context,web_id,path);
            }

        }

        /**
         * 保存图片到相册
         *
         * @param imageName 图片名
         * @param imageUrl  图片路径
         */
        @JavascriptInterface
        public void downLoadImage(final String imageName, final String imageUrl) {
            // Allowed only on the opened host. The target folder depends on the device brand: one
            // brand string selects DCIM/Camera, and every other brand uses DCIM directly.
            if (!isOnOpenedHost()) return;
            String downloadPath = "";
                String brand = android.os.Build.BRAND;
                if (brand.equals("Xiaomi")) {
                    downloadPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
                } else {
                    downloadPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
                }

            // The page-given name is cut to its base name before .JPEG is added. A null name
            // becomes the file null.JPEG.
            DLManager.getInstance(context).dlStart(baseNameOf(imageName) + ".JPEG", imageUrl, downloadPath, new IDListener() {
                @Override
                public void onPrepare() {
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    loaddingView = Utils.showLoaddingView(context, "正在下载图片");
                                }
                            })
                            .subscribe();
                }

                @Override
                public void onStart(String fileName, String realUrl, int fileLength) {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onStop(int progress) {

                }

                @Override
                public void onFinish(final File file) {
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    Utils.cancelLoaddingView(loaddingView);
                                    // The success toast is shown before the gallery insert is
                                    // tried; an insert failure is only logged.
                                    Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                                    String downloadImagePath = file.getPath();
                                    try {
                                        // insertImage copies the saved file into the media store
                                        // under the page-given title.
                                        MediaStore.Images.Media.insertImage(context.getContentResolver(), downloadImagePath, imageName, null);
                                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageName)));
                                    } catch (Exception e) {
                                        Logger.e("H5保存图片，更新到相册失败");
                                    }
                                    Logger.e("小程序下载图片保存的地址： " + downloadImagePath);
                                }
                            })
                            .subscribe();

                }

                @Override
                public void onError(int code, String errorInfo) {
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    Utils.cancelLoaddingView(loaddingView);
                                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .subscribe();
                }
            });

        }
    }

    /**
     * File.getName keeps only the part after the last separator, so a name like ../x/pic becomes
     * pic and the file stays in the chosen folder. Null stays null.
     */
    private static String baseNameOf(String name) {
        return name == null ? null : new File(name).getName();
    }

    public void onResume() {
        super.onResume();

    }

    public void onPause() {
        super.onPause();
    }

    public void destroy() {
        // Hides the view and resets the pause flag before the WebView releases its resources.
        getSettings().setBuiltInZoomControls(true);

        setVisibility(View.GONE);
        isOnPause = false;
        super.destroy();
    }

    /**
     * Drives the shared progress bar, refuses every permission request from the page, and starts
     * the file choosers.
     */
    public class MyWebChromeClient extends WebChromeClient {
        ProgressBar progressbar;

        public MyWebChromeClient(ProgressBar progressbar) {
            this.progressbar = progressbar;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Every request from web content for device resources such as the camera or microphone
            // is refused.
            request.deny();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at 100 and shown again for any lower value, so a new page load
            // brings it back.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        // openFileChooser
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // These overloads carry no @Override. Each passes on to the three-argument form, which
            // hands only the single-Uri callback to openFileInput.
            openFileChooser(uploadMsg, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            openFileInput(uploadMsg, null);
        }

        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that this client will answer filePathCallback. The
            // page's chooser parameters are ignored and an image-only chooser opens.
            uploadFiles = filePathCallback;
            openFileChooseProcess();
            return true;
        }

        /**
         * 打开文件选择器，需要的话加以修改添加透传参数
         */
        private void openFileChooseProcess() {
            try {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");

                // Without an Activity no result can come back, so only a toast is shown and
                // uploadFiles stays set.
                if (context instanceof Activity)
                    ((Activity) context).startActivityForResult(
                            Intent.createChooser(i, "Choose"),
                            CHOOSE_REQUEST_CODE);
                else
                    Toast.makeText(context, "打开失败,请检查参数 context", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "打开失败,请检查参数", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Callbacks stored by openFileInput; a new request answers the previous ones with null.
     */
    public ValueCallback<Uri> mFileUploadCallbackFirst;
    public ValueCallback<Uri[]> mFileUploadCallbackSecond;
    /**
     * Request code that openFileInput starts its chooser with.
     */
    public static final int REQ_CHOOSE_FILE = 51426;

    public final static int REQ_CODE_PAYMENT = 11;

    /**
     * Callbacks answered by onActivityResult for CHOOSE_REQUEST_CODE; each is cleared after its
     * answer.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;
    private static final int CHOOSE_REQUEST_CODE = 0x00009001;

    private boolean isOnPause = false;

}
