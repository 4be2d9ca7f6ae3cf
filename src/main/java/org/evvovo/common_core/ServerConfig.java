/*
 * Holds the app's server-driven settings as public mutable fields, each with a default value. Many
 * defaults are JSON text, some are delimiter-separated lists, and some are typed ints or booleans.
 * Flag-like values are split between real booleans and strings such as "true" or "open". The two
 * reflection helpers at the end walk every declared field: getKeys lists the names, and printAll
 * renders each name with this instance's current value.
 */
package org.evvovo.common_core;

import java.lang.reflect.Field;

public class ServerConfig {
    /**
     * There is no initializer, so this stays null until something assigns it, and printAll renders
     * it as "sd_box=null".
     */
    public String sd_box;

    public boolean show_a8_header = false;

    /**
     * Without an initializer this defaults to false, the same as show_a8_header's explicit value.
     */
    public boolean show_search;

    /**
     * Nothing in this class sets it to true, so it changes only when outside code assigns it.
     */
    public boolean isInit = false;      //配置初始化后为true

    public String update = "";

    public String protocal_config = "";

    /**
     * The default is a JSON object whose tab_item_list array holds eight integers.
     */
    public String main_config = "{\"tab_item_list\":[1,2,3,7,4,12,18,21]}";

    /**
     * A JSON object with five string entries, each "all", a single token, or empty.
     */
    public String ad_permission_block_conf = "{\"BlockPhoneStateChannel\":\"all\",\"BlockLocationChannel\":\"all\",\"BlockMacAddressChannel\":\"oppo\",\"BlockOaidChannel\":\"\",\"BlockWifiStateChannel\":\"\"}";

    /**
     * Nine keys: eight numbers and one boolean.
     */
    public String video_front_advert_close_padding = "{\"left\":0,\"top\":0,\"right\":0,\"bottom\":0,\"width\":9,\"height\":11,\"skipClickedWidth\":24,\"skipClickedHeight\":12,\"skipClickAreaNeedChange\":false}";

    public String fake_player_conf = "";

    /**
     * Defaults here mix "{}" and "". A JSON parser reads "{}" as an empty object, but "" is not
     * valid JSON, so readers of fields like fake_player_conf must handle the empty string first.
     */
    public String first_open_dialog = "{}";

    public String player_door_shelist_url = "http://api.screenlist.example/biz/v1/pribenix/below_screen/list";

    public int player_tab_default_index = 0;

    public String pull_new_activitys = "{\"jumpUrl\":\"www.baidu.com\",\"jumpTitle\":\"拉新活动\",\"location\":[\"TAB_USER\",\"TAB_TASK\",\"ACTIVITY_TASK\"],\"packages\":[]}";

    public String player_recommene_tab = "节目推荐";

    public String app_search_home_hint = "输入频道名或节目名";

    public String app_search_tab_hint = "输入视频名称/节目名称/达人名称";

    /**
     * A '|'-separated list of six tokens, the first being "blank".
     */
    public String app_recommend_block = "blank|nduo|anzhi|xiaomi|qudao1|oppo";

    /**
     * Two '|'-separated tokens, both "blank".
     */
    public String good_reputation_block = "blank|blank";

    public String ad_click_dialog = "anzhi";

    public String ad_block = "";

    /**
     * -1 lies outside any zero-based position, unlike player_tab_default_index and init_index_tab,
     * which default to 0.
     */
    public int navigate_ad_index = -1;

    public String navigate_ad_showdialog = "";

    public String task_image_list = "";

    public String ad_close_btn_config = "{}";

    public String a8_download_url = "http://imtt.dd.qq.com/16891/57C396F1F4D4AC1C60984CC1AD858EBC.apk";

    public String a8_entrance_download_url = "{\"a8_home_more_download_url\":\"https://pic.mediahost.example/apk/A8Sport_pribenix.apk\",\"a8_home_schedule_download_url\":\"https://pic.mediahost.example/apk/A8Sport_pribenix.apk\",\"a8_find_download_url\":\"https://pic.mediahost.example/apk/A8Sport_pribenix.apk\",\"a8_shield_download_url\":\"https://pic.mediahost.example/apk/A8Sport_pribenix.apk\"}";

