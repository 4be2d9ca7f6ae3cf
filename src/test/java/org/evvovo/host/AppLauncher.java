package org.evvovo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.evvovo.backend.Backend;
import org.evvovo.backend.ConfigHandler;
import org.evvovo.backend.SocketHandler;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (README): starts the backend stand-in on 127.0.0.1 and points the app at it,
 * then starts the app under Robolectric as Android does (the manifest's Application, then the
 * launcher activity), runs its main looper, prints the screen and writes target/start-N.png after
 * the start and after each action of -Dstart.actions:
 * "tap:TEXT", "tap:#id", "type:#id=TEXT", "back", "wait:SECONDS", separated by ";".
 * Activities the app starts are started (a singleTask one already running comes to the front with
 * the new intent); a finished one is destroyed and the one below resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private static final long STEP_MS = 100;

    private static Backend backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The intent each activity started for a result was started with. */
    private final Map<Activity, Intent> requests = new HashMap<>();
    private PermissionsRequest answered;
    private Bitmap frame;
    private String device;
    private Application app;
    private int toasts;
    private int shot;
    /** The downloads the device's download service has fetched. */
    private final java.util.Set<Long> fetched = new java.util.HashSet<>();

    public static void main(String[] args) throws Exception {
        backend = Backend.start();
        System.setProperty("evvovo.server", backend.url());
        // the app runs in Robolectric's sandbox, whose copy of this class has no backend: it finds it here
        System.getProperties().put("evvovo.backend", backend);
        System.out.println("== backend stand-in at " + backend.url());
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        backend.shutdown();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // view animations run as the screen is drawn (frame()), as on a device
        ShadowView.setUseRealViewAnimations(true);
        // the device's gallery: three photos
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (int i = 1; i <= 3; i++) {
            pictures.mkdirs();
            photo(new File(pictures, "IMG_" + i + ".jpg"), new int[]{0xFF3070C0, 0xFFE0A020, 0xFF40A060}[i - 1]);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        Harness.wifi(app, true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== start " + app.getClass().getName() + ", " + launch.getComponent().getClassName());
        open(launch);
        run(3000);
        show();
        // a ";" with a backslash before it belongs to the action (e.g. typed text)
        for (String action : System.getProperty("start.actions", "").split("(?<!\\\\);")) {
            action = action.trim().replace("\\;", ";");
            if (action.isEmpty()) {
                continue;
            }
            System.out.println("== " + action);
            if (action.startsWith("wait:")) {
                run((long) (Double.parseDouble(action.substring(5)) * 1000));
            } else {
                act(action);
                run(1000);
            }
            show();
        }
    }

    @SuppressWarnings("unchecked")
    private void act(String action) throws Exception {
        // none once the app has left (launch, view: or push: start it again)
        View root = stack.isEmpty() ? null : topWindow();
        if (action.equals("back")) {
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (action.startsWith("tap:")) {
            // what isn't shown yet (a page still loading, a banner turning) is waited for, up to 10 s
            for (int i = 0; i < 100 && find(root, action.substring(4)) == null
                    && (action.startsWith("tap:#") || find(root, "*" + action.substring(4)) == null); i++) {
                run(STEP_MS);
                root = topWindow();
            }
            View view = find(root, action.substring(4));
            if (view == null && link(root, action.substring(4))) {
                return;
            }
            if (view == null && !action.startsWith("tap:#")) {
                view = find(root, "*" + action.substring(4));
            }
            Rect shown = new Rect();
            if (view == null) {
                System.out.println("== nothing to tap");
            } else if (view.getGlobalVisibleRect(shown)) {
                // a finger on the middle of what shows of it: whatever is on top there gets the touch
                drag(shown.exactCenterX(), shown.exactCenterY(), 0, 0);
            }
        } else if (action.startsWith("type:#")) {
            String[] idAndText = action.substring(6).split("=", 2);
            View view = find(root, "#" + idAndText[0]);
            if (view instanceof EditText) {
                // "{base}" stands for the backend stand-in's URL, e.g. a channel-source config;
                // "{sms:PHONE}" for the last SMS code the stand-in sent to PHONE (its /sms/PHONE); "\\n" a new line
                String server = System.getProperty("evvovo.server");
                ((EditText) view).setText(Pattern.compile("\\{sms:(\\d+)}").matcher(idAndText[1].replace("{base}", server).replace("\\n", "\n"))
                        .replaceAll(sms -> read(server + "/sms/" + sms.group(1))));
            } else {
                System.out.println("== no text field");
            }
        } else if (action.startsWith("drag:")) {
            // from the centre of the view, or from the point X,Y of the screen
            String[] whatAndBy = action.substring(5).split("=", 2);
            String[] by = whatAndBy[1].split(",");
            View view = whatAndBy[0].matches("\\d+,\\d+") ? null : find(root, whatAndBy[0]);
            int[] at = new int[2];
            if (view != null) {
                view.getLocationInWindow(at);
                drag(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, Float.parseFloat(by[0]), Float.parseFloat(by[1]));
            } else if (whatAndBy[0].matches("\\d+,\\d+")) {
                String[] xy = whatAndBy[0].split(",");
                drag(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), Float.parseFloat(by[0]), Float.parseFloat(by[1]));
            } else {
                System.out.println("== nothing to drag");
            }
        } else if (action.equals("allow") || action.equals("deny")) {
            // the system's permission dialog
            answered = shadowOf(top()).getLastRequestedPermission();
            int[] results = new int[answered.requestedPermissions.length];
            if (action.equals("allow")) {
                shadowOf(app).grantPermissions(answered.requestedPermissions);
            } else {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            top().onRequestPermissionsResult(answered.requestCode, answered.requestedPermissions, results);
        } else if (action.startsWith("home:")) {
            // the home key, then the app's icon (or its task) after SECONDS: the app's clock and real time
            ActivityController<? extends Activity> screen = stack.get(stack.size() - 1);
            screen.pause().stop();
            run((long) (Double.parseDouble(action.substring(5)) * 1000));
            screen.restart().resume();
        } else if (action.equals("launch")) {
            // the app's icon on the device's home screen
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (action.startsWith("view:")) {
            // a link opened in another app (browser, message); "{base}" stands for the backend stand-in's URL
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(action.substring(5).replace("{base}", System.getProperty("evvovo.server"))))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (action.startsWith("push:")) {
            // a tap on a notification of the push SDK carrying this payload (JPush's JMessageExtra)
            open(new Intent().setClassName(app, "com.evvovo.v3.thirdParty.JiGuangPushActivity")
                    .putExtra("JMessageExtra", action.substring(5)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (action.equals("notifications:on") || action.equals("notifications:off")) {
            // the app's notifications switched in the device's settings
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(action.endsWith("on"));
        } else if (action.equals("wifi:on") || action.equals("wifi:off")) {
            Harness.wifi(app, action.equals("wifi:on"));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (action.startsWith("ws:")) {
            // the server sends this message on the app's websocket
            // the backend's classes outside the sandbox, by reflection
            Object server = System.getProperties().get("evvovo.backend");
            Object sockets = server.getClass().getMethod("handler", Class.class)
                    .invoke(server, server.getClass().getClassLoader().loadClass(SocketHandler.class.getName()));
            System.out.println("== sent to " + sockets.getClass().getMethod("push", String.class).invoke(sockets, action.substring(3)) + " socket(s)");
        } else if (action.startsWith("conf:")) {
            // the server's app_conf gives VALUE for KEY from now on; the app reads it when it starts (launch)
            // the backend's classes outside the sandbox, by reflection
            String[] keyAndValue = action.substring(5).split("=", 2);
            Object server = System.getProperties().get("evvovo.backend");
            Object config = server.getClass().getMethod("handler", Class.class)
                    .invoke(server, server.getClass().getClassLoader().loadClass(ConfigHandler.class.getName()));
            ((Map<String, String>) config.getClass().getField("overrides").get(config)).put(keyAndValue[0], keyAndValue[1]);
        } else {
            System.out.println("== unknown action (tap:TEXT, tap:#id, type:#id=TEXT, drag:#id=DX,DY, back, wait:SECONDS, "
                    + "allow, deny, home:SECONDS, launch, view:URI, push:JSON, ws:MESSAGE, wifi:on, wifi:off, conf:KEY=VALUE)");
        }
    }

    /** A finger put on x, y and moved by dx, dy pixels in 10 steps (none for a tap), then lifted. */
    private void drag(float x, float y, float dx, float dy) {
        int moves = dx == 0 && dy == 0 ? 0 : 10;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= moves + 1; i++) {
            int type = i == 0 ? MotionEvent.ACTION_DOWN : i == moves + 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = moves == 0 ? 0 : Math.min(i, moves) / (float) moves;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), type, x + dx * f, y + dy * f, 0);
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.dispatchTouchEvent(event);
            } else {
                top().dispatchTouchEvent(event);
            }
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
    }

    private static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Taps the link (ClickableSpan) showing this text inside a shown text, if one does. */
    private static boolean link(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (what.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                    span.onClick(view);
                    return true;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (link(((ViewGroup) view).getChildAt(i), what)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view with this text, or with this id ("#name"), or whose text holds this ("*text"), shown in
     * the window; "what@N" is the Nth of them from the top left.
     */
    private View find(View root, String what) {
        int nth = what.matches(".+@\\d+") ? Integer.parseInt(what.substring(what.lastIndexOf('@') + 1)) : 1;
        List<View> found = new ArrayList<>();
        all(root, nth > 1 || what.matches(".+@1") ? what.substring(0, what.lastIndexOf('@')) : what, found);
        return found.size() < nth ? null : found.get(nth - 1);
    }

    private void all(View view, String what, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getGlobalVisibleRect(new Rect()) && (what.startsWith("#") ? view.getId() == app.getResources().getIdentifier(what.substring(1), "id", app.getPackageName())
                : view instanceof TextView && (what.startsWith("*") ? ((TextView) view).getText().toString().contains(what.substring(1))
                : what.contentEquals(((TextView) view).getText())))) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), what, found);
        }
    }

    /** Runs the main looper for ms (the app's clock and real time alike), starting and finishing activities as the app asks. */
    private void run(long ms) throws Exception {
        long start = System.nanoTime() / 1_000_000;
        for (long t = 0; t < ms; t += STEP_MS) {
            // real time keeps up with the app's clock (timers on other threads run on real time)
            Thread.sleep(Math.max(0, t - (System.nanoTime() / 1_000_000 - start)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                open(started);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                }
            }
            frame();
            downloads();
        }
    }

    /** The device's download service: fetches each download the app enqueued into its destination. */
    private void downloads() {
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        for (long id = 0; fetched.size() < manager.getRequestCount() && id <= manager.getRequestCount(); id++) {
            DownloadManager.Request request = manager.getRequest(id);
            if (request != null && fetched.add(id)) {
                ShadowDownloadManager.ShadowRequest download = shadowOf(request);
                File file = new File(download.getDestination().getPath());
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(download.getUri().toString()).openStream(); OutputStream out = new FileOutputStream(file)) {
                    download.setBytesSoFar(in.transferTo(out));
                    download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                    System.out.println("== downloaded " + download.getUri() + " to " + file + " (" + file.length() + " bytes)");
                } catch (IOException e) {
                    download.setStatus(DownloadManager.STATUS_FAILED);
                    System.out.println("== download failed: " + download.getUri() + " " + e);
                }
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }
    }

    /** Draws the screen as the device does each frame (view animations run as they are drawn). */
    private void frame() {
        if (!stack.isEmpty()) {
            View decor = top().getWindow().getDecorView();
            if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
                frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
            }
            // the frame's time, which the views' animations are drawn at
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(new Canvas(frame));
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.getWindow().getDecorView().draw(new Canvas(frame));
            }
        }
    }

    private void open(Intent intent) throws Exception {
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            // the camera app: it takes a photo into EXTRA_OUTPUT and answers RESULT_OK
            try (OutputStream out = app.getContentResolver().openOutputStream(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, null);
            return;
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the system's permission dialog: show() tells of it, allow or deny answer it
        }
        Intent request = intent;
        ResolveInfo resolved = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (resolved != null && resolved.activityInfo.packageName.equals(app.getPackageName())) {
            intent = new Intent(intent).setClassName(app, resolved.activityInfo.name);
        }
        if (intent.getComponent() == null) {
            System.out.println("== opens outside the app: " + intent);
            return;
        }
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
        for (int i = 0; i < stack.size(); i++) {
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && stack.get(i).get().getClass().getName().equals(info.name)) {
                while (stack.size() > i + 1) {
                    stack.get(stack.size() - 1).get().finish();
                    close(stack.size() - 1);
                }
                stack.get(i).pause().newIntent(intent).resume();
                return;
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
        stack.add(Robolectric.buildActivity(type, intent).setup());
        requests.put(top(), request);
        if (stack.size() > 1) {
            stack.get(stack.size() - 2).stop();
        }
    }

    private void close(int index) {
        ActivityController<? extends Activity> closing = stack.remove(index);
        closing.pause();
        Intent request = requests.remove(closing.get());
        if (index == stack.size() && index > 0) {
            stack.get(index - 1).restart();
            try {
                shadowOf(stack.get(index - 1).get()).receiveResult(request, shadowOf(closing.get()).getResultCode(), shadowOf(closing.get()).getResultIntent());
            } catch (RuntimeException notForResult) {
                // it was not started for a result
            }
            stack.get(index - 1).resume();
        }
        closing.stop().destroy();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private View topWindow() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Prints the top activity, a shown dialog and new toasts, and writes the screen to target/start-N.png. */
    private void show() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== the app has no activity left");
            return;
        }
        View decor = top().getWindow().getDecorView();
        Dialog dialog = topDialog();
        // drawn first: draw() settles what is scrolling (a pager's page, a list), as the screen shows it
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target/start-" + shot++ + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== activity " + top().getClass().getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
        print(decor);
        if (dialog != null) {
            System.out.println("== dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView());
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        if (toasts < shown.size()) {
            toasts = shown.size();
            System.out.println("== toast " + Harness.toast());
        }
        // what the device's speaker and backlight show: the media volume and the window's brightness
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        String device = "volume " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + "/" + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                + ", brightness " + top().getWindow().getAttributes().screenBrightness;
        if (!device.equals(this.device)) {
            System.out.println("== " + (this.device == null ? "" : "now ") + device);
            this.device = device;
        }
        PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            System.out.println("== the system asks for " + String.join(", ", asked.requestedPermissions) + " (allow or deny)");
        }
        System.out.println("== screenshot " + file);
    }

    private static void photo(File file, int colour) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** MediaStore's images on the device (the gallery): the photos in Pictures, newest first. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                cursor.addRow(new Object[]{file.getPath()});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // a text, or an empty field's hint (shown greyed)
        CharSequence text = !(view instanceof TextView) ? null : ((TextView) view).getText().length() > 0 ? ((TextView) view).getText()
                : view instanceof EditText && ((TextView) view).getHint() != null ? "(" + ((TextView) view).getHint() + ")" : null;
        if (text != null && text.length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            String id = "";
            try {
                id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                // an id made at run time
            }
            System.out.println("  [" + view.getClass().getSimpleName() + id + "] " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
