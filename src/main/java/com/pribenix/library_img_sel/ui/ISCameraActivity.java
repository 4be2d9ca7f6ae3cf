/*
 * Runs one camera capture for a caller started through startForResult. onCreate checks the camera
 * permission and, once it is granted, takePhoto sends the system capture intent with a
 * FileProvider uri for a new cache file. onActivityResult then checks that the file was written,
 * crops it if the config says so, and returns the path. The photo's path is kept across recreation
 * in the saved state, so a recreated activity waits for the camera result instead of opening the
 * camera again.
 */
package com.pribenix.library_img_sel.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.heytap.mcssdk.b.ApiModelHelper;
import com.pribenix.library_img_sel.R;
import com.pribenix.library_img_sel.config.ISCameraConfig;

import java.io.File;

/**
 * Takes one photo with the device's camera app (asking for the camera permission first) and crops
 * it when the config says so. The result intent carries the image path under "result".
 */
public class ISCameraActivity extends AppCompatActivity {

    /**
     * Both codes are private to this activity, so they can't clash with the caller's request
     * codes.
     */
    private static final int REQUEST_CAMERA = 5;
    private static final int REQUEST_PERMISSION = 6;

    private ISCameraConfig config;
    private String path;
    /**
     * Is set only in takePhoto, or when it is restored in onCreate. It stays null if the camera
     * was never launched.
     */
    private File photo;

    /**
     * @param path the prefix of the ISProvider's authority (the package name): the camera app
     *             writes to a uri of "path.image_provider"
     */
    public static void startForResult(String path, Activity activity, ISCameraConfig config, int requestCode) {
        // The result comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent(activity, path, config), requestCode);
    }

    public static void startForResult(String path, Fragment fragment, ISCameraConfig config, int requestCode) {
        // Uses the fragment's host activity as the context, but the fragment's
        // startActivityForResult sends the result to the fragment.
        fragment.startActivityForResult(intent(fragment.getActivity(), path, config), requestCode);
    }

    private static Intent intent(Activity activity, String path, ISCameraConfig config) {
        return new Intent(activity, ISCameraActivity.class).putExtra("config", config).putExtra("path", path);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException later if the caller didn't pass a config, because
        // onActivityResult reads config.needCrop.
        config = (ISCameraConfig) getIntent().getSerializableExtra("config");
        path = getIntent().getStringExtra("path");
        // A recreated instance only restores the photo file. Launching the camera again would
        // start a second capture and lose the pending one.
        if (savedInstanceState != null) {
            // the camera app is open already
            String photoPath = savedInstanceState.getString("photo");
            photo = photoPath == null ? null : new File(photoPath);
            return;
        }
        // Without the permission, the camera opens only after onRequestPermissionsResult sees a
        // grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            ApiModelHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        }
    }

    private void takePhoto() {
        // Uses the external cache when it is available, otherwise the internal cache. The camera
        // subfolder is created if it is missing.
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "camera");
        dir.mkdirs();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared in the manifest; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, path + ".image_provider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo to the uri, which it couldn't do without this grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.is_no_camera, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // An empty grantResults array, as when the request is cancelled, is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        String result = null;
        // A photo only counts if the camera returned OK and the file is not empty. Both are needed
        // because the file already exists once the uri is handed out.
        if (resultCode == RESULT_OK && photo != null && photo.length() > 0) {
            result = config.needCrop
                    ? Cropper.crop(this, photo.getAbsolutePath(), config.aspectX, config.aspectY, config.outputX, config.outputY)
                    : photo.getAbsolutePath();
        }
        // On any failure, including a null from Cropper, the photo is deleted and no result is
        // set, so the caller gets RESULT_CANCELED. After a successful crop, the uncropped photo
        // stays in the cache.
        if (result == null) {
            if (photo != null) {
                photo.delete();
            }
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", result));
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the path so that a recreation during capture can still find the file in
        // onActivityResult.
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
    }
}