    public String xiaoai_download_url = "https://track.mediahost.example/get_guide_link?app=1&channelCode=qudao1&platform=android";

    public int show_h5_percent = 50;

    //触手TV
    public String chushoutv_apk_link = "http://cdn.kascend.com/music/install/Kascend_Chushou_407.apk";

    public int player_banner_own_ad = 0;

    public String exchangecode_switch = "";    //兑换码开关

    public String enable_player_wifi_detec = "true";    //true打开播放器的wifi检测功能

    public int show_custom_channel = 1;    //初始化是否显示自定义频道

    /**
     * Three URLs separated by '|'; the second and third are identical.
     */
    public String weikj_url = "http://m.shoppartner.example/?controller=member&action=index&v=yuntutv|http://game.shoppartner.example/seller_pribenix.html?v=yuntutv&gid=1&hdid=304|http://game.shoppartner.example/seller_pribenix.html?v=yuntutv&gid=1&hdid=304";

    /**
     * Five fields separated by "##": "false", "false", a place name, "1", and a message text.
     */
    public String block_app_dialog = "false##false##深圳##1##应上级单位要求，暂停服务";

    /**
     * A comma-separated list rather than '|', with four tokens.
     */
    public String block_app_dialog_ex_channel = "xiaomi,huawei,oppo,cdn";

    public int fetch_plugin_in_restart = 1;

    public int evvovo_encrypt_plugin_download = 1;

    public int xy_hls_live = 0;

    /**
     * Built by concatenation into one JSON object: three plain URL keys plus two nested objects,
     * each with typ 2 and an info1 URL.
     */
    public String diy_help_jump = "{" +
            "\"searchJump\":\"https://www.baidu.com/s?wd=电视6位数字码\"," +
            "\"sixCodeHelpJump\":\"https://www.baidu.com/s?wd=电视6位数字码\"," +
            "\"diyBatchHelpJump\":\"https://www.baidu.com/s?wd=电视6位数字码\"," +
            "\"SearchJumpMode\":{\"typ\":2,\"info1\":\"https://www.baidu.com/s?wd=电视6位数字码\"}," +
            "\"DiyBatchJumpMode\":{\"typ\":2,\"info1\":\"https://www.baidu.com/s?wd=电视6位数字码\"}" +
            "}";

    /**
     * Java's "\\n" puts a backslash and 'n' into the string, which a JSON parser turns into a
     * newline. Likewise "\\\"" yields \", which JSON turns into a quote inside the content value.
     */
    public String six_code_help_dialog = "{" +
            "\"hasdialog\":true," +
            "\"title\":\"自定义是什么\"," +
            "\"content\":\"" +
            "自定义是什么？\\n" +
            "1.自定义资源自定义用户通过网络主动获取可播放的网络资源，这类资源我们叫做自定义源\\n" +
            "2.如何获取\\n" +
            "百度搜索\\\"电视6位码\\\"，立即搜索\\n" +
            "3.自定义频道功能如何使用将网络获取的自定义源，电视6位码，如（444999）复制添加到APP内的自定义频道（APP入口：我的-自定义频道-添加频道），保存到自定义频道，就可以随时观看自定义频道了\\n" +
            "4.为什么要添加自定义频道部分频道播放受限，存在线路暂时不可播放的情况，您可以通过自定义用户分享的线路播放你想观看的频道\\n" +
            "5.如更多疑问请进群反馈:QQ 100000002\\n" +
            "6.友情提示：请合法创建自定义内容，禁止创建违法违规内容，由自定义用户创建的违法内容，一切后果与平台无关" +
            "\"," +
            "\"shownext\":true," +
            "\"nextcontext\":\"获取6位码\"," +
            "\"jumpUrl\":\"https://www.baidu.com/s?wd=电视6位数字码\"," +
            "\"JumpMode\":{\"typ\":2,\"info1\":\"https://www.baidu.com/s?wd=电视6位数字码\"}" +
            "}";

