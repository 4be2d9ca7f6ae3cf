/*
 * Models a navigation entry read from JSON as a typ code plus seven generic info strings, and
 * turns a click on such an entry into an action. The static onClick switches on typ and reads the
 * info fields as arguments whose meaning depends on the case: a URL, a URI, a channel id, a class
 * name, or a title, description, app name, package and activity. Depending on the case it opens a
 * view intent, starts an in-app page or the live player, launches an installed app, or shows a
 * YesOrNoDialog that leads to a download. Any typ not listed only shows a toast.
 */
package org.evvovo.feature_base.bean;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.R;
import org.evvovo.feature_base.activity.ReadH5Activity;
import org.evvovo.feature_base.activity.SchemeActivity;
import org.evvovo.feature_base.dialog.YesOrNoDialog;
import org.evvovo.feature_base.web.ServerConfigForShareGift;
import org.evvovo.feature_player_live.bean.PlayerBundleData;
import org.json.JSONObject;

import timber.log.Timber;

public class NavigationItem implements MultiItemEntity {

    /**
     * typ picks the branch in onClick, and that branch decides how each info field below is read.
     */
    private String typ;
    private String info1;
    private String info2;
    private String info3;
    private String info4;
    private String info5;
    private String info6;
    private String info7;

    /**
     * These fields are set only through their setters, because neither constructor fills them.
     */
    private String url;
    private String channel;
    private String position;
    private String start_time;
    private String end_time;
    private String start_t;
    private String end_t;
    private String index;
    private String ptype;
    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getInfo5() {
        return info5;
    }

