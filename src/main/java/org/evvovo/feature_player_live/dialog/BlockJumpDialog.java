/*
 * Shows a list of jump targets in a dialog and, when a row is tapped, turns that row into a
 * NavigationItem and passes it to NavigationItem.onClick with the hosting activity. setDataList
 * stores the list and drops any existing adapter. The next initView then builds a new adapter over
 * that list; otherwise initView reuses the adapter and only asks it to redraw. One list backs both
 * the adapter rows and the click lookup, so row positions map straight to list indices.
 */
package org.evvovo.feature_player_live.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.feature_base.bean.NavigationItem;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.bean.OutStationJumpItem;

public class BlockJumpDialog extends BaseDialog implements MultiItemTypeAdapter.OnItemClickListener{

    private List<OutStationJumpItem> mOutStationJumpItems;
    private RecyclerView rv;
    private MyAdapter mMyAdapter;

    public BlockJumpDialog() {
        setLayoutId(R.layout.live_player_block_jump_dialog);
        setWindowWidthIsMatch(false);
    }


    public void setDataList(List<OutStationJumpItem> list){
        mOutStationJumpItems = list;
        // The old adapter was built over the previous list, so clearing it makes initView create
        // one bound to the new list.
        mMyAdapter = null;
        updateView();
    }

    @Override
    protected void initView() {
        super.initView();
        rv = mViewHolder.getView(R.id.rv);
        // The adapter is built once per list; a later initView with the same list only refreshes
        // its rows.
        if(mMyAdapter==null){
            mMyAdapter = new MyAdapter(getActivity(), R.layout.live_player_junm_item,mOutStationJumpItems);
            mMyAdapter.setOnItemClickListener(this);
        }else{
            mMyAdapter.notifyDataSetChanged();
        }
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mMyAdapter);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes directly into mOutStationJumpItems, the same list the adapter shows.
        OutStationJumpItem item = mOutStationJumpItems.get(position);
        NavigationItem navigationItem;
        String source_jump_type = item.getSource_jump_type();
        // The source jump type picks the code passed as the first NavigationItem argument. Only
        // type 1 also passes the source tag. Type 4 appends a from parameter, so "x?id=5" becomes
        // "x?id=5&from=DIY_WAIZHAN". Any other value, including null, takes the last branch.
        if("1".equals(source_jump_type)){
            navigationItem = new NavigationItem("13",null, item.getSource_url(),null,item.getSource_tag(),null,null,null,null);
        }else if("3".equals(source_jump_type)){
            navigationItem = new NavigationItem("3",null,item.getSource_url(),null,null,null,null,null,null);
        }else if("4".equals(source_jump_type)){
            String topic_list_special_id = item.getSource_url()+"&from=DIY_WAIZHAN";
            navigationItem = new NavigationItem("33",null, topic_list_special_id,null,null,null,null,null,null);
        }else{
            navigationItem = new NavigationItem("2",null,item.getSource_url(),null,null,null,null,null,null);
        }
        NavigationItem.onClick(getActivity(),navigationItem);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    private class MyAdapter extends CommonAdapter<OutStationJumpItem>{

        public MyAdapter(Context context, int layoutId,List<OutStationJumpItem> datas ) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, OutStationJumpItem item, int position) {
            // Each row shows only the item's source tag, and null entries are not bound.
            if(item!=null){
                holder.setText(R.id.tv_jump_content,item.getSource_tag());
            }
        }
    }
}