    /**
     * The concatenation yields one object with valid set to false and a nested user_type object.
     * Both image keys hold the same URL.
     */
    public String float_botton = "{" +
            "\"valid\":false," +
            "\"title\":\"免费抽奖\"," +
            "\"url\":\"https://engine.lvehaisen.com/index/activity?appKey=YOUR_APP_KEY&adslotId=1256\"," +
            "\"img_gif\":\"https://dl.mediahost.example/download?key=9aba556cf72363b290ab564ef5cd6973\"," +
            "\"img\":\"https://dl.mediahost.example/download?key=9aba556cf72363b290ab564ef5cd6973\"," +
            "\"type\":2," +
            "\"activity\":\"\"," +
            "\"hide\":false," +
            "\"user_type\":{" +
            "\"type\":0," +//区分老用户和新用户，0代表全部，1代表老用户，2代表新用户
            "\"value\":20191225" +
            "}" +//区分不同用户显示不同的icon活动
            "}";

    /**
     * market maps eight keys to package-name strings, and its "other" entry is empty.
     */
    public String good_reputation = "{" +
            "\"valid\":true," +
            "\"first\":5," +
            "\"title\":\"去应用市场给个评论吧！\"," +
            "\"content\":\"亲，感谢您的使用，在各大应用市场评价一下我们吧^_^\"," +
            "\"interval\":43," +
            "\"market\":{" +
            "\"m360\":\"com.qihoo.appstore\"," +
            "\"baidu\":\"com.baidu.appsearch\"," +
            "\"huawei\":\"com.huawei.appmarket\"," +
            "\"oppo\":\"com.oppo.market\"," +
            "\"other\":\"\"," +
            "\"tencent\":\"com.tencent.android.qqdownloader\"," +
            "\"xiaomi\":\"com.xiaomi.market\"" +
            "}" +
            "}";

    public boolean enable_alipay = false;   //是否启用支付宝

    public boolean enable_distinct = false;

    public String view_show_block = "{}";

    /**
     * share_gift and share_social are each a four-key JSON object.
     */
    public String share_gift = "{\"share_gift_title\":\"爱看电视TV-比央视更流畅的手机电视\",\"share_gift_content\":\"最清晰流畅的手机电视，听我是歌手看跑男就用全民电视直播，对于追求完美的你来说简直是必备神器，快去下载体验吧！全民电视直播官网下载： http://streamapp.example\",\"share_gift_img_url\":\"https://web.mediahost.example/share/img/icon2.png\",\"share_gift_url\":\"https://app.tvsite.example/\"}";

    public String share_social = "{\"social_share_new\":\"最清晰流畅的手机电视，听我是歌手看跑男就用全民电视直播。提供免费wifi，看电视不担心流量，还有机会赢取500万彩票大奖，快去下载吧 http://streamapp.example\",\"social_share_url\":\"http://www.streamapp.example\",\"social_share_title\":\"随时随地看直播，全民电视直播不错过片刻精彩\",\"social_share_img_url\":\"https://web.mediahost.example/share/img/icon2.png\"}";

    public int time_probe = 29;

    public String agency_address = "pwd=PASSWORD_PLACEHOLDER";

    public String url_webresource_new = "http://cdn.tvsite.example/qqcdn/hot_link/index.html";

    /**
     * A count kept as a String, so callers must parse "10" themselves. The same applies to
     * topic_data_fetch_timeout "300000" and post_nativeapps_code "2".
     */
    public String item_seg_pull_cnt_new = "10";

    public String about_pribenix_config = "{\"qq_qun_current\":\"QQ群：100000001\",\"webaddress_about\":\"全民电视直播\",\"qq_group_key\":\"QQ_GROUP_KEY_PLACEHOLDER\",\"my_feekback_show\":true,\"my_feekback_name\":\"QQ反馈群\",\"my_feekback_pic\":\"\",\"my_feekback_code\":100000001}";

    /**
     * Twelve '|'-separated tokens. Both "download" and "DOWNLOAD" appear as separate entries.
     */
    public String localvideo_name_match = "Camera|我的视频|download|我的下载|QIYIVideo|爱奇艺离线|DOWNLOAD|我的下载|QQfile_recv|QQ文件|Movies|电影";

    /**
     * A flag stored as text, like detect_xiaomi_for_ijk, eable_aiqiyi_flv and the two wifi-detect
     * fields. They compare as strings, unlike boolean fields such as enable_alipay.
     */
    public String need_post_system_apps = "false";    //false不上报系统应用

