// Stand-in for com.tencent.connect.share.QQShare (QQ Connect SDK, not served here): the keys of a
// share's Bundle.
package com.tencent.connect.share;

/** Keys of the Bundle that Tencent.shareToQQ and shareToQzone take. */
public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
}
