package org.evvovo.feature_player_live.persenter.repository;

import android.app.Application;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_core.utils.WeakHandler;
import org.evvovo.common_network.HostManager;
import org.evvovo.feature_jsparser.ParseCallback;
import org.evvovo.feature_jsparser.UrlParser;
import org.evvovo.feature_player_live.bean.LunboItem;
import org.evvovo.feature_player_live.persenter.repository.parser.BaseParser;
import org.evvovo.feature_player_live.persenter.repository.parser.LunboParser;
import org.evvovo.feature_player_live.persenter.repository.parser.ParserFactory;

import timber.log.Timber;

public class SourceParserRepository extends BaseRepository implements WeakHandler.IHandler{
    private static final String TAG = "SourceParserRepository";

    private Context mContext;
    /**
     * Built from the application context and handed to UrlParser as its host view.
     */
    private final FrameLayout viewGroup;

    /**
     * Receives each final list of play URLs; an empty list means there was no URL to parse.
     */
    private final MutableLiveData<List<String >> mParseSourceLiveData;

    public MutableLiveData<LunboItem> getmParseSourceLiveData_Lunbo() {
        return mParseSourceLiveData_Lunbo;
    }

    private final MutableLiveData<LunboItem> mParseSourceLiveData_Lunbo;

    /**
     * Created lazily on the first URL that needs it and reused afterwards, so its callback always
     * reads the current finalUrl.
     */
    private UrlParser urlParser;

    private WeakHandler weakHandler = new WeakHandler(this);
    private static final int Msg_Parser = 0;

    /**
     * Cleared before each push, so it holds at most one URL: the newest request.
     */
    private Stack<String> parserUrlStack = new Stack<>();
    private static final Object LOCK = new Object();
    private boolean mIsParsering = false;
    /**
     * The URL most recently popped; parser callbacks compare against it, and it is the fallback
     * play URL.
     */
    private String finalUrl = "";


    public SourceParserRepository(Application context) {
        super(context);
        this.mContext = context;
        viewGroup = new FrameLayout(this.mContext);
        mParseSourceLiveData = new MutableLiveData<>();
        mParseSourceLiveData_Lunbo = new MutableLiveData<>();
        // Runs on every construction, with a URL built from the current host's nowtv_service base
        // plus a fixed path.
        UrlParser.init(HostManager.getInstance().getHostEntity().nowtv_service+ "/list_android_js_meta_v2.php?version=4.1.6");
    }

    public MutableLiveData<List<String >> getParseSourceLiveData() {
        return mParseSourceLiveData;
    }


