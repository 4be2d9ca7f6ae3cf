/*
 * Shows the device's images in a picker grid, loaded from MediaStore on a background thread and
 * then placed into the adapter's list on the UI thread. Taps go to onImageClick. In single mode, a
 * tap (after an optional crop) returns at once. In multi mode, taps toggle entries in selected up
 * to maxNum. The camera tile starts ISCameraActivity, and its photo is returned at once along with
 * any existing picks. Every result goes through done, which also saves the picks to the shared
 * Constant.imageList when rememberSelected is on.
 */
package com.pribenix.library_img_sel.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.library_img_sel.ISNav;
import com.pribenix.library_img_sel.R;
import com.pribenix.library_img_sel.common.Constant;
import com.pribenix.library_img_sel.config.ISCameraConfig;
import com.pribenix.library_img_sel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's images (newest first) in a grid. A single pick returns at once (cropped when the
 * config says so); in multi-select the confirm button returns the picks, at most maxNum. The
 * result intent carries the paths as an ArrayList under "result".
 */
public class ISListActivity extends AppCompatActivity {

    /**
     * Distinct from the caller's own request code, because it is only compared in this activity's
     * onActivityResult.
     */
    private static final int REQUEST_CAMERA = 5;

    private ISListConfig config;
    /** The image paths; a null first entry is the camera tile. */
    private final List<String> images = new ArrayList<>();
    /**
     * Kept in tap order, and returned to the caller as the same list object.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private Button btnConfirm;
    private ImageAdapter adapter;

    public static void startForResult(Activity activity, ISListConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ISListActivity.class).putExtra("config", config), requestCode);
    }

    public static void startForResult(Fragment fragment, ISListConfig config, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ISListActivity.class).putExtra("config", config), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_activity_img_list);
        config = (ISListConfig) getIntent().getSerializableExtra("config");
        // Window.setStatusBarColor exists only from API 21.
        getWindow().setStatusBarColor(config.statusBarColor);
        findViewById(R.id.is_title_bar).setBackgroundColor(config.titleBgColor);
        TextView title = findViewById(R.id.is_title);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        ImageView back = findViewById(R.id.is_back);
        if (config.backResId != -1) {
            back.setImageResource(config.backResId);
        }
        back.setOnClickListener(v -> finish());
        btnConfirm = findViewById(R.id.is_confirm);
        btnConfirm.setBackgroundColor(config.btnBgColor);
        btnConfirm.setTextColor(config.btnTextColor);
        btnConfirm.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        // Confirm with nothing selected returns an empty list with RESULT_OK.
        btnConfirm.setOnClickListener(v -> done(selected));
        // Remembered paths count toward maxNum and are returned even if they no longer appear in
        // the grid.
        if (config.rememberSelected) {
            selected.addAll(Constant.imageList);
        }
        updateConfirm();

        RecyclerView rv = findViewById(R.id.is_rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageAdapter();
        rv.setAdapter(adapter);
        // The query runs off the main thread. The list is replaced only on the UI thread, so the
        // adapter never reads it while it is being filled.
        new Thread(() -> {
            List<String> paths = queryImages();
            runOnUiThread(() -> {
                images.clear();
                if (config.needCamera) {
                    // The null at position 0 is the camera tile. The adapter and onImageClick both
                    // key on path == null.
                    images.add(null);
                }
                images.addAll(paths);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private List<String> queryImages() {
        List<String> paths = new ArrayList<>();
        // Reads only the DATA column, with the newest images first by DATE_ADDED.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Skips rows with no path, and files that were deleted but are still indexed.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paths;
    }

    private void updateConfirm() {
        // The label is built from the is_confirm_count resource, using the picked count and
        // maxNum.
        btnConfirm.setText(getString(R.string.is_confirm_count, selected.size(), config.maxNum));
    }

    /**
     * position is the adapter position at the time of the tap, and it is used only to redraw that
     * one tile.
     */
    private void onImageClick(String path, int position) {
        if (path == null) {
            ISCameraConfig cameraConfig = new ISCameraConfig.Builder()
                    .needCrop(config.needCrop && !config.multiSelect)
                    .cropSize(config.aspectX, config.aspectY, config.outputX, config.outputY)
                    .build();
            // The package name is the authority prefix ISCameraActivity joins with
            // ".image_provider".
            ISCameraActivity.startForResult(getPackageName(), this, cameraConfig, REQUEST_CAMERA);
        } else if (!config.multiSelect) {
            // The crop runs on the UI thread. If it returns null, nothing is returned and the grid
            // stays open.
            String picked = config.needCrop
                    ? Cropper.crop(this, path, config.aspectX, config.aspectY, config.outputX, config.outputY)
                    : path;
            if (picked != null) {
                done(single(picked));
            }
        } else if (selected.contains(path)) {
            selected.remove(path);
            adapter.notifyItemChanged(position);
            updateConfirm();
        } else if (selected.size() >= config.maxNum) {
            Toast.makeText(this, getString(R.string.is_max_num, config.maxNum), Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
            adapter.notifyItemChanged(position);
            updateConfirm();
        }
    }

    private static ArrayList<String> single(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        return list;
    }

    /**
     * Saves the result as the remembered picks and then finishes with RESULT_OK.
     */
    private void done(ArrayList<String> result) {
        if (config.rememberSelected) {
            Constant.imageList.clear();
            Constant.imageList.addAll(result);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera leaves RESULT_CANCELED and null data, so the grid simply stays open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("result");
            if (!config.multiSelect) {
                done(single(path));
            } else if (selected.size() < config.maxNum) {
                selected.add(path);
                done(selected);
            }
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_item_img, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String path = images.get(position);
            ImageView image = holder.itemView.findViewById(R.id.is_image);
            ImageView check = holder.itemView.findViewById(R.id.is_check);
            // The camera icon shows only on the null entry.
            holder.itemView.findViewById(R.id.is_camera).setVisibility(path == null ? View.VISIBLE : View.GONE);
            check.setVisibility(path != null && config.multiSelect ? View.VISIBLE : View.GONE);
            // selected never holds null, so the camera tile gets the "off" drawable, though its
            // check view is hidden anyway.
            check.setImageResource(selected.contains(path) ? R.drawable.is_check_on : R.drawable.is_check_off);
            if (path != null) {
                ISNav.getInstance().displayImage(ISListActivity.this, path, image);
            } else {
                image.setImageDrawable(null);
            }
            // Reads the position at click time, because bound positions can shift after the list
            // is reloaded.
            holder.itemView.setOnClickListener(v -> onImageClick(path, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