    public String post_nativeapps_code = "2";

    public String detect_xiaomi_for_ijk = "true";

    public String topic_data_fetch_timeout = "300000";

    public int buffer_interval_second = 300;

    public int init_left_second = 12;

    public String v3_enable_player_wifi_detec = "true";    //true打开播放器的wifi检测功能

    public String ad_app_download_config = "";

    /**
     * Despite the name, this holds the text "open", not a boolean.
     */
    public String boolean_probe = "open";

    public boolean src_probe_time_swt = true;

    public String liveback_program_url = "http://api.cntv.cn/epg/epginfo?serviceId=cbox";

    public String eable_aiqiyi_flv = "true";//是否启用爱奇艺flv

    public String share_yaoqing_page_url = "http://192.168.1.29:8300/yuntutv/share_in_app/";

    public String share_yaoqing_record_url = "http://192.168.1.29:8300/yuntutv/share_in_app/record.html";

    public String love_show = "";

    /**
     * Three keys: two numeric limits and a boolean.
     */
    public String comment = "{\"day_limit\":30,\"dm_day_limit\":90,\"use_dsd\":true}";
    /**
     * A JSON object with two numbers, start_time 60 and duration 30.
     */
    public String player_float_native_ad = "{\"start_time\":60,\"duration\":30}";

    /**
     * Ten comma-separated tokens.
     */
    public String hide_navigation_without_phone = "GT-I9300,GT-I9308,GT-I9220,GT-I9228,SGH-1717,SCH-i889,GT-I9100,GT-I9108,GT-I9101,GT-I9119";

    public String kkshow_interface = "{\"pkg\":\"com.melot.meshow\",\"activity\":\"com.melot.kkcommon.activity.KKRoomActivity\",\"roomKey\":\"roomId\"}";

    public String meinv_live_info = "{}";

    public String jump_lottery_interaction = "";
    public String jump_lottery_sports = "";

    public String jump_lottery_player = "";

    /**
     * valid is false both at the top level and inside the single entry of the channel map.
     */
    public String jump_lottery_main = "{\"androidAct\":\"com.cai159.a8.ui.YLoadActivity\",\"androidPkg\":\"com.cai159.a8\",\"channel\":{\"央视\":{\"first\":1,\"interval\":3,\"valid\":false}},\"dialogMsg\":\"全民电视直播官方合作，线下彩站出票。注册就送3元彩金，和粉丝一起来玩吧！\",\"dialogTitle\":\"上A8彩站玩竞彩\",\"dialogType\":1,\"first\":1,\"h5Url\":\"http://t.cn/R50J3lU\",\"imgUrl\":\"https://pic.mediahost.example/file_upload/A8caizhan-tanchuang3-A8tiyu.jpg\",\"interval\":3,\"title\":\"A8彩站\",\"type\":0,\"url\":\"https://pic.mediahost.example/apk/a8_qudao03.apk\",\"valid\":false}";

    public String current_apk_md5 = "";//当前apk的md5值

    public String player_own_ad2 = "";//播放器广告

    public String diy_dialog_content = "{\"firstTitle\":\"该节目由于版权问题暂时无法播放\",\"secondTitle\":\"建议您可以去自定义添加网络源播放视频\"}";

    /**
     * The default is a JSON array, not an object, holding one element with five string keys.
     */
    public String jump_yangshi_config = "[{\"apkLink\":\"https://pic.mediahost.example/file_upload/FungoLive_Android_yangshi_release.apk\",\"apkName\":\"央视大全\",\"className\":\"org.stagex.danmaku.player.MajiaPlayerActivity\",\"iconUrl\":\"\",\"packageName\":\"org.fungo.yangshi\"}]";

    public String channellist_loveshow_config = "{\"url\":\"http://api.live.showpartner.example/cgi-bin/fetch_hot_rooms\",\"title\":\"每日美女主播推荐：\",\"moreTitle\":\"更多美女\",\"percent\":10,\"percent2\":100,\"nav_percent\":50,\"nav_type\":28,\"nav_title\":\"小爱直播\",\"nav_pic\":\"https://pic.mediahost.example/campaign_nav_file_147239432262691.jpg\",\"nav_url\":\"http://app.mi.com/download/421233\"}";

