package org.evvovo.feature_player_live.persenter.repository.parser;

import android.content.Context;

import org.evvovo.feature_jsparser.ParseCallback;
import org.evvovo.tvbus.TvBus;
import org.evvovo.tvbus.TvBusCallBack;

public class TvBusParser implements BaseParser {
    protected Context context;
    protected String url;

    public TvBusParser(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void parse(ParseCallback mCallBack) {
        TvBus.getInstance().startPlay(url, new TvBusCallBack() {
            @Override
            public void onPlayableUrl(String url) {
                // This runs each time TvBus reports a URL, and a null callback drops the result.
                if(mCallBack != null)
                    mCallBack.onSuccess(url);
            }
        });
    }


    @Override
    public int getParserType() {
        return ParserFactory.Parser_Type_TvBus;
    }

    @Override
    public boolean isNeedParserAgain() {
        return false;
    }

    @Override
    public void relase() {
    }
}
