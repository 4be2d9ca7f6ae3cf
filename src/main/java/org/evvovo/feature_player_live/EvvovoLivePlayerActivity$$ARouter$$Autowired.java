/*
 * Copies the launch Intent's extras into the public fields of EvvovoLivePlayerActivity when
 * ARouter injects it. The SerializationService lookup is stored but not used by the copying below.
 */
package org.evvovo.feature_player_live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.EPGItem;

public class EvvovoLivePlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvvovoLivePlayerActivity substitute = (EvvovoLivePlayerActivity)target;
    substitute.mTvId = substitute.getIntent().getStringExtra("mTvId");
    substitute.mTvName = substitute.getIntent().getStringExtra("mTvName");
    substitute.mTag = substitute.getIntent().getStringExtra("mTag");
    // The int extra falls back to the field's current value, so a missing "mPlayType" keeps 0.
    // Missing string extras return null, which replaces the "" defaults. A Serializable extra of a
    // different class fails the cast with ClassCastException.
    substitute.mPlayType = substitute.getIntent().getIntExtra("mPlayType", substitute.mPlayType);
    substitute.mContiesItem = (ContiesItem) substitute.getIntent().getSerializableExtra("mContiesItem");
    substitute.mEpgItem = (EPGItem) substitute.getIntent().getSerializableExtra("mEpgItem");
    substitute.mBackUrl = substitute.getIntent().getStringExtra("mBackUrl");

  }
}
