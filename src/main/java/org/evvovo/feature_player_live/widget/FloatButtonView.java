/*
 * Shows a floating ad image over the player that slides in from its aligned side, stays for a set
 * time, slides out and rotates to the next ad. treatFloatData must run first: it builds the ad
 * list from JSON stored in MMKV, filtered by live channel id, and installs analytics listeners for
 * click, show and close. The public showDelayLater then picks the current ad, applies its times,
 * position and image, and posts showRunnable after the interval. showRunnable reveals the box and
 * posts hideRunnable, and hiding advances showADposition and schedules the next show.
 * showDelayLater and hide both clear the two pending runnables before scheduling, so only one
 * cycle is queued at a time.
 */
package org.evvovo.feature_player_live.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.bean.AdFloatItem;
import org.evvovo.feature_base.bean.NavigationItem;
import org.evvovo.feature_base.utils.ImageLoader;
import org.evvovo.feature_player_live.R;

public class FloatButtonView extends RelativeLayout {
    private static final String TAG = "FloatButtonView";
    private static final int DEFAULT_SECOND = 10;

    /**
     * Both values are filled by treatTime from the current ad's times and interval, which are
     * given in seconds, and a zero interval stops showDelayLater from scheduling anything.
     */
    private int time; //浮窗显示多长时间 毫秒
    private int interval; //浮窗隔多长时间显示(从上次消失计时) 毫秒
    RelativeLayout relativeLayout;
    ImageView gifImageView;
    /**
     * Set true only by Glide's ready callback and reset for each new URL or clear, so showRunnable
     * keeps the box gone until the current image has arrived.
     */
    private boolean isLoadSuccess = false;
    private Context context;
    TranslateAnimation showAnimation;
    TranslateAnimation hideAnimation;
    /**
     * setAlign reads RIGHT or LEFT from its first argument and TOP or BOTTOM from its second, and
     * any other value adds no rule on that axis.
     */
    public static final int TOP = 0, BOTTOM = 1, RIGHT = 2, LEFT = 3;
    /**
     * showADposition counts hides and is taken modulo the list size, so with 3 ads the positions
     * 0, 1, 2, 3 pick items 0, 1, 2, 0.
     */
    private List<AdFloatItem> showADarrays;
    private int showADposition;

