/*
 * Runs the app inside Robolectric as a scriptable driver, launched as a JUnit test, reading the
 * activity, extras, steps and screenshot path from system properties. It keeps its own stack of
 * activity controllers, pushing one for each started activity of this app and popping finished
 * ones while driving their lifecycles by hand. After every step it idles the main looper, lays out
 * the top window at a fixed size and prints any toast. At the end it draws the top window, and any
 * showing dialog over it, to a PNG, then prints visible texts and app view ids as an indented
 * tree.
 */
package com.player.medplayer1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start command (see README), not a test: starts the launcher activity, or -Dactivity with the
 * -Dextras "key=value,..." given (a value "[a|b]" is a string list), runs the user's -Dsteps ("click:id", "click:id@row" ("click:@row" for the row), in a dialog if one shows,
 * "type:id=text", "dialog:positive|negative", "wait:ms", "back", separated by ';'), following
 * each activity that a step starts (the screen left is paused, stopped and saves its state; a finished
 * top screen is destroyed and the one below restarts and resumes), then writes -Dscreen (a PNG) and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    /**
     * Controllers with the current screen on top; since lifecycles are driven by hand, this stack
     * is the only record of which screen is current.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("activity", "");
        // Without -Dactivity the package's launch intent is used; a name without a dot is taken as
        // relative to the app package.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, name.contains(".") ? name : pkg + "." + name);
        for (String extra : System.getProperty("extras", "").split(",")) {
            int eq = extra.indexOf('=');
            // Entries with no '=' or with an empty key are skipped, which also covers the single
            // empty string when -Dextras is unset.
            if (eq < 1) continue;
            String value = extra.substring(eq + 1);
            // A value such as "[a|b]" becomes a two-element string list once the brackets are
            // stripped and the rest is split on '|'.
            if (value.startsWith("[") && value.endsWith("]")) {
                intent.putStringArrayListExtra(extra.substring(0, eq),
                        new ArrayList<>(Arrays.asList(value.substring(1, value.length() - 1).split("\\|"))));
            } else {
                intent.putExtra(extra.substring(0, eq), value);
            }
        }
        open(intent);
        printToasts();
        for (String step : System.getProperty("steps", "").split(";")) {
            // Blank pieces, such as the one after a trailing ';', are skipped.
            if (step.isBlank()) continue;
            System.out.println("> " + step);
            perform(step.trim());
            settle();
            printToasts();
        }
        Activity top = stack.peek().get();
        View decor = top.getWindow().getDecorView();
        // The bitmap takes the decor size that settle() fixed, 720 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShows = dialog != null && dialog.isShowing();
        if (dialogShows) {
            View window = dialog.getWindow().getDecorView();
            // The dialog is laid out 640 wide and at most 1280 tall, then drawn over a dimming
            // fill, shifted 40 right to centre it in the 720-wide frame ((720 − 640) / 2) and down
            // by half the leftover height.
            window.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.translate(40, (1280 - window.getMeasuredHeight()) / 2f);
            window.draw(canvas);
        }
        String screen = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + top.getClass().getSimpleName() + (top.isFinishing() ? " (finished)" : "") + " (screenshot: " + screen + ")");
        print(decor, "");
        if (dialogShows) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    /** The latest toast since the last call. */
    private static void printToasts() {
        // Only the latest toast is printed; the reset keeps the next call from printing it again.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast: " + toast);
        ShadowToast.reset();
    }

    private void open(Intent intent) {
        // An intent that resolves to no activity of this app is logged and not started.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("started outside the app: " + intent);
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            ActivityController<? extends Activity> left = stack.peek();
            // The screen being left is paused before the new one is set up, and only stopped and
            // saved afterwards, matching the order Android uses when one activity starts another.
            if (left != null) left.pause();
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            if (left != null) {
                left.stop().saveInstanceState(new Bundle());
                System.out.println("left " + left.get().getClass().getSimpleName() + ": paused, stopped, state saved");
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    private void perform(String step) {
        Activity top = stack.peek().get();
        // The text after the first ':'; "back" has no ':', so indexOf's -1 makes this the whole
        // step, which that branch does not use.
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.startsWith("type:")) {
            ((TextView) find(top.getWindow().getDecorView(), arg.substring(0, arg.indexOf('='))))
                    .setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.startsWith("click:")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Clicks go to a showing dialog's window rather than the activity's.
            View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : top.getWindow()).getDecorView();
            // After '@' comes a row of the first list under the root; the id before it is then
            // looked up inside that row, or the row itself is clicked when the id is empty, as in
            // "click:@2".
            if (arg.contains("@")) {
                RecyclerView list = firstList(root);
                root = list.findViewHolderForAdapterPosition(Integer.parseInt(arg.substring(arg.indexOf('@') + 1))).itemView;
                arg = arg.substring(0, arg.indexOf('@'));
            }
            (arg.isEmpty() ? root : find(root, arg)).performClick();
        } else if (step.startsWith("dialog:")) {
            ((AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(arg.equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        } else if (step.startsWith("wait:")) {
            // Advances the main looper's clock by the given milliseconds, running each task that
            // falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        Intent next;
        while ((next = shadowOf(top).getNextStartedActivity()) != null) open(next);
        // Finished screens are popped through pause, stop and destroy, and the one below is
        // restarted and resumed; the bottom screen is never popped, so a finished first screen
        // stays and is marked in the final output.
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            System.out.println("back to " + stack.peek().get().getClass().getSimpleName() + ": restarted, resumed");
        }
    }

    /** Lets the main looper and the player's reads (off the main thread) finish. */
    private void settle() {
        // Twenty rounds of idling with a 25 ms sleep give work off the main thread about half a
        // second to post its results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        View decor = stack.peek().get().getWindow().getDecorView();
        // 720 by 1280 pixels is the configured 360dp by 640dp screen at xhdpi, which scales by 2.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    private static View find(View root, String idName) {
        // The id name is resolved in the app's own package; a name that is missing or not under
        // this root ends in the exception below.
        int id = root.getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View view = root.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + idName);
        return view;
    }

    private static RecyclerView firstList(View view) {
        // Depth-first search in child order, returning the first RecyclerView found or null.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids in the app's own resource package (0x7f) are named; framework and unset ids
        // print as empty.
        String id = view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Shows the text, else the hint in parentheses; a TextView with neither text nor id is
            // left out.
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty() || !id.isEmpty()) System.out.println(indent + "[" + id + "] " + shown);
        } else if (!id.isEmpty()) {
            System.out.println(indent + "[" + id + "] " + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are indented one step deeper only under a view that has an app id.
                print(((ViewGroup) view).getChildAt(i), id.isEmpty() ? indent : indent + "  ");
            }
        }
    }
}