    public String pingan_game = "";

    public String default_player_bottom = "{\"title\":\"每日精选主播\",\"url\":\"https://web.mediahost.example/yuntu_play_half/index.html\"}";

    public String v4_ad_config = "{\"slogan\":\"\",\"showSlogan\":false,\"bdPopAd\":{\"leftContent\":\"去看看\",\"rightContent\":\"确定退出\",\"singleContent\":\"进去瞅瞅Go>>\",\"exitBtn\":\"right\",\"exitRefresh\":30,\"random\":true},\"exitPlayer\":{\"leftContent\":\"退出\",\"rightContent\":\"了解一下\",\"exitBtn\":\"left\",\"minShow\":3},\"videoAdDefaultTimeOut\":15,\"showSkipTime\":5}";

    public boolean enable_auto_update = true;

    public String is_show_diy_friend_tip = "{ \"isShow\": true, \"showText\":\"自定义频道下您可以创建喜欢的频道，请合法创建自定义内容，禁止创建违法违规规内容。由用户创建的违规内容，一切后果由用户自行承担。\" }";

    public String loveshow_install = "{\"all\":false,\"channel\":{\"xiaomi\":\"\",\"baidu\":\"\",\"oppo\":\"\",\"other\":\"https://pic.mediahost.example/file_upload/loveshow_1.3.0_app_main_130_3_oppo_sign.apk\"},\"day\":3,\"type\":1,\"pkg\":\"com.fungo.loveshow\",\"useOther\":false}";

    public String enable_bind_phone = "{\"loveshow\":true,\"thirdpartylogin\":true,\"videoplaypage\":true}";

    public String splash_ad_config = "{\"area\":\"北京\",\"warm_back_time\":300}";

    public String comment_type_config = "{\"type\":2,\"getCommentInterval\":20}";//评论类型配置

