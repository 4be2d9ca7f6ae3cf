/*
 * Reply whose data field carries a UserInfoEntity alongside the inherited status fields.
 */
package org.evvovo.common_core.bean;

public class GetUserInfoResponse extends BaseResponse {
    public UserInfoEntity data;
}
