/*
 * Chooses a parser by URL scheme prefix and builds a new instance on each call. It returns null
 * for empty URLs or other schemes, which the repository sends to UrlParser.
 */
package org.evvovo.feature_player_live.persenter.repository.parser;

import android.content.Context;
import android.text.TextUtils;

/**
 * 所有直播源解析器工厂
 */
public class ParserFactory {

    public final static String TVBUS_P2P_HEADER = "tvbus://";

    public final static String PRIBENIX_LUNBOSOURCE_HEADER = "tvnow://";

    /**
     * Values returned by getParserType, which the repository compares to choose Lunbo-specific
     * handling.
     */
    public final static int Parser_Type_TvBus = 0;

    public final static int Parser_Type_Lunbo = 1;

    public static BaseParser getParser(Context context, String url){
        if(TextUtils.isEmpty(url))
            return null;

        //tvbus解析器
        if(url.startsWith(TVBUS_P2P_HEADER)){
            return new TvBusParser(context,url);
        }

        //轮播解析器
        if(url.startsWith(PRIBENIX_LUNBOSOURCE_HEADER)){
            return new LunboParser(context,url);
        }

        return null;
    }

}