    /**
     * Four sections, each with isreport and times. simcard and commonapp carry identical
     * twenty-entry info lists, similarapp carries eight, and screencap has no info list.
     */
    public String black_report_config = "{\"simcard\":{\"info\":[{\"name\":\"微信\",\"pkg\":\"com.tencent.mm\"},{\"name\":\"QQ\",\"pkg\":\"com.tencent.mobileqq\"},{\"name\":\"支付宝\",\"pkg\":\"com.eg.android.AlipayGphone\"},{\"name\":\"手机淘宝\",\"pkg\":\"com.taobao.taobao\"},{\"name\":\"微博\",\"pkg\":\"com.sina.weibo\"},{\"name\":\"携程\",\"pkg\":\"ctrip.android.view\"},{\"name\":\"爱奇艺\",\"pkg\":\"com.qiyi.video\"},{\"name\":\"腾讯视频\",\"pkg\":\"com.tencent.qqlive\"},{\"name\":\"腾讯新闻\",\"pkg\":\"com.tencent.news\"},{\"name\":\"网易云音乐\",\"pkg\":\"com.netease.cloudmusic\"},{\"name\":\"百度地图\",\"pkg\":\"com.baidu.BaiduMap\"},{\"name\":\"滴滴出行\",\"pkg\":\"com.sdu.didi.psnger\"},{\"name\":\"饿了么\",\"pkg\":\"me.ele\"},{\"name\":\"去哪儿旅行\",\"pkg\":\"com.Qunar\"},{\"name\":\"美图秀秀\",\"pkg\":\"com.mt.mtxx.mtxx\"},{\"name\":\"高德地图\",\"pkg\":\"com.autonavi.minimap\"},{\"name\":\"优酷\",\"pkg\":\"com.youku.phone\"},{\"name\":\"大众点评\",\"pkg\":\"com.dianping.v1\"},{\"name\":\"今日头条\",\"pkg\":\"com.ss.android.article.news\"},{\"name\":\"WiFi万能钥匙\",\"pkg\":\"com.snda.wifilocating\"}],\"isreport\":true,\"times\":0},\"similarapp\":{\"info\":[{\"name\":\"手机电视直播大全\",\"pkg\":\"org.fungo.fungoliveallstar\"},{\"name\":\"电视粉\",\"pkg\":\"com.sumavision.talktv2\"},{\"name\":\"手机电视高清直播\",\"pkg\":\"com.zbx.ct.tvzhibo\"},{\"name\":\"手机电视直播\",\"pkg\":\"com.ztsoft.tvlive\"},{\"name\":\"手机电视直播\",\"pkg\":\"com.ztsoft.livetv\"},{\"name\":\"电视家2.0\",\"pkg\":\"com.elinkway.tvlive2\"},{\"name\":\"优乐手机电视直播\",\"pkg\":\"com.yzxx.video\"},{\"name\":\"WTV影视大全\",\"pkg\":\"com.rumtel.mobiletv\"}],\"isreport\":true,\"times\":4},\"commonapp\":{\"info\":[{\"name\":\"微信\",\"pkg\":\"com.tencent.mm\"},{\"name\":\"QQ\",\"pkg\":\"com.tencent.mobileqq\"},{\"name\":\"支付宝\",\"pkg\":\"com.eg.android.AlipayGphone\"},{\"name\":\"手机淘宝\",\"pkg\":\"com.taobao.taobao\"},{\"name\":\"微博\",\"pkg\":\"com.sina.weibo\"},{\"name\":\"携程\",\"pkg\":\"ctrip.android.view\"},{\"name\":\"爱奇艺\",\"pkg\":\"com.qiyi.video\"},{\"name\":\"腾讯视频\",\"pkg\":\"com.tencent.qqlive\"},{\"name\":\"腾讯新闻\",\"pkg\":\"com.tencent.news\"},{\"name\":\"网易云音乐\",\"pkg\":\"com.netease.cloudmusic\"},{\"name\":\"百度地图\",\"pkg\":\"com.baidu.BaiduMap\"},{\"name\":\"滴滴出行\",\"pkg\":\"com.sdu.didi.psnger\"},{\"name\":\"饿了么\",\"pkg\":\"me.ele\"},{\"name\":\"去哪儿旅行\",\"pkg\":\"com.Qunar\"},{\"name\":\"美图秀秀\",\"pkg\":\"com.mt.mtxx.mtxx\"},{\"name\":\"高德地图\",\"pkg\":\"com.autonavi.minimap\"},{\"name\":\"优酷\",\"pkg\":\"com.youku.phone\"},{\"name\":\"大众点评\",\"pkg\":\"com.dianping.v1\"},{\"name\":\"今日头条\",\"pkg\":\"com.ss.android.article.news\"},{\"name\":\"WiFi万能钥匙\",\"pkg\":\"com.snda.wifilocating\"}],\"isreport\":true,\"times\":0},\"screencap\":{\"isreport\":true,\"times\":2}}";

    public String source_config = "{\"encrypt_source_host\":\"proxy.mediahost.example/b2\"}";

    public String doll_config = "{\"show\":true}";

    public String out_station_player_config = "{\"tip\":\"因版权问题，请点击去外站观看\"}";

    public String player_exit_channel_dialog = "{\"valid\":false,\"time\":5,\"pic\":\"https://dl.mediahost.example/download?key=d4f6b1a46394ce6ee91c90c31f4c838a\",\"title\":\"领红包\",\"url\":\"http://www.baidu.com\",\"action\":1}";

    public String gdt_info_config = "{\"page_number\":30,\"page_channel\":98,\"page\":20}";

    public String home_xiaoai_short_video = "{\"show\":true,\"title\":\"美女短视频\",\"api\":\"http://biz.live.showpartner.example:9060/v1/yuntu/get_videos\"}";

    public String home_xiaoai_short_video_2 = "{ \"show\":true, \"ktvTitle\":\"K歌抢现金红包\", \"api\":\"http://203.0.113.10:9060/v1/ktvPribenix/indexKtvAndLive\", \"beautyTitle\":\"美女互动直播\" }";

    public String bd_splash_skip_button_config = "";
    public String tt_splash_skip_button_config = "";

    public String app_advert_spare_config = "{\"advertKey\":[\"\"]}";//app协议  广告key备用值

