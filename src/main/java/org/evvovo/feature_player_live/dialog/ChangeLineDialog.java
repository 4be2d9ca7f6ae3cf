/*
 * Lists one channel's lines in a panel at the right edge and colours the line whose index matches
 * linePosition. A tap closes the dialog, moves the mark and reports the index; the caller can also
 * move the mark through updateLinePosition. placeAtRight and SELECT_COLOR are shared with
 * ChangeChannelDialog in the same package.
 */
package org.evvovo.feature_player_live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import org.evvovo.common_network.utils.QuickAdapter;
import org.evvovo.feature_app_main.bean.LiveChannelLineEntity;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.databinding.LivePlayerDialogChangeLineBinding;

/**
 * The lines of a channel at the right of the player, the playing one marked; a tap plays that line.
 */
public class ChangeLineDialog extends Dialog {

    /**
     * Package-private so ChangeChannelDialog marks its rows with the same colour.
     */
    static final int SELECT_COLOR = Color.parseColor("#FF7266");

    private final ArrayList<LiveChannelLineEntity> lines;
    private final OnLineChangeListener listener;
    private int linePosition;
    /**
     * Null until onCreate builds it, which is why updateLinePosition checks it.
     */
    private QuickAdapter<LiveChannelLineEntity> adapter;

    public ChangeLineDialog(Activity activity, ArrayList<LiveChannelLineEntity> lines, int linePosition, OnLineChangeListener listener) {
        super(activity);
        this.lines = lines;
        this.linePosition = linePosition;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LivePlayerDialogChangeLineBinding binding = LivePlayerDialogChangeLineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        placeAtRight(getWindow(), 0.35f);
        adapter = new QuickAdapter<LiveChannelLineEntity>(R.layout.live_player_item_change_channel_line) {
            @Override
            protected void convert(BaseViewHolder helper, LiveChannelLineEntity item) {
                helper.setText(R.id.tvContent, item.getChannelSourceName());
                helper.setTextColor(R.id.tvContent, helper.getAdapterPosition() == linePosition ? SELECT_COLOR : Color.WHITE);
            }
        };
        adapter.setNewData(lines);
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            // The mark is moved before the listener runs, so a listener that reads the dialog, or
            // a later show of the same dialog, sees the new line.
            updateLinePosition(position);
            listener.onLineChange(position);
        });
        binding.rvLine.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvLine.setAdapter(adapter);
    }

    public void showPopupWindow() {
        show();
    }

    /**
     * Marks the line playing now.
     */
    public void updateLinePosition(int position) {
        linePosition = position;
        // Before the dialog is created, only the index is stored; convert reads it once the list
        // is drawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A panel of the given part of the screen's width, at its right, the whole height.
     */
    static void placeAtRight(Window window, float widthPart) {
        // The transparent background replaces the dialog's default framed background, so only the
        // layout's own look shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.END;
        // The width is a share of the display in pixels, truncated: 1920 px times 0.35 gives 672.
        // Gravity.END puts the panel at the right in left-to-right layouts.
        lp.width = (int) (window.getContext().getResources().getDisplayMetrics().widthPixels * widthPart);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public interface OnLineChangeListener {
        void onLineChange(int position);
    }
}
