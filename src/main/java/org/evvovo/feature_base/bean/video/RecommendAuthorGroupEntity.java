/*
 * A recommendation group whose list entries are author profiles instead of videos.
 */
package org.evvovo.feature_base.bean.video;

import java.io.Serializable;
import java.util.List;

public class RecommendAuthorGroupEntity extends BaseGroupEntity implements Serializable {

    //返回的运营位子列表
    public List<AuthorInfoEntity> contents;
}