    public void parserUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        synchronized (LOCK){
            // Example: parserUrl("a") while "a" is still parsing, then parserUrl("b"): "a" is
            // discarded from the stack and only "b" waits.
            if(parserUrlStack.size() >= 1){
                parserUrlStack.clear();
            }
            parserUrlStack.push(url);
            if(!mIsParsering) {
                // Removing first keeps at most one Msg_Parser queued, however often this is
                // called.
                weakHandler.removeMessages(Msg_Parser);
                weakHandler.sendEmptyMessage(Msg_Parser);
            }else {
                // The URL stays on the stack until checkStack runs at the end of the current
                // parse.
                Timber.e(TAG + " parserUrl but mIsParsering");
            }
        }
    }

    @Override
    public void release() {
        super.release();
        if (urlParser != null)
            urlParser.release();
        weakHandler.removeMessages(Msg_Parser);
        parserUrlStack.clear();
        mIsParsering = false;
    }

    @Override
    public void handleMsg(Message message) {
        String parserUrl = null;
        try {
                // If the pop throws, parserUrl stays null and the code below publishes an empty
                // list.
                synchronized (LOCK){
                    //解析栈里面没任何url了
                    if (parserUrlStack.size() <= 0) {
                        // Publishing an empty list still gives observers an answer when nothing
                        // was queued.
                        if (mParseSourceLiveData != null)
                            mParseSourceLiveData.setValue(new ArrayList<>());
                        return;
                    }
                    parserUrl = parserUrlStack.pop();
                }
            }catch (Exception e){
                e.printStackTrace();
                Timber.e(TAG+e.getMessage());
            }

        //最终播放链接集合
        if (parserUrl == null || TextUtils.isEmpty(parserUrl)) {
            if (mParseSourceLiveData != null)
                mParseSourceLiveData.setValue(new ArrayList<>());
            return;
        }
        // Must be set before the parser starts, because the callbacks below compare against it.
        finalUrl = parserUrl;

        BaseParser basePareser = ParserFactory.getParser(mContext, parserUrl);
        if(basePareser != null){
            parseTvBusOrLunBo(basePareser);
        }else {
            parseOtherTypeUrl(parserUrl);
        }

    }
    /**
     * 解析tvbus或轮播的url 返回可以播放的url
     *
     */
    private void parseTvBusOrLunBo(BaseParser basePareser){
        Timber.tag(TAG).e("getParserType: " + basePareser.getParserType());
        // An answer for a URL other than the latest one taken from the stack is dropped.
        final String url = finalUrl;
        // Only LunboParser reports Parser_Type_Lunbo, so the cast holds; its listener fires before
        // the ParseCallback.
        if(basePareser.getParserType() == ParserFactory.Parser_Type_Lunbo){
            ((LunboParser)basePareser).setLunboParserListener(new LunboParser.LunboParserListener() {
                @Override
                public void onLunboParserListener(LunboItem item) {
                    if (url.equals(finalUrl)) mParseSourceLiveData_Lunbo.setValue(item);
                }
            });
        }
        basePareser.parse(new ParseCallback() {
            @Override
            public void onSuccess(String... strings) {
                if (!url.equals(finalUrl)) return;
                Timber.e(TAG + " onSuccess BaseParser");
                // True only for a Lunbo entry that has no site or video lists, in which case
                // strings[0] holds the entry's video HTML.
                if(basePareser.isNeedParserAgain()){
                    String videoHtml = "";
                    try {
                        // An empty array throws here, which leaves videoHtml as "" before it is
                        // handed to UrlParser.
                        videoHtml = strings[0];
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        Timber.e(TAG + " need parser again videoHtml:" + videoHtml);
                        parseOtherTypeUrl(videoHtml);
                    }

                }else {
                    returnParserResult(strings);
                }
            }

            @Override
            public void onFailure(String... strings) {
                if (!url.equals(finalUrl)) return;
                Timber.e(TAG + " onFailure BaseParser");
                 // Failures are still published; LunboParser's ("", "") becomes a list of two
                 // empty strings.
                 returnParserResult(strings);
            }
        });
    }

    /**
     * 解析其他url，如m3u8
     */
    private void parseOtherTypeUrl(String parserUrl){
        if (urlParser == null) {
            urlParser = new UrlParser(viewGroup, new ParseCallback() {
                @Override
                public void onSuccess(String... urls) {
                    // With no URLs returned, the requested URL itself is published as the play
                    // URL.
                    if (urls == null || urls.length == 0) {
                        returnParserResult(finalUrl);
                    } else {
                        returnParserResult(urls);
                    }

                }


                @Override
                public void onFailure(String... urls) {
                    mIsParsering = false;
                    Timber.e(TAG + " parseSource onFailure");
                    String parserUrl = urls.length >= 1 ? urls[0] : "";
                    BaseParser basePareser = ParserFactory.getParser(mContext, parserUrl);

                    //是否属于一些第三方url要进行解析的，比如tvbus和轮播
                    if(basePareser != null) {
                        parseTvBusOrLunBo(basePareser);
                        Timber.tag(TAG).e("basePareser: " + (basePareser == null) + "");
                    }else {
                        Timber.tag(TAG).e("mParseSourceLiveData: " + (mParseSourceLiveData == null) + "");
                        //最终返回给页面播放用的url
                        if (mParseSourceLiveData != null) {
                            List<String> playUrlList = new ArrayList<>();
                            Timber.tag(TAG).e("finalUrl: " + finalUrl);
                            // When nothing can resolve it, the raw requested URL is offered for
                            // playback.
                            playUrlList.add(finalUrl);
                            mParseSourceLiveData.setValue(playUrlList);
                        }

                        //本次解析已结束，检查是否还有url等待解析
                        checkStack();
                    }
                }
            });
        }
        Timber.e(TAG + " url=" + parserUrl);
        // While this flag is set, parserUrl only queues URLs and checkStack starts nothing.
        mIsParsering = true;
        urlParser.parse(parserUrl);
    }


    /**
     * Clears the busy flag, copies the varargs into a list, publishes it and then looks for
     * pending work.
     */
    private void returnParserResult(String... url){
        mIsParsering = false;
        List<String> playUrlList = new ArrayList<>();
        try {
            // A null array throws here; the catch swallows it, so an empty list is still posted
            // and the stack is still checked.
            for (String s: url) {
                playUrlList.add(s);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (mParseSourceLiveData != null){
                // postValue, unlike setValue, can be called from whatever thread the parser
                // callback runs on.
                mParseSourceLiveData.postValue(playUrlList);
                Timber.e(TAG + " returnParserResult");
            }
            //本次解析已结束，检查是否还有url等待解析
            checkStack();
        }
    }

    /**
     * 检查如果解析栈是否还有需要解析的url
     */
    private void checkStack(){
        synchronized (LOCK){
            // Starts the next parse only when idle and a URL is pending, for example "b" queued
            // during the parse of "a".
            if(!mIsParsering && parserUrlStack.size() >= 1){
                Timber.e(TAG + " checkStack");
                weakHandler.removeMessages(Msg_Parser);
                weakHandler.sendEmptyMessage(Msg_Parser);
            }
        }
    }

    /**
     * Returns the URL most recently taken off the stack, with a null value turned into "".
     */
    public String getLasterParserUrl(){
        if(TextUtils.isEmpty(finalUrl)){
            finalUrl = "";
        }
        return finalUrl;
    }
}