    public void setInfo5(String info5) {
        this.info5 = info5;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getInfo7() {
        return info7;
    }

    public void setInfo7(String info7) {
        this.info7 = info7;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfo4() {
        return info4;
    }

    public void setInfo4(String info4) {
        this.info4 = info4;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getInfo6() {
        return info6;
    }

    public void setInfo6(String info6) {
        this.info6 = info6;
    }

    public String getEnd_t() {
        return end_t;
    }

    public void setEnd_t(String end_t) {
        this.end_t = end_t;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getStart_t() {
        return start_t;
    }

    public void setStart_t(String start_t) {
        this.start_t = start_t;
    }

    /**
     * Public and filled by neither constructor, so it stays null unless assigned directly.
     */
    public NavigationBlockItem block_conf;

    /**
     * Reads only typ and info1 to info7, passing null as the fallback, so any of them can be null
     * when the JSON lacks the key.
     */
    public NavigationItem(JSONObject jsonObject) {
        typ = JSONUtils.getString(jsonObject, "typ", null);
        info1 = JSONUtils.getString(jsonObject, "info1", null);
        info2 = JSONUtils.getString(jsonObject, "info2", null);
        info3 = JSONUtils.getString(jsonObject, "info3", null);
        info4 = JSONUtils.getString(jsonObject, "info4", null);
        info5 = JSONUtils.getString(jsonObject, "info5", null);
        info6 = JSONUtils.getString(jsonObject, "info6", null);
        info7 = JSONUtils.getString(jsonObject, "info7", null);


    }

    /**
     * Fills the same eight fields as the JSON constructor, taking them directly from the
     * arguments.
     */
    public NavigationItem(String typ, String id, String info1, String info2, String info3, String info4, String info5, String info6, String info7) {
        this.typ = typ;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
        this.info5 = info5;
        this.info6 = info6;
        this.info7 = info7;
    }

    @Override
    public int getItemType() {
        // Every instance reports the constant item type 4, unless a subclass overrides this
        // method.
        return 4;
    }

    /**
     * 按条目的 typ 执行对应的点击跳转
     *
     * @param context
     * @param navigationItem
     */

    public static void onClick(Context context, NavigationItem navigationItem) {
        // A null item is ignored. The switch then matches typ against decimal code strings such as
        // "2" or "33".
        if (navigationItem == null)
            return;
        switch (navigationItem.getTyp()) {
            case "2":
                // Only an info1 that starts with "http" is opened; any other value does nothing.
                // The intent is started from the application context, which Android requires to
                // carry FLAG_ACTIVITY_NEW_TASK, and any exception is printed and swallowed.
                if (navigationItem.getInfo1().startsWith("http")) {
                    try {
                        Uri uri = Uri.parse(navigationItem.getInfo1());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppCore.getApplication().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "3":
                String info = navigationItem.getInfo1();
                // info1 is parsed as a URI and viewed through the caller's context, followed by a
                // toast. If no installed activity can handle the URI, the
                // ActivityNotFoundException is caught and a dialog offering a plugin download is
                // shown instead.
                if (info != null && context != null) {
                    try {
                        Uri uri = Uri.parse(info);
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        Toast.makeText(context, "跳转中...", Toast.LENGTH_LONG).show();
                    } catch (ActivityNotFoundException e) {
                        YesOrNoDialog dialog = new YesOrNoDialog(context, false, new YesOrNoDialog.OnClickListener() {
                            @Override
                            public void onSure() {
                                String url = "";
                                String name = "";
                                // The confirm button maps two known URI prefixes to a fixed
                                // download URL and display name. Any other prefix leaves url as
                                // the empty string, so the check below shows a "no download
                                // address" toast and returns without downloading.
                                if (info.startsWith("tenvideo2")) {
                                    url = "http://mcgi.v.qq.com/commdatav2?cmd=4&confid=848&platform=aphone";
                                    name = "腾讯视频";
                                } else if (info.startsWith("youku")) {
                                    url = "http://down2.uc.cn/youku/down.php?spm=a2hmb.20008760.m_221044.5~5~5~5~5~5~P~A&pub=ab235fdcb823d83f";
                                    name = "优酷";
                                }
                                if ("".equals(url)) {
                                    Toast.makeText(context, "没有找到对应的下载地址", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Utils.downApkWithouDowning(url, name);
                                Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.setmTitle("温馨提示");
                        dialog.setmContent("该频道首次观看需要安装插件,请点击确定下载并安装");
                        dialog.setmCancleContent("取消");
                        dialog.setmSureContent("确定");
                        dialog.showDialog();
                    }
                } else {
                    // A null info1 or a null context only logs an error, and no action or dialog
                    // follows.
                    Timber.e("info == null");
                }
                break;

            case "4":
                String title = navigationItem.getInfo1();
                String info3 = navigationItem.getInfo3();
                // If info1 is blank, the dialog title is built from the app_name resource. If
                // info3 is blank, the content is built the same way with fixed wording.
                String info_title = StringUtils.isBlank(title) ? String.format("分享给好友,享受%s福利", context.getString(R.string.app_name)) : title;
                String cotent = StringUtils.isBlank(info3) ? String.format("把%s分享给更多好友，即可领奖品、送彩票、送%s^_^", context.getString(R.string.app_name), "金币") : info3;
                final YesOrNoDialog gift_dialog = new YesOrNoDialog(context, false, new YesOrNoDialog.OnClickListener() {
                    @Override
                    public void onSure() {
                        ServerConfigForShareGift.getConfig().getShare_gift_title();
                        ServerConfigForShareGift.getConfig().getShare_gift_content();
                        ServerConfigForShareGift.getConfig().getShare_gift_img_url();
                        ServerConfigForShareGift.getConfig().getShare_gift_url();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                gift_dialog.setmTitle(info_title);
                gift_dialog.setmContent(cotent);
                gift_dialog.setmCancleContent("我的" + "金币");
                gift_dialog.setmSureContent("马上分享");
                gift_dialog.showDialog();
                break;

            case "9":
                // info1 is read as the channel id and info2 as the name, which fills both title
                // and tvName; for example, info1 "123" gives tv_id 123. parseInt runs outside the
                // try, so a non-numeric info1 throws to the caller before any navigation.
                String tvId = navigationItem.getInfo1();
                String tvName = navigationItem.getInfo2();
                EPGItem epgItem = new EPGItem();
                epgItem.setTitle(tvName);
                epgItem.setTv_id(Integer.parseInt(tvId));
                epgItem.setTvName(tvName);
                epgItem.setBackUrl("");
                epgItem.setTags("[影视]");
                try {
                    // Routes to the live player with the built EPGItem and the EPG play type.
                    // Routing errors are printed and ignored.
                    ARouter.getInstance().build("/feature_player_live/EvvovoLivePlayerActivity")
                            .withSerializable("mEpgItem", epgItem)
                            .withInt("mPlayType", PlayerBundleData.Player_Type_Epg)
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "13":
                String url = navigationItem.getInfo1();
                String is_show_download = navigationItem.getInfo4();
                // The download flag is true only when info4 is exactly "1"; null or any other text
                // gives false. info3 goes in as the first argument and info1 as the URL.
                boolean b_show_download = "1".equals(is_show_download);
                ReadH5Activity.start(navigationItem.getInfo3(), url, b_show_download, "");
                break;

            case "14":
                // url, title and name were declared in earlier case labels, and a switch shares
                // one scope, so here they are only assigned. Each case must assign them before
                // reading them.
                url = navigationItem.getInfo1();
                title = navigationItem.getInfo3();
                String desc = navigationItem.getInfo4();
                String name = navigationItem.getInfo5();
                String package_name = navigationItem.getInfo6();
                String activity_name = navigationItem.getInfo7();
                //检查是否install
                if (CommonCache.checkIsInstall(package_name)) {
                    Utils.jumpApp(context, package_name, activity_name);
                } else {
                    // The anonymous listener can capture only effectively final locals. url and
                    // name are reassigned across cases, so they are copied into finals first.
                    final String finalUrl = url;
                    final String finalName = name;
                    YesOrNoDialog dialog = new YesOrNoDialog(context, false, new YesOrNoDialog.OnClickListener() {
                        @Override
                        public void onSure() {
                            Utils.downApkWithouDowning(finalUrl, finalName);
                            Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            AnalyticsCore.getInstance().onEvent(context, "main_nav_download_cancel");
                        }
                    });
                    dialog.setmTitle(title);
                    dialog.setmContent(desc);
                    dialog.setmCancleContent("暂时不用");
                    dialog.setmSureContent("马上下载");
                    dialog.showDialog();
                }
                break;
            case "18":
                // Reads its fields like typ 14 but shows fixed dialog text. It has no title or
                // description to read.
                url = navigationItem.getInfo1();
                name = navigationItem.getInfo5();
                package_name = navigationItem.getInfo6();
                activity_name = navigationItem.getInfo7();
                //检查是否install
                if (CommonCache.checkIsInstall(package_name)) {
                    Utils.jumpApp(context, package_name, activity_name);
                } else {
                    final String finalUrl = url;
                    final String finalName = name;
                    String channel = Utils.getChannel();
                    // The confirmation dialog appears only when the server's ad_click_dialog is
                    // not blank and contains the channel as a substring. Otherwise the download
                    // starts at once. For example, with "a,b" the channel "b" gets the dialog and
                    // "c" downloads directly, and because this is a substring test "a," would
                    // match too.
                    if (!StringUtils.isBlank(CommonCache.serverConfig.ad_click_dialog) && CommonCache.serverConfig.ad_click_dialog.contains(channel)) {
                        YesOrNoDialog dialog = new YesOrNoDialog(context, false, new YesOrNoDialog.OnClickListener() {
                            @Override
                            public void onSure() {
                                Utils.downApkWithouDowning(finalUrl, finalName);
                                Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {
                                AnalyticsCore.getInstance().onEvent(context, "main_nav_download_cancel");
                            }
                        });
                        dialog.setmTitle("确认下载");
                        dialog.setmContent("是否马上下载该应用？");
                        dialog.setmCancleContent("暂时不用");
                        dialog.setmSureContent("马上下载");
                        dialog.showDialog();
                    } else {
                        Utils.downApkWithouDowning(finalUrl, finalName);
                        Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case "23":
                String info1 = navigationItem.getInfo1();
                try {
                    // info1 must be a fully qualified activity class name, which is loaded by
                    // reflection. A missing class or a failed start is printed and ignored.
                    Intent intent = new Intent(context, Class.forName(info1));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "33":
                // A null or empty info1 does nothing. Otherwise it is parsed as a URI and handed
                // to SchemeActivity, and any exception is printed.
                if(!TextUtils.isEmpty(navigationItem.getInfo1())){
                    try {
                        SchemeActivity.start(context, Uri.parse(navigationItem.getInfo1()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Any typ not listed, including new codes, only shows a placeholder toast.
                ToastUtils.show("敬请期待");
                break;
        }
    }
}
