package org.evvovo.feature_player_live.persenter.repository.parser;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_jsparser.ParseCallback;
import org.evvovo.feature_player_live.bean.LunboItem;

import timber.log.Timber;

public class LunboParser implements BaseParser {
    private static final String TAG = "LunboParser";
    protected Context context;
    protected String url;
    private String lunBoId;

    /**
     * Called once per parse with the parsed item, or with null when the fetch fails.
     */
    private LunboParserListener lunboParserListener;

    /**
     * Stays false until getSourceByLunboItem falls back to the video HTML, so read it only after
     * the callback fires.
     */
    private boolean isNeedParserAgain = false;

    public LunboParser(Context context, String url) {
        this.context = context;
        this.url = url.substring(ParserFactory.PRIBENIX_LUNBOSOURCE_HEADER.length());
        isNeedParserAgain = false;
    }

    @Override
    public void parse(ParseCallback mCallBack) {
        // Without a callback no result could be delivered, so no request is made.
        if(mCallBack == null){
            Timber.e(TAG + " mCallBack == null ");
            return;
        }
        if(TextUtils.isEmpty(url)){
            Timber.e(TAG + " url is empty ");
            // A prefix-only URL succeeds with a single empty string and sends no request.
            mCallBack.onSuccess("");
            return;
        }
        Timber.e(TAG + " url=" + url);
        HttpUtils.getInstance().bulid(HttpUtils.getInstance().getBaseApiService().getUrl(
                url), new NetWorkListener() {
            @Override
            public void onSuccess(String resolveContent) {
                LunboItem lunboItem = null;
                try {
                    Timber.e("dev resolveContent = " + resolveContent);
                    // A parse exception leaves lunboItem null, so the listener gets null and the
                    // callback below takes the failure branch.
                    lunboItem = JSON.parseObject(resolveContent, LunboItem.class);
                } catch (Exception e) {
                    e.getMessage();
                }finally {
                    if (lunboParserListener != null)
                        lunboParserListener.onLunboParserListener(lunboItem);

                    if(mCallBack != null){
                        ArrayList<String> strings = getSourceByLunboItem(lunboItem);
                        // A null or empty list, from missing data or a caught exception, is
                        // reported as a failure with two empty strings.
                        if(strings != null && strings.size()>0) {
                            Timber.e(TAG + " strings=" + strings.size());
                            mCallBack.onSuccess(strings.toArray(new String[strings.size()]));
                        }else {
                            Timber.e(TAG + " strings=0");
                            mCallBack.onFailure("","");
                        }
                    }
                }
            }

            @Override
            public void onFaile(String error) {
                if (lunboParserListener != null)
                    lunboParserListener.onLunboParserListener(null);
                // Safe to call without a check, because parse returned early when mCallBack was
                // null.
                mCallBack.onFailure("","");
            }
        });
    }

    /**
     * Only the first data entry is used. allSitesVideoHtml takes priority over videos, and each
     * entry becomes url + "#" + tag, so url "a.m3u8" with tag "hd" gives "a.m3u8#hd".
     */
    private ArrayList<String> getSourceByLunboItem(LunboItem lunboItem){
        if(lunboItem == null || lunboItem.getData() == null || lunboItem.getData().size() == 0 ){
            Timber.e(TAG + " getSourceByLunboItem == null");
            return null;
        }

        try {
            ArrayList<String> strings = new ArrayList<>();
            LunboItem.DataBean dataBean = lunboItem.getData().get(0);
            // A null first entry yields an empty list, which parse reports as a failure.
            if(dataBean != null){
                lunBoId = dataBean.getId();
                List<LunboItem.DataBean.VideosBean> allSites = dataBean.getAllSitesVideoHtml();
                List<LunboItem.DataBean.VideosBean> videos = dataBean.getVideos();
                if(allSites != null && allSites.size() > 0){
                    for (LunboItem.DataBean.VideosBean videosBean : allSites) {
                        strings.add(videosBean.getUrl() + "#" + videosBean.getTag());
                    }
                }else if(videos != null && videos.size() != 0){
                    for (LunboItem.DataBean.VideosBean videosBean : videos) {
                        strings.add(videosBean.getUrl() + "#" + videosBean.getTag());
                        Timber.e(TAG + " " + videosBean.getUrl() + "#" + videosBean.getTag());
                    }
                }else {
                    // With neither list present, the raw video HTML becomes the only result and
                    // the caller sends it through UrlParser.
                    strings.add(dataBean.getVideoHtml());
                    isNeedParserAgain = true;
                }
            }
            return strings;
        }catch (Exception e){
            e.getMessage();
            // Any exception while building the list is reported as null, the same as missing data.
            return null;
        }
    }

    @Override
    public boolean isNeedParserAgain() {
        return isNeedParserAgain;
    }

    @Override
    public int getParserType() {
        return ParserFactory.Parser_Type_Lunbo;
    }

    public LunboParserListener getLunboParserListener() {
        return lunboParserListener;
    }

    public void setLunboParserListener(LunboParserListener lunboParserListener) {
        this.lunboParserListener = lunboParserListener;
    }

    @Override
    public void relase() {
    }

    /**
     * Lets the caller receive the whole LunboItem, not only the URL strings.
     */
    public interface LunboParserListener {
        void onLunboParserListener(LunboItem lunboItem);
    }
}