    /**
     * When the box is not visible, for example because the image never loaded, this does nothing,
     * so no next show is scheduled from here.
     */
    final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (relativeLayout.getVisibility() == VISIBLE) {
                hide(true, true);
            }
        }
    };

    final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            if (relativeLayout != null) {

                //保证加载成功的有图显示
                if (isLoadSuccess) {
                    relativeLayout.setVisibility(VISIBLE);
                } else {
                    relativeLayout.setVisibility(GONE);
                }
                startShowAnimation();

                // Display times of 1000 ms or less fall back to 15 seconds: times "1" gives 1000
                // and so waits 15000, while "5" gives 5000.
                if (time > 1000) {
                    postDelayed(hideRunnable, time);
                } else {
                    postDelayed(hideRunnable, 15000L);
                }
            }
        }
    };

    public FloatButtonView(Context context) {
        super(context);
        initData(context);
    }

    public FloatButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public FloatButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    /**
     * Builds a 120dp square container holding a full-size ad image and a close icon aligned right,
     * and leaves it INVISIBLE until the first show.
     */
    private void initData(Context context) {
        this.context = context;
        relativeLayout = new RelativeLayout(context);
        int size = dip2px(context, 120f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        addView(relativeLayout, params);

        gifImageView = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(gifImageView, imageParams);

        ImageView closeImage = new ImageView(context);
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        relativeLayout.addView(closeImage, closeParams);
        closeImage.setImageResource(R.drawable.icon_close_white3);
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing counts as an advancing hide, so the next ad is scheduled after its
                // interval, and then the close is reported.
                hide(true, true);

                if (floatButtonActionListener != null) {
                    floatButtonActionListener.closeListener();
                }
            }
        });

        relativeLayout.setVisibility(INVISIBLE);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    private final int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 显示方法
     */
    public void showDelayLater() {
        //每次在显示之前获取现在是第几个广告及其他配置
        treatAdFloatItem();
        // The order matters because the current ad must be chosen before its times and layout are
        // read, and the interval must be set before it is passed below.
        treatTime();
        treatADitemData();

        showDelayLater(interval);
    }

    /**
     * 基于上次开始计时 多久后显示
     *
     * @param delayMillis
     */
    private void showDelayLater(int delayMillis) {
        // A zero or negative interval, for example when no ad was chosen, leaves any pending
        // runnables untouched and schedules nothing.
        if (delayMillis <= 0) {
            return;
        }
        // Clearing both runnables means repeated calls restart the countdown instead of stacking
        // shows.
        removeCallbacks(showRunnable);
        removeCallbacks(hideRunnable);

        postDelayed(showRunnable, delayMillis);
    }

    private int currentAlginRL = RIGHT;

    private void startShowAnimation() {
        // The animation is built once, so its start offset of one view width, positive when
        // right-aligned, uses the width and alignment at the first show. Later setAlign calls do
        // not rebuild it, and the vertical offset stays fixed.
        if (showAnimation == null) {
            float fromX;
            if (currentAlginRL == RIGHT) {
                fromX = getWidth();
            } else {
                fromX = -getWidth();
            }
            showAnimation = new TranslateAnimation(fromX, 0, 1, 1);
            showAnimation.setDuration(450);
            showAnimation.setFillAfter(true);
        }

        // This fires at every animation start, even when the box stays GONE because the image had
        // not loaded.
        if (floatButtonActionListener != null) {
            floatButtonActionListener.showListener();
        }

        this.startAnimation(showAnimation);
    }

    private void startHideAnimation(final boolean isShowAgain) {
        // Only a visible box animates out, and otherwise nothing runs, including the end listener.
        if (relativeLayout.getVisibility() != VISIBLE) {
            return;
        }

        // The animation is built once, so the end listener keeps the isShowAgain value and the
        // slide direction from the first call.
        if (hideAnimation == null) {
            float toX;
            if (currentAlginRL == RIGHT) {
                toX = getWidth();
            } else {
                toX = -getWidth();
            }
            hideAnimation = new TranslateAnimation(0, toX, 1, 1);
            hideAnimation.setDuration(450);
            hideAnimation.setFillAfter(true);
            hideAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(GONE);
                    }

                    // When the hide advances, the next ad's position and image are applied after
                    // the slide so they are ready for the next show.
                    if (isShowAgain) {
                        treatADitemData();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        }

        this.startAnimation(hideAnimation);
    }

    private FloatButtonActionListener floatButtonActionListener;

    public void setFloatButtonActionListener(FloatButtonActionListener floatButtonActionListener) {
        this.floatButtonActionListener = floatButtonActionListener;
    }

    /**
     * 隐藏方法
     * 溢出逻辑：有多个浮窗，根据获取不同的隐藏时间和间隔时间
     *
     * @param nextADFloat 是否需要获取并设置下一个广告配置
     * @param isShowAnim 是否需要显示动画
     */
    public void hide(boolean nextADFloat, boolean isShowAnim) {
        if (nextADFloat) {
            // Advancing before treatAdFloatItem selects the next ad first, so treatTime and the
            // interval below use that next ad's settings.
            showADposition += 1;
        }
        treatAdFloatItem();

        if (isShowAnim) {
            treatTime();
            startHideAnimation(nextADFloat);
        } else {
            treatTime();
            // Without animation, the next ad's layout and image are applied right away and the box
            // is hidden at once.
            treatADitemData();
            if (relativeLayout != null) {
                relativeLayout.setVisibility(GONE);
            }
        }

        removeCallbacks(showRunnable);
        removeCallbacks(hideRunnable);

        // Only an advancing hide schedules another show, and hide(false, ...) leaves the widget
        // hidden until showDelayLater is called.
        if (nextADFloat) {
            showDelayLater(interval);
        }
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setTimeAndInterval(int showSeconds, int intervalSeconds) {
        // Takes seconds and stores milliseconds, so (5, 30) gives time 5000 and interval 30000.
        interval = intervalSeconds * 1000;
        time = showSeconds * 1000;
    }

    public void setAlign(int alignRulePosition, int verticalRulePosition) {
        // Clears all four parent-edge rules on this view's RelativeLayout params and then sets one
        // horizontal and one vertical rule. Missing or other params throw before anything changes,
        // and the exception is caught and printed. A 10dp image padding goes on the right when
        // right-aligned, and on top or bottom per the vertical rule, with bottom padding dropped
        // when left-aligned; pos "4" therefore gets no padding.
        try {
            int padding = dip2px(context, 10);
            int paddingRight = 0, paddingTop = 0, paddingBottom = 0, paddingLeft = 0;

            RelativeLayout.LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
            layoutParams.addRule(ALIGN_PARENT_RIGHT, 0);
            layoutParams.addRule(ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM, 0);
            //水平
            if (layoutParams != null) {
                switch (alignRulePosition) {
                    case RIGHT:
                        layoutParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        currentAlginRL = RIGHT;
                        paddingRight = padding;
                        break;
                    case LEFT:
                        layoutParams.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                        currentAlginRL = LEFT;
                        break;
                }

                //垂直
                switch (verticalRulePosition) {
                    case TOP:
                        layoutParams.addRule(ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                        paddingTop = padding;
                        break;
                    case BOTTOM:
                        layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        paddingBottom = padding;
                        paddingTop = 0;
                        break;
                }
            }

            //靠左时不留底部边距
            if (currentAlginRL == LEFT) {
                paddingBottom = 0;
            }

            gifImageView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置GifImageView的点击事件
     *
     * @param listener
     */
    public void setGifImageViewClickListener(OnClickListener listener) {
        if (gifImageView != null) {
            gifImageView.setOnClickListener(listener);
        }
    }

    /**
     * 设置url
     */
    public void setImageUrl(String url) {
        // Resetting first means a pending or failed load keeps the box gone at the next show, and
        // a null URL or a destroyed context leaves it false.
        isLoadSuccess = false;

        if (url == null) {
            return;
        }

        if (ImageLoader.isDestroy(getContext())) {
            return;
        }

        // Loading into a custom target rather than the view lets success be recorded, and the
        // drawable is set only once it is ready.
        Glide.with(getContext()).load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource,
                                                Transition<? super Drawable> transition) {
                        isLoadSuccess = true;
                        gifImageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        isLoadSuccess = false;
                    }

                });
    }

    /**
     * 处理浮窗数据
     */
    public void treatFloatData(int tvId) {
        // The list is rebuilt on each call while showADposition keeps its count, so rotation
        // resumes modulo the new size.
        showADarrays = new ArrayList<>();

        // A missing value makes Gson return null, which leaves showADarrays empty, so later shows
        // schedule nothing.
        String json = MMKVUtils.getInstance().getString("ad_android18_PlayerLandScape");
        List<AdFloatItem> list = new Gson().fromJson(json, new TypeToken<List<AdFloatItem>>() {
        }.getType());

        //看是否存在tvId直播,否则取"-1"的全部
        boolean isAdd = false;
        if (list != null) {
            // Keeps ads with a positive times value whose comma-separated tvId contains this
            // channel, plus ads whose tvId is exactly "-1". For channel 7, items "7,9" and "-1"
            // keep only "7,9", and items "3" and "-1" keep "-1".
            for (AdFloatItem item : list) {
                if (parseTimes(item.times) > 0) {
                    if (!TextUtils.isEmpty(item.tvId)) {
                        List<String> tvIds = Arrays.asList(item.tvId.split(","));
                        if (tvIds.contains(tvId + "")) {
                            showADarrays.add(item);
                            isAdd = true;
                        } else if ("-1".equals(item.tvId)) {
                            showADarrays.add(item);
                        }
                    }
                }
            }

            //移除多余的"-1"
            if (isAdd) {
                // Walking backwards keeps indexes valid while removing, and the size check always
                // keeps at least one ad.
                for (int i = showADarrays.size() - 1; i >= 0; i--) {
                    if (showADarrays.size() > 1 && "-1".equals(showADarrays.get(i).tvId)) {
                        showADarrays.remove(i);
                    }
                }
            }
        }

        setGifImageViewClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads whichever ad is current at click time, which changes as hides advance the
                // position.
                if (adFloatItem != null) {
                    AnalyticsCore.getInstance().onEvent("player_float_btn_click",
                            adFloatItem.getInfo2());
                    NavigationItem.onClick(getContext(), adFloatItem);
                }
            }
        });

        // This replaces any listener set earlier through setFloatButtonActionListener.
        setFloatButtonActionListener(new FloatButtonActionListener() {
            @Override
            public void showListener() {
                if (adFloatItem != null) {
                    AnalyticsCore.getInstance().onEvent("player_float_btn_show",
                            adFloatItem.getInfo2());
                }
            }

            @Override
            public void closeListener() {
                if (adFloatItem != null) {
                    AnalyticsCore.getInstance().onEvent("player_float_btn_close",
                            adFloatItem.getInfo2());
                }
            }
        });
    }

    private AdFloatItem adFloatItem;

    private void treatAdFloatItem() {
        // When the list is empty or not built, adFloatItem stays as it was, possibly null.
        if (showADarrays != null && showADarrays.size() != 0) {
            adFloatItem = showADarrays.get(showADposition % showADarrays.size());
        }
    }

    private void treatADitemData() {
        if (adFloatItem == null) {
            return;
        }

        try {
            //2右下，3左上，4左下，其他右上
            int alignRule = RIGHT;
            // The defaults start as right and bottom so "2" needs no change, and any other or
            // missing pos ends up right and top.
            int verticalRule = BOTTOM;
            String pos = adFloatItem.pos;
            if ("2".equals(pos)) {

            } else if ("3".equals(pos)) {
                verticalRule = TOP;
                alignRule = LEFT;
            } else if ("4".equals(pos)) {
                verticalRule = BOTTOM;
                alignRule = LEFT;
            } else {
                verticalRule = TOP;
            }

            setAlign(alignRule, verticalRule);
            setImageUrl(adFloatItem.pic1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void treatTime() {
        if (adFloatItem == null) {
            return;
        }

        try {
            // Both fields are parsed before the call, so if either is missing or non-numeric
            // neither is applied and the previous time and interval remain.
            setTimeAndInterval(Integer.parseInt(adFloatItem.times.trim()), Integer.parseInt(adFloatItem.interval.trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or non-numeric times count as 0, which excludes the ad in treatFloatData, and " 5 "
     * parses to 5 after trimming.
     */
    private static int parseTimes(String times) {
        try {
            return Integer.parseInt(times.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * showListener is called at each show animation start, and closeListener after the close icon
     * triggers its hide.
     */
    public interface FloatButtonActionListener {
        void showListener();

        void closeListener();
    }
}
