/*
 * Builds the profile tab of the main screen. It shows the signed-in user's nickname, ID and avatar
 * from UserSp, and shows favorite and watch-history counts that FavViewModel and
 * RecentWatchViewModel push through LiveData observers. initData calls both view models directly,
 * so they must be assigned before it runs. Login flows through LoginDialog, RegisteDialog and
 * EventBus messages: a third-party platform result calls a share service found through ARouter,
 * and a later login event dismisses the dialogs and redraws the header from UserSp.
 */
package org.evvovo.feature_app_main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.PribenixUtils;
import org.evvovo.common_core.arouter.ShareManagerService;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.event.LoginEventMessage;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Base64;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.bean.user.FavoriteListEntity;
import org.evvovo.common_network.bean.user.RecentWatchListAllEntity;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.DiyActivity;
import org.evvovo.feature_app_main.activity.FavActivity;
import org.evvovo.feature_app_main.activity.RecentWatchActivity;
import org.evvovo.feature_app_main.activity.SettingActivity;
import org.evvovo.feature_app_main.activity.UserInfoActivity;
import org.evvovo.feature_app_main.dialog.LoginDialog;
import org.evvovo.feature_app_main.dialog.RegisteDialog;
import org.evvovo.feature_app_main.viewmodel.FavViewModel;
import org.evvovo.feature_app_main.viewmodel.RecentWatchViewModel;
import org.evvovo.feature_base.activity.TxcFeedBackActivity;
import org.evvovo.feature_base.mvvm.BaseFragment;
import org.evvovo.feature_base.mvvm.RxObserver;
import org.evvovo.feature_base.utils.ImageLoader;
import org.evvovo.feature_base.web.ServerConfigForShareGift;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragmnet extends BaseFragment {
    private TextView tv_count_history_watch, tv_count_favorite, tv_count_order;
    private FavViewModel mFavViewModel;
    private RecentWatchViewModel mRecentWatchViewModel;
    /**
     * favNum keeps the last favorite count written to tv_count_favorite.
     */
    private int favNum, recNum;

    private LinearLayout mLlLogin, mLlFav, mLlRecWatch, mLlForword;
    private ConstraintLayout mLlfeedback, mLlSetting, mLlDiy, mLlShare;
    private MineViewOnClickListener mMineViewOnClickListener;
    private FeedBackClickListener mFeedBackClickListener;
    /**
     * Rebuilt on every showFeedBackDialog call, so the cancel button always dismisses the most
     * recent instance.
     */
    private Dialog feedBackDialog;
    private LayoutInflater inflate;
    /**
     * Loading view shown by requestLogin and passed on by getUserInfo. saveUserInfo or the network
     * error path cancels it.
     */
    private Dialog loginDialog;
    private TextView tv_nickname;
    private ImageView iv_head;
    private TextView tv_userId;
    private LoginDialog mLoginDialog;
    private RegisteDialog mRegisteDialog;
    /**
     * Records the platform code given to requestLogin, so saveUserInfo, which runs later from the
     * network callback, knows which login type to store.
     */
    private int mLoginType;
    /**
     * Progress view for platform authorisation. The one-minute timer in getUserInfo cancels it, or
     * the share service receives it.
     */
    private Dialog loaddingView;

    @Override
    protected int getLayoutId() {
        return R.layout.feature_main_fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists reload on every resume, so counts pick up changes made on other screens.
        // Results arrive through the observers set up in initViewModel.
        mFavViewModel.getFavoriteList();
        mRecentWatchViewModel.getWatchListAll();
    }

    /**
     * Fills the header from UserSp. A logged-in user with a null or empty nickname gets
     * default_name instead. When logged out, placeholder texts and the default head image replace
     * whatever was shown before.
     */
    private void updateUserInfo() {
        if (UserSp.getInstance().isLogin()) {
            UserInfoEntity entity = UserSp.getInstance().getEntity();
            if (TextUtils.isEmpty(entity.nickname)) {
                tv_nickname.setText(entity.default_name);
            } else {
                tv_nickname.setText(entity.nickname);
            }
            // R.drawable.img_head is passed as the fallback image for the avatar URL.
            ImageLoader.getInstance().load(getActivity(), UserSp.getInstance().getEntity().avatar, iv_head, R.drawable.img_head);
            // For example, serial_id 1024 shows as "ID: 1024".
            tv_userId.setText("ID: " + entity.serial_id);
        } else {
            tv_nickname.setText("登录");
            tv_userId.setText("登录即享受更多特权福利");
            iv_head.setImageResource(R.drawable.img_head);
        }
    }


    @Override
    protected void initViewModel() {
        // Both view models are created through addViewModel with this fragment as owner, and both
        // must exist before initData runs.
        mFavViewModel = addViewModel(this, FavViewModel.class);
        mRecentWatchViewModel = addViewModel(this, RecentWatchViewModel.class);
        // The observer is bound to the fragment's lifecycle. A null entity or an empty list shows
        // 0; a list of 3 items shows "3".
        mFavViewModel.mEntityMutableLiveData.observe(this, new Observer<FavoriteListEntity>() {
            @Override
            public void onChanged(FavoriteListEntity favoriteListEntity) {
                if (favoriteListEntity != null && favoriteListEntity.getData().size() > 0) {
                    favNum = favoriteListEntity.getData().size();
                } else {
                    favNum = 0;
                }
                // Appending "" turns the count into text. Passing the int directly would make
                // setText treat it as a string resource ID.
                tv_count_favorite.setText(favNum + "");
            }
        });
        //全量拉取观看记录的监听
        mRecentWatchViewModel.allRencetWatchLiveAllData.observe(this, new Observer<RecentWatchListAllEntity>() {
            @Override
            public void onChanged(RecentWatchListAllEntity allEntity) {
                int watchCount;
                if (allEntity != null && allEntity.data.size() > 0) {
                    watchCount = allEntity.data.size();
                } else {
                    watchCount = 0;
                }
                tv_count_history_watch.setText(watchCount + "");
                // Reset on every update, so the count text itself takes no clicks.
                tv_count_history_watch.setClickable(false);
            }
        });

    }

    @Override
    protected void initView() {
        // initData calls the view models, so initViewModel must already have assigned them.
        initData();
        // Built from the application context and used only by showFeedBackDialog.
        inflate = LayoutInflater.from(getActivity().getApplicationContext());
        mMineViewOnClickListener = new MineViewOnClickListener();
        mFeedBackClickListener = new FeedBackClickListener();
        mLlLogin = findViewById(R.id.ll_login);
        mLlSetting = findViewById(R.id.ll_setting);
        mLlfeedback = findViewById(R.id.ll_help_feedback);
        mLlDiy = findViewById(R.id.ll_diy);
        mLlFav = findViewById(R.id.ll_save);
        mLlRecWatch = findViewById(R.id.ll_watch_history);
        mLlShare = findViewById(R.id.ll_share);
        mLlForword = findViewById(R.id.ll_forword);
        tv_nickname = findViewById(R.id.tv_nickname);
        iv_head = findViewById(R.id.iv_head);
        tv_userId = findViewById(R.id.tv_userId);
        tv_count_history_watch = findViewById(R.id.tv_count_history_watch);
        tv_count_favorite = findViewById(R.id.tv_count_favorite);
        tv_count_order = findViewById(R.id.tv_count_order);

        Log.d("isLoginMain: ", UserSp.getInstance().isLogin() + "");
        mLlFav.setOnClickListener(mMineViewOnClickListener);
        mLlSetting.setOnClickListener(mMineViewOnClickListener);
        mLlDiy.setOnClickListener(mMineViewOnClickListener);
        mLlLogin.setOnClickListener(mMineViewOnClickListener);
        mLlfeedback.setOnClickListener(mMineViewOnClickListener);
        mLlRecWatch.setOnClickListener(mMineViewOnClickListener);
        mLlShare.setOnClickListener(mMineViewOnClickListener);
        mLlForword.setOnClickListener(mMineViewOnClickListener);

        // The feedback row is hidden, so its click branch only runs if something makes it visible
        // again.
        mLlfeedback.setVisibility(View.GONE);
        // The header is drawn once here. Later redraws come from refreshLoginView and
        // updateUserChange.
        updateUserInfo();
    }

    private void showFeedBackDialog() {
        // Inflated with no parent, so the window attributes set below decide the dialog's size.
        View contentView = inflate.inflate(R.layout.feature_main_layout_dialog_feedback, null, false);
        View tv_hot_feedback = contentView.findViewById(R.id.tv_hot_feedback);
        View tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_hot_feedback.setOnClickListener(mFeedBackClickListener);
        tv_cancel.setOnClickListener(mFeedBackClickListener);
        feedBackDialog = new Dialog(getActivity(), R.style.AlertDialog);
        feedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        feedBackDialog.setContentView(contentView);

        Window dialogWindow = feedBackDialog.getWindow();
        // Zero decor padding, MATCH_PARENT width and bottom gravity together make the dialog a
        // full-width sheet along the screen's bottom edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        feedBackDialog.show();
    }

    private void openLoginDialog() {
        // Does nothing when already logged in. The dialog instance is reused until
        // refreshLoginView clears it.
        if (!UserSp.getInstance().isLogin()) {
            if (mLoginDialog == null) {
                mLoginDialog = new LoginDialog();
            }
            mLoginDialog.show(getActivity());
        }
    }

    private void openRegisterDialog() {
        // Same guard as openLoginDialog. The register dialog is kept for reuse and is not cleared
        // in this class.
        if (!UserSp.getInstance().isLogin()) {
            if (mRegisteDialog == null) {
                mRegisteDialog = new RegisteDialog();
            }
            mRegisteDialog.show(getActivity());
        }
    }


    @Override
    protected void initData() {
        mFavViewModel.getFavoriteList();
        mRecentWatchViewModel.getWatchListAll();
    }

    /**
     * Handles only messages for which equals(2) holds; saveUserInfo posts EventMessage instances
     * built with 2 as the first argument. REGISTE_CODE opens registration, and any of the three
     * login actions closes both dialogs and redraws the header.
     */
    @Subscribe
    public void login_or_registe(EventMessage message) {
        if (message.equals(2)) {
            int action = message.action;
            Log.d("position: ", action + "");
            if (LoginDialog.REGISTE_CODE == action) {
                openRegisterDialog();
            } else if (LoginDialog.LOGIN_MP == action || LoginDialog.LOGIN_WX == action || LoginDialog.LOGIN_QQ == action) {
                if (mLoginDialog != null) {
                    mLoginDialog.dismiss();
                }
                if (mRegisteDialog != null) {
                    mRegisteDialog.dismiss();
                }
                // refreshLoginView also drops mLoginDialog, so the next openLoginDialog builds a
                // new one.
                refreshLoginView();
            }
        }
    }

    @Subscribe
    public void otherPlatFormLogin(LoginEventMessage loginEventMessage) {
        // obj must be a String; a null obj would throw at the switch. Platforms other than the two
        // listed are ignored.
        if (loginEventMessage.what == EventMessage.What_login) {
            String platform = (String) loginEventMessage.obj;
            switch (platform) {
                case "weixin":
                    getUserInfo(getActivity(), "weixin");
                    break;
                case "qq":
                    getUserInfo(getActivity(), "qq");
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Shows a loading view, then starts a one-minute timer on the main thread. If the timer fires,
     * it clears the flag, cancels the view and toasts. The share service looked up below receives
     * the timer, the flag value, the loading view and loginDialog, and carries out authorisation.
     */
    private void getUserInfo(Activity mActivity, String platform) {
        loaddingView = Utils.showLoaddingView(getActivity(), "正在登录中");
        // A one-element array lets the anonymous Consumer change the flag, because a captured
        // local must be effectively final.
        final boolean[] isNotTimeOut = {true};
        Disposable timer = Observable.timer(1, TimeUnit.MINUTES, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                isNotTimeOut[0] = false;
                Utils.cancelLoaddingView(loaddingView);
                ToastUtils.showShort("授权超时");
            }
        });
        ShareManagerService shareManagerService = (ShareManagerService) ARouter.getInstance().build("/feature_share/share").navigation();
        // navigation returns null if no service is registered at that path. In that case nothing
        // else happens and only the timer closes the loading view.
        if (shareManagerService != null) {
            shareManagerService.getUserInfo(mActivity, timer, platform, isNotTimeOut[0], loaddingView, loginDialog);
        }
    }

    /**
     * Builds login parameters from values stored in MMKV under fixed keys; a missing key yields
     * "". Type 1 sends QQ, 2 WEIBO with uid instead of openid, 5 WEIXIN with unionId as
     * access_token, and 6 XIAOMI. Any other type sends only the common fields added after the
     * branches.
     */
    private void requestLogin(Activity mActivity, int type) {
        mLoginType = type;
        String openId = MMKVUtils.getInstance().getString("useropenid", "");
        String accessToken = MMKVUtils.getInstance().getString("useraccesstoken", "");
        String screenName = MMKVUtils.getInstance().getString("userscreentname", "");
        String avatarUrl = MMKVUtils.getInstance().getString("useravataurl", "");
        String unionId = MMKVUtils.getInstance().getString("userunionid", "");
        HashMap<String, String> params = new HashMap<>();
        if (type == 1) {
            params.put("type", "QQ");
            params.put("openid", openId);
            params.put("access_token", accessToken);
            params.put("nickname", screenName);
        } else if (type == 2) {
            params.put("type", "WEIBO");
            params.put("uid", openId);
            params.put("access_token", accessToken);
            params.put("nickname", screenName);
        } else if (type == 5) {
            params.put("type", "WEIXIN");
            params.put("openid", openId);
            params.put("access_token", unionId);
            params.put("nickname", screenName);
        } else if (type == 6) {
            params.put("type", "XIAOMI");
            params.put("openid", openId);
            params.put("access_token", accessToken);
            params.put("nickname", screenName);
        }

        // The device ID bytes are Base64-encoded and then URL-encoded. If the encoding name were
        // rejected, encode would stay "" and bb_ii would be sent empty, though Java always
        // supports UTF-8.
        String encode = "";
        try {
            encode = URLEncoder.encode(Base64.encode(PribenixUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("source", "android");
        params.put("isp", CityUtils.getInstance().getArea());
        params.put("bb_ii", encode);
        params.put("icon", avatarUrl);
        params.put("needDetail", "Y");
        // Stored in the field so both saveUserInfo and onError can cancel it.
        loginDialog = Utils.showLoaddingView(mActivity, "正在为您登录");
        NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class)
                .login2(params)
                .subscribe(new RxObserver<UserInfoEntity>(null) {
                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        saveUserInfo(userInfoEntity, params);
                        Log.d("qqinfo: ", userInfoEntity.toString());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Utils.cancelLoaddingView(loginDialog);
                        ToastUtils.showShort(t.getMessage());
                    }
                });
    }

    /**
     * Cancels the loading view and reports an analytics event whose text notes whether location
     * contains the failure marker. It then stores the login type and the user entity and posts a
     * login event, but only for mLoginType 1 or 5. location must be non-null, or contains throws.
     */
    private void saveUserInfo(UserInfoEntity userInfoEntity, HashMap<String, String> pParam) {
        Utils.cancelLoaddingView(loginDialog);
        String location = userInfoEntity.location;
        String loc = "ip定位结果:" + (location.contains("失败") ? "失败" : "成功") + ",ip定位:" + location;
        AnalyticsCore.getInstance().onEvent("local_response", "service", loc);
        if (mLoginType == 1) {
            UserSp.getInstance().putLoginType(UserSp.LoginType.QQ, pParam);
            UserSp.getInstance().putEntity(userInfoEntity);
            // The posted message reaches login_or_registe, which dismisses the dialogs and redraws
            // the header.
            EventBus.getDefault().post(new EventMessage(2, LoginDialog.LOGIN_QQ));
        } else if (mLoginType == 5) {
            UserSp.getInstance().putLoginType(UserSp.LoginType.WEIXIN, pParam);
            UserSp.getInstance().putEntity(userInfoEntity);
            EventBus.getDefault().post(new EventMessage(2, LoginDialog.LOGIN_WX));
        }
    }


    /**
     * Dismisses and drops the login dialog so a fresh one is built next time, then redraws the
     * header.
     */
    private void refreshLoginView() {
        if (mLoginDialog != null) {
            mLoginDialog.dismiss();
            mLoginDialog = null;
        }

        updateUserInfo();
    }

    @Subscribe
    public void updateUserChange(EventMessage message) {
        // The view update is posted to the UI thread because the handler may run on the posting
        // thread. When the fragment is detached, getActivity is null and the event is ignored.
        if (message.equals(EventMessage.What_Refresh_UserChange)) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUserInfo();
                    }
                });
            }
        }
    }

    /**
     * Dispatches on the clicked view's ID. One instance is shared by all eight rows registered in
     * initView.
     */
    class MineViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // When logged out, the login dialog opens; when logged in, the profile screen opens.
            if (id == R.id.ll_login) {
                if (!UserSp.getInstance().isLogin()) {
                    openLoginDialog();
                } else {
                    Intent mIntent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivity(mIntent);
                }

            } else if (id == R.id.ll_setting) {
                Intent mIntent = new Intent(getActivity(), SettingActivity.class);
                startActivity(mIntent);

            } else if (id == R.id.ll_help_feedback) {
                showFeedBackDialog();

            } else if (id == R.id.ll_diy) {
                Intent mIntent = new Intent(getActivity(), DiyActivity.class);
                startActivity(mIntent);
            } else if (id == R.id.ll_save) {
                Intent mIntent = new Intent(mContext, FavActivity.class);
                startActivity(mIntent);

            } else if (id == R.id.ll_watch_history) {
                Intent mIntent = new Intent(mContext, RecentWatchActivity.class);
                startActivity(mIntent);

            } else if (id == R.id.ll_share) {
                // Sends the gift URL from server config as plain text through the system share
                // chooser.
                String shareGiftUrl = ServerConfigForShareGift.getConfig().getShare_gift_url();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareGiftUrl);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "分享我们"));

            } else if (id == R.id.ll_forword) {
                ToastUtils.showShort("敬请期待哦..");
            }
        }
    }

    /**
     * Handles buttons in the feedback dialog; showFeedBackDialog attaches it to the hot-feedback
     * and cancel buttons.
     */
    class FeedBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_qq_feedback) {
                // Reads qq_group_key from the about_pribenix_config JSON, defaulting to "" when
                // the key is absent.
                String qq_group_key = JSONUtils.getString(CommonCache.serverConfig.about_pribenix_config, "qq_group_key", "");
                Utils.joinQQGroup(getActivity(), qq_group_key);

            } else if (id == R.id.tv_hot_feedback) {
                startActivity(new Intent(getActivity(), TxcFeedBackActivity.class));

            } else if (id == R.id.tv_cancel) {
                // Closes whichever dialog showFeedBackDialog created last.
                feedBackDialog.dismiss();
            }
        }
    }


}
