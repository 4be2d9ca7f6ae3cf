package org.evvovo.feature_app_main.bean;

import org.evvovo.common_core.bean.BaseResponse;

/**
 * The upload token of one file (qiniu_token): the token the upload carries and the url the file
 * is then found at.
 */
public class QiniuTokenEntity extends BaseResponse {

    public String token;
    public String url;
}
