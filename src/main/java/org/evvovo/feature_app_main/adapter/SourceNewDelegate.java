/*
 * Binds custom channel entries into rows that show the channel name, a screenshot, a source label
 * and a share button. An edit flag shows or hides a choose icon on each row. A set of channel
 * signs is read from MMKV when the delegate is built, and each add or remove saves the whole set
 * back. The constructor stores the item list in a static field, so the nested SpaceItemDecoration
 * can double the spacing at the first and last rows.
 */
package org.evvovo.feature_app_main.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Set;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.bean.DiyServerBean;
import org.evvovo.feature_base.utils.ImageLoader;

public class SourceNewDelegate implements ItemViewDelegate<DiyServerBean.DataBean> {
    private Activity context;
    private boolean isEdit=false;
    /**
     * Static, so each new delegate replaces the list that every SpaceItemDecoration reads.
     */
    private static  List<DiyServerBean.DataBean> dataBeanList;
    private Set<String> channelNewSignSet;
    OnShareItemClickListener onShareItemClickListener;


    public SourceNewDelegate(Activity context, List<DiyServerBean.DataBean> dataBeanList) {
        SourceNewDelegate.dataBeanList = dataBeanList;
        this.context = context;
        channelNewSignSet = MMKVUtils.getCustomNewSignChannel();
    }

    public void setOnShareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        this.onShareItemClickListener = onShareItemClickListener;
    }

    /**
     * Only flips the flag. Rows show the change the next time they are bound.
     */
    public void changeEdit(){
        isEdit=!isEdit;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_diy_item_new;
    }

    @Override
    public boolean isForViewType(DiyServerBean.DataBean item, int position) {
        // Accepts every item, so this delegate binds all rows of its list.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, DiyServerBean.DataBean channel, int position) {
        //choose
        ImageView mImageView_choose = (holder.getView(R.id.iv_choose));
        mImageView_choose.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        //channel
        TextView tvShortName = holder.getView(R.id.tv_shortName);
        String tvName = channel.getTvName();
        // A null name is shown as empty text.
        tvShortName.setText(tvName==null?"":tvName);

        channel.getSources();

        //片源源
        ImageView ivTvScreen = holder.getView(R.id.iv_tv_screen);
        ImageLoader.getInstance().displayImage(context,channel.getFrameurl(),ivTvScreen);
        TextView tv_addFrom = holder.getView(R.id.tv_addFrom);
        tv_addFrom.setText(channel.getFrom());

        // The position is captured at bind time and passed to the share callback with the clicked
        // view.
        holder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareItemClickListener!=null){
                    onShareItemClickListener.OnShareItemClick(v,position);
                }
            }
        });

    }

    /**
     * Saves the full set after each change, so the stored copy matches the in-memory set.
     */
    public void removeChannelSign( String channelSign) {
        channelNewSignSet.remove(channelSign);
        MMKVUtils.saveCustomNewSignChannel(channelNewSignSet);
    }

    public void addChannelSign(String channelSign) {
        channelNewSignSet.add(channelSign);
        MMKVUtils.saveCustomNewSignChannel(channelNewSignSet);
    }


    public interface OnShareItemClickListener{

        void OnShareItemClick(View view, int postion);

    }

    /**
     * Adds mSpace above and below every row, and twice that above the first row and below the last
     * one.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.top = mSpace;
            outRect.bottom = mSpace;

            // first and last items get double spacing
            if (dataBeanList !=null){
                // This is an else-if, so a single-item list gets only the doubled top. For
                // example, with space 8 its top is 16 and its bottom stays 8.
                if (parent.getChildAdapterPosition(view)==0){
                    outRect.top = mSpace*2;
                }else if (parent.getChildAdapterPosition(view)== dataBeanList.size()-1){
                    outRect.bottom = mSpace*2;
                }

            }



        }

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }
    }

}
