package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import org.evvovo.feature_player_live.EvvovoLivePlayerActivity;
import org.evvovo.feature_player_live.EvvovoSourcePlayerActivity;

/**
 * Only EvvovoLivePlayerActivity declares injectable parameters. EvvovoSourcePlayerActivity passes
 * null, so nothing is injected into it.
 */
public class ARouter$$Group$$feature_player_live implements IRouteGroup {
  /**
   * The map keys must equal the field names in EvvovoLivePlayerActivity. A renamed field drops out
   * of injection.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Injected parameter names mapped to their type kinds
    atlas.put("/feature_player_live/EvvovoLivePlayerActivity", RouteMeta.build(RouteType.ACTIVITY, EvvovoLivePlayerActivity.class, "/feature_player_live/fungoliveplayeractivity", "feature_player_live", new HashMap<String, Integer>() {{put("mPlayType", 3); put("mTvName", 8); put("mEpgItem", 9); put("mTvId", 8); put("mBackUrl", 8); put("mContiesItem", 9); put("mTag", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/feature_player_live/EvvovoSourcePlayerActivity", RouteMeta.build(RouteType.ACTIVITY, EvvovoSourcePlayerActivity.class, "/feature_player_live/fungosourceplayeractivity", "feature_player_live", null, -1, Integer.MIN_VALUE));
  }
}
