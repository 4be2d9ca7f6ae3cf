/*
 * Checks ImageCompressManager end to end under Robolectric. A large noisy JPEG must come out
 * scaled and under the size target in the output directory, with its source deleted. A mix of a
 * good path and an empty path must report a partial failure, and an empty path alone a total
 * failure. The compress helper runs one job and blocks until a listener callback has stored its
 * images.
 */
package com.zennolia.imagecompressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zennolia.imagecompressor.bean.ImageInstance;
import com.zennolia.imagecompressor.config.CompressConfig;
import com.zennolia.imagecompressor.exception.CompressException;
import com.zennolia.imagecompressor.listener.ImageCompressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.evvovo.host.Harness;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCompressManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by onSuccess or onFail, and null while a job is still running.
     */
    private List<ImageInstance> result;
    /**
     * Null means onFail was not called; otherwise it holds whether every image failed.
     */
    private Boolean failedAll;

    @Test
    public void imagesAreScaledToMaxPixelAndCompressedToTheTargetSize() throws Exception {
        // Random pixels barely compress, so a 1600x1200 picture at quality 95 is well above the
        // 200 KB target before compression starts.
        File photo = noise(tmp.newFile("photo.jpg"), 1600, 1200);
        assertTrue(photo.length() > 200 * 1024);
        File out = new File(tmp.getRoot(), "out");
        // maxPixel 1280 bounds the longer side: 1600x1200 scales by 1280/1600 = 0.8 to 1280x960,
        // which the decoded bounds below must show.
        CompressConfig config = CompressConfig.builder().keepSource(false).comPressType(2).maxPixel(1280)
                .targetSize(200 * 1024).format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888)
                .outputDir(out.getPath() + File.separator).build();

        compress(config, photo.getPath());
        assertNull(failedAll);
        File compressed = new File(result.get(0).getOutPutPath());
        assertEquals(out, compressed.getParentFile());
        assertTrue(compressed.length() <= 200 * 1024);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the output's dimensions are read, without decoding its pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(compressed.getPath(), bounds);
        assertEquals(1280, bounds.outWidth);
        assertEquals(960, bounds.outHeight);
        assertFalse(photo.exists()); // keepSource(false)

        // one good image and one whose copy failed (an empty path): a partial failure
        compress(config, compressed.getPath(), "");
        assertFalse(failedAll);
        assertNull(result.get(1).getOutPutPath());
        compress(config, "");
        assertTrue(failedAll);
    }

    private void compress(CompressConfig config, String... paths) throws InterruptedException {
        // Both fields are cleared so that a value left by the previous job cannot satisfy the wait
        // or the assertions.
        result = null;
        failedAll = null;
        ImageCompressManager.builder().paths(Arrays.asList(paths)).config(config).listener(new ImageCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<ImageInstance> images) {
                result = images;
            }

            @Override
            public void onFail(boolean isAll, List<ImageInstance> images, CompressException e) {
                failedAll = isAll;
                result = images;
            }
        }).compress();
        // Waits until either callback has stored images; onStart leaves result null, so it does
        // not end the wait.
        Harness.await(() -> result != null);
    }

    private static File noise(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The fixed seed 1 makes the noise, and therefore the file sizes, the same on every run.
        Random random = new Random(1);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Alpha is forced to 0xFF so every pixel is opaque, and the low 24 bits are random
                // colour.
                row[x] = 0xFF000000 | random.nextInt(0xFFFFFF);
            }
            // Pixels are written one row at a time, reusing the same width-sized array.
            bitmap.setPixels(row, 0, width, 0, y, width, 1);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
