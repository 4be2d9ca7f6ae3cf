/*
 * Reads the link's host to choose a target. "player" builds an EPGItem with only the tvId set and
 * opens the live player. "web" opens ReadH5Activity when isOwnPage accepts the url, and anything
 * else opens the home screen.
 */
package org.evvovo.feature_base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import org.evvovo.common_network.HostManager;
import org.evvovo.common_network.bean.EPGItem;

/**
 * Opens an evvovo:// link: evvovo://player?tvId=ID plays a channel, evvovo://web?url=URL&title=T
 * shows a web page of the app's own server (http or https on the user service's host), any other
 * link opens the home screen. It shows nothing itself.
 */
public class SchemeActivity extends Activity {

    public static void start(Context context, Uri uri) {
        Intent intent = new Intent(context, SchemeActivity.class);
        intent.setData(uri);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // A link without a host gives "null" here, which matches no branch, so the home screen
        // opens.
        String host = uri == null ? "" : String.valueOf(uri.getHost());
        try {
            if ("player".equals(host)) {
                EPGItem epgItem = new EPGItem();
                epgItem.setTitle("");
                // A missing or non-numeric tvId throws NumberFormatException, and the catch skips
                // navigation, so nothing opens.
                epgItem.setTv_id(Integer.parseInt(uri.getQueryParameter("tvId")));
                epgItem.setTvName("");
                epgItem.setBackUrl("");
                epgItem.setTags("[]");
                ARouter.getInstance().build("/feature_player_live/EvvovoLivePlayerActivity")
                        .withSerializable("mEpgItem", epgItem)
                        .withInt("mPlayType", 1)
                        .navigation(this);
            } else if ("web".equals(host) && isOwnPage(Uri.parse(uri.getQueryParameter("url")))) {
                ReadH5Activity.start(uri.getQueryParameter("title"), uri.getQueryParameter("url"), false, "scheme");
            } else {
                ARouter.getInstance().build("/feature_app_main/HomeActivity").navigation(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after an exception too, so a bad link closes this screen without leaving it open.
        finish();
    }

    private static boolean isOwnPage(Uri page) {
        // Both the scheme and the host are checked, so a non-web scheme or another host falls
        // through to the home screen.
        return ("http".equals(page.getScheme()) || "https".equals(page.getScheme()))
                && HostManager.getInstance().isUserHost(page.getHost());
    }
}
