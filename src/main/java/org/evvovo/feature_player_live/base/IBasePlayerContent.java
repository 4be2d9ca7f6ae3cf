/*
 * Contract for a component set up with a Context that exposes its View.
 */
package org.evvovo.feature_player_live.base;

import android.content.Context;
import android.view.View;

public interface IBasePlayerContent {

    void init(Context context);

    Context getContent();

    View getView();
}