    /**
     * The channel and program content strings use Java "\n", placing real newline characters in
     * the text. The touping content uses "\\n", leaving an escape for the JSON parser instead.
     */
    public String exclusive_config = "{\"channel_experience_time\":21600,\"touping_experience_time\":86400,\"channel_experience_need_watch_5s\":true,\"touping_exclusive_open\":true,\"channel_exclusive_title\":\"专享频道\",\"channel_exclusive_content\":\"每次“银幕”的背后，总有精彩的\n内容带给您～快来开启您的专享\n体验吧！\",\"channel_exclusive_left_text\":\"看其他频道\",\"channel_exclusive_right_text\":\"看视频开启\",\"program_exclusive_title\":\"专享节目\",\"program_exclusive_content\":\"每次“银幕”的背后，总有精彩的\n内容带给您～快来开启您的专享\n体验吧！\",\"program_exclusive_left_text\":\"看其他节目\",\"program_exclusive_right_text\":\"看视频开启\",\"touping_exclusive_title\":\"专享投屏\",\"touping_exclusive_content\":\"亲！投屏功能为专享功能呦～\\n请观看激励视频开启\",\"touping_exclusive_left_text\":\"暂不使用\",\"touping_exclusive_right_text\":\"看视频开启\",\"expLimit\":300,\"toupingExpLimit\":300}";

    public String load_ad_time_out_conf = "{\"ad_player_5s_time_out\":3}";//广告加载超时值

    /**
     * A concatenated two-key object with show false. home_private_message below has the same
     * shape, with show true and a numeric time_space.
     */
    public String home_world_cup= "{" +
            "\"show\":false," +
            "\"title\":\"世界杯板块\"" +
            "}";
    public String home_private_message= "{" +
            "\"show\":true," +
            "\"time_space\":5000" +
            "}";

    /**
     * Four keys: show_banner false, plus three strings.
     */
    public String diy_page="{" +
            "\"show_banner\":false," +
            "\"banner_pic_url\":\"http://dl.showpartner.example/file_upload/diy_banner_guide.png\"," +
            "\"banner_jump_url\":\"http://www.baidu.com\"," +
            "\"banner_page_title\":\"玩转自定义\"" +
            "}";

    public String show_wonderful_sport= "{" +
            "\"show\":false," +
            "\"title\":\"精彩体育\"" +
            "}";

    /**
     * enable is false, and channels holds the single value -1.
     */
    public String forced_share_channel= "{" +
            "\"enable\":false," +
            "\"channels\":[-1]" +
            "}";

    /**
     * A JSON array of six string prefixes.
     */
    public String webview_scheme_filter="[\"youku://\",\"weixin://wap/pay\",\"tmast://\",\"alipay://\",\"alipays://\",\"alipayqr://\"]";

    public String short_video_share_address = "http://cdn.tvsite.example/2018/wandinghua/short_video/index.html";

    public String short_video_share_slogan = "赚云币，看美女，览世界";

    public String small_video_share_slogan = "精彩小视频，快来和我一起看";

    public int comment_danmu_text_length = 30;

    /**
     * A JSON array of two objects, each with tag, code and from.
     */
    public String short_video_show_html="[{ \"tag\": \"种子视频\", \"code\": \"zzvod\", \"from\": \"https://txservice.imilive.cn\" }, { \"tag\": \"西瓜视频\", \"code\": \"xgvod\", \"from\": \"https://www.ixigua.com/\" } ]";

    /**
     * level1 is the string "40", while every other value is a JSON number, so a typed reader sees
     * mixed types.
     */
    public String tab_show_probability="{\"tab1\":90,\"tab2\":70,\"level1\":\"40\",\"level2\":20,\"level3\":10}";

    public int robot_comm_space=10;

    /**
     * The data array holds one entry, and its tvid is a string, not a number.
     */
    public String comment_live_tv="{ \"data\": [{ \"tvid\": \"50675\", \"title\": \"cctv-13\" }] }";

    /**
     * diy_batch_help, about_contact_us and juvenile_pro_agreement all share the same default URL.
     */
    public String diy_batch_help="https://web.mediahost.example/pribenix/public_address/index.html";

    public String about_contact_us="https://web.mediahost.example/pribenix/public_address/index.html";

    public String juvenile_pro_agreement="https://web.mediahost.example/pribenix/public_address/index.html";

