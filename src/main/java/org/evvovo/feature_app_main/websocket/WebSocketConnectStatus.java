/*
 * Lifecycle states for a websocket connection, from connecting through open, closing, closed or
 * canceled.
 */
package org.evvovo.feature_app_main.websocket;

public enum WebSocketConnectStatus {

    /**
     * 开始连接
     */
    Connecting,

    /**
     * 连接建立，准备就绪
     */
    Open,

    /**
     * 对等方正在启动关闭
     */
    Closing,

    /**
     * 连接关闭
     */
    Closed,

    /**
     * 取消连接
     */
    Canceled,
}
