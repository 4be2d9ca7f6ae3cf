/*
 * Contract for scheme-specific parsers; getParserType returns one of ParserFactory's type
 * constants.
 */
package org.evvovo.feature_player_live.persenter.repository.parser;

import org.evvovo.feature_jsparser.ParseCallback;

/**
 * 各平台解析基类
 */
public interface BaseParser {
    void parse(ParseCallback mCallBack);

    /**
     * 是否需要解析器再次处理
     */
    boolean isNeedParserAgain();

    /**
     * 解析类型
     */
    int getParserType();

    void relase();
}
