package org.evvovo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.evvovo.backend.Backend;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private int toasts;
    private int shot;

    public static void main(String[] args) throws Exception {
        Backend backend = Backend.start();
        System.setProperty("evvovo.server", backend.url());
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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== start " + app.getClass().getName() + ", " + launch.getComponent().getClassName());
        open(launch);
        run(3000);
        show();
        for (String action : System.getProperty("start.actions", "").split(";")) {
            action = action.trim();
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

    private void act(String action) {
        View root = topWindow();
        if (action.equals("back")) {
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (action.startsWith("tap:")) {
            View view = find(root, action.substring(4));
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view == null) {
                System.out.println("== nothing to tap");
            } else {
                view.performClick();
            }
        } else if (action.startsWith("type:#")) {
            String[] idAndText = action.substring(6).split("=", 2);
            View view = find(root, "#" + idAndText[0]);
            if (view instanceof EditText) {
                // "{base}" stands for the backend stand-in's URL, e.g. a channel-source config;
                // "{sms:PHONE}" for the last SMS code the stand-in sent to PHONE (its /sms/PHONE)
                String server = System.getProperty("evvovo.server");
                ((EditText) view).setText(Pattern.compile("\\{sms:(\\d+)}").matcher(idAndText[1].replace("{base}", server))
                        .replaceAll(sms -> read(server + "/sms/" + sms.group(1))));
            } else {
                System.out.println("== no text field");
            }
        } else {
            System.out.println("== unknown action (tap:TEXT, tap:#id, type:#id=TEXT, back, wait:SECONDS)");
        }
    }

    private static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** The view with this text, or with this id ("#name"), shown in the window. */
    private View find(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getGlobalVisibleRect(new Rect()) && (what.startsWith("#") ? view.getId() == app.getResources().getIdentifier(what.substring(1), "id", app.getPackageName())
                : view instanceof TextView && what.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper for ms (the app's clock and real time), starting and finishing activities as the app asks. */
    private void run(long ms) throws Exception {
        for (long t = 0; t < ms; t += STEP_MS) {
            Thread.sleep(STEP_MS / 2);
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
        }
    }

    private void open(Intent intent) throws Exception {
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
        if (stack.size() > 1) {
            stack.get(stack.size() - 2).stop();
        }
    }

    private void close(int index) {
        ActivityController<? extends Activity> closing = stack.remove(index);
        closing.pause();
        if (index == stack.size() && index > 0) {
            stack.get(index - 1).restart().resume();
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
        System.out.println("== activity " + top().getClass().getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
        print(decor);
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("== dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView());
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        if (toasts < shown.size()) {
            toasts = shown.size();
            // a toast with a view of its own (blankj's ToastUtils) holds its text in a TextView of it
            View view = shown.get(shown.size() - 1).getView();
            System.out.println("== toast " + (view == null ? ShadowToast.getTextOfLatestToast() : textOf(view)));
        }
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
        System.out.println("== screenshot " + file);
    }

    private static CharSequence textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CharSequence text = textOf(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            String id = "";
            try {
                id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                // an id made at run time
            }
            System.out.println("  [" + view.getClass().getSimpleName() + id + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