    public String a8_sport_match_tab_title="{\"sportmatch\":[\"热门\",\"足球\",\"篮球\",\"联赛\"]}";

    public String ad_count_conf = "{}";

    public int init_index_tab = 0;//初始主tab的索引

    public int block_plan = 0;

    public int push_message_show_time = 5000;

    public String service_host = "{\n" +
            "  \"user_service\": \"https://user.mediahost.example\",\n" +
            "  \"a8_service\": \"http://game.api.sportpartner.example\",\n" +
            "  \"track_service\": \"https://track.mediahost.example\",\n" +
            "  \"probe_service\": \"https://probe.mediahost.example\",\n" +
            "  \"xproxy_service\": \"https://proxy.mediahost.example\",\n" +
            "  \"comments_service\": \"https://comments.mediahost.example\",\n" +
            "  \"ad_service\":\"https://ad.mediahost.example\",\n" +
            "  \"nowtv_service\": \"https://live.mediahost.example\",\n" +
            "  \"nowtv_new_service\": \"https://live-new.mediahost.example\",\n" +
            "  \"activity_service\": \"https://activity.mediahost.example\",\n" +
            "  \"barrage_ws_service\": \"ws://barrage-ws.mediahost.example/websocket\",\n" +
            "  \"ws_service\": \"ws://ws.mediahost.example/websocket\"\n" +
            "}";

    public String rate_title = "如果你觉得我们做的还不错,请评分鼓励一下吧";

    /**
     * One key whose array holds four strings.
     */
    public String hardcode = "{\"hardcode\":[\"kirin\",\"hi3660\",\"hi3650\",\"hi6250\"]}";

    /**
     * openMiDiesdk and openFanMaiSdk share one shape: blockType 1 and a channel array containing a
     * single empty string.
     */
    public String openMiDiesdk = "{ \"blockType\":1 ,\"channel\": [\"\"] }";

    public String openFanMaiSdk = "{ \"blockType\":1 ,\"channel\": [\"\"] }";

    public boolean openMiBoSdk = true;

    /**
     * This is a field, not a method, so getKeys and printAll list it like any other setting.
     */
    public String getAdCount = "{ \"gdt\": 8}";

    public String smallVideoTitle = "精彩视频";

    public String storeUrl = "https://user.mediahost.example/v3/store/index";

    public String yunBiRule = "https://web.mediahost.example/2019/yunbi/announcement/index.html";

    /**
     * Two keys, version and channel, both empty strings.
     */
    public String openInformation = "{ \"version\":\"\" ,\"channel\": \"\" }";

    // 所有配置字段名，以逗号分隔
    public static String getKeys() {
        // ServerConfig.class is fixed here, so a subclass's own fields never appear. Static fields
        // would be included alongside instance ones, and the array carries no guaranteed order.
        Field[] declaredFields = ServerConfig.class.getDeclaredFields();
        StringBuilder builder = new StringBuilder();
        // Each name is followed by a comma. For the first two fields that gives
        // "sd_box,show_a8_header," and so on.
        for (Field field : declaredFields) {
            builder.append(field.getName());
            builder.append(",");
        }
        // The result always ends with a trailing comma, and it is an empty string only if no
        // fields are declared.
        return builder.toString();
    }

    // 所有配置的 名称=值 列表，以逗号分隔
    public String printAll() {
        // getClass() returns the runtime class, so on a subclass instance only that subclass's own
        // declared fields are listed, not the ones here.
        Field[] declaredFields = getClass().getDeclaredFields();
        StringBuilder builder = new StringBuilder();
        for (Field field : declaredFields) {
            try {
                builder.append(field.getName());
                builder.append("=");
                // field.get boxes primitives, so isInit appears as "false" and time_probe as "29".
                // A null String appends as "null". Many values contain commas themselves, so
                // splitting the result on commas does not recover the pairs.
                builder.append(field.get(this));
                builder.append(",");
            } catch (IllegalAccessException e) {
                // A field that cannot be read only prints a stack trace. The loop then moves on to
                // the next field, so one failure never aborts the listing.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Like getKeys, the result ends with a trailing comma after the last value.
        return builder.toString();
    }
}
