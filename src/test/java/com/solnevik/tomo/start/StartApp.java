/*
 * Walks the app screen by screen under Robolectric and records what each one shows. start builds
 * the first activity from the launch intent or a named class, runs the main looper for IDLE,
 * prints every visible text and hint of the activity and its showing dialogs, and draws them into
 * a PNG. The next intent the app started becomes the next screen, until none is started or
 * MAX_SCREENS is reached. Screens move through pause, stop and destroy in the order Android uses
 * when one activity replaces another, and the backend is started once for the class and stopped
 * after.
 */
package com.solnevik.tomo.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import com.solnevik.backend.BackendStandIn;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, under Robolectric: Application from the manifest, then the
 * launcher activity (or -Dstart.activity=FQN with -Dstart.extras=k=v,k2=v2), following the
 * activities it starts. Prints each screen's texts and writes target/start/N-Name.png.
 * Excluded from the normal test run (pom surefire excludes); run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.activity=FQN]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  /**
   * Read from -Dstart.max and -Dstart.idleMs, defaulting to 8 screens and 3000 ms of looper time
   * after each start.
   */
  static final int MAX_SCREENS = Integer.getInteger("start.max", 8);
  static final Duration IDLE = Duration.ofMillis(Long.getLong("start.idleMs", 3000));
  /**
   * One backend for the whole class, static so the class-level hooks can start and stop it.
   */
  static final BackendStandIn BACKEND = new BackendStandIn();

  /** The backend stand-in runs before the Application is created, and the app's settings point at it. */
  @BeforeClass
  public static void startBackend() {
    System.out.println("BACKEND: " + BACKEND.useAsAppServer().getBaseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    BACKEND.stop();
  }

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("APPLICATION: " + app.getClass().getName());
    // Idling first lets work the Application posted during its creation run before any activity is
    // built.
    idle();
    String name = System.getProperty("start.activity", "");
    // With no start.activity, the manifest's launcher intent is used; otherwise an explicit MAIN
    // intent for that class, which is never null.
    Intent intent = name.isEmpty()
        ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
        : new Intent(Intent.ACTION_MAIN).setClassName(app, name);
    if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
    // start.extras is split on commas, and each entry needs a key before its first '=', so an
    // empty property or "=x" adds nothing; the key is trimmed but the value is not, and every
    // extra is a String, e.g. "id=7, name=a=b" gives id "7" and name "a=b".
    for (String kv : System.getProperty("start.extras", "").split(",")) {
      int eq = kv.indexOf('=');
      if (eq > 0) intent.putExtra(kv.substring(0, eq).trim(), kv.substring(eq + 1));
    }
    File dir = new File("target/start");
    dir.mkdirs();
    // Clearing the started-activity queue makes the first getNextStartedActivity return only an
    // intent fired by the screens built here.
    shadowOf(app).clearNextStartedActivities();
    ActivityController<? extends Activity> previous = null;
    // Each round builds one screen; the loop ends when the last screen started nothing or after
    // MAX_SCREENS rounds.
    for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
      // An implicit intent is resolved to a class and made explicit first.
      String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : resolve(intent);
      System.out.println("SCREEN " + n + ": " + cls);
      // The old screen pauses before the new one is created, and stops, plus is destroyed if
      // finishing, only once the new one is shown.
      if (previous != null) previous.pause();
      ActivityController<? extends Activity> controller;
      try {
        // setup runs the activity through create, start, resume and visible, so the window has
        // views to print.
        controller = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup();
        idle();
      } catch (Throwable t) {
        // A failure is printed with its trace before it is rethrown, so the log shows which screen
        // broke.
        System.out.println("  error: " + t);
        t.printStackTrace(System.out);
        throw t;
      }
      if (previous != null) {
        previous.stop();
        if (previous.get().isFinishing()) previous.destroy();
      }
      Activity activity = controller.get();
      View decor = activity.getWindow().getDecorView();
      List<View> windows = new ArrayList<>();
      windows.add(decor);
      printTexts(decor);
      // Dialogs come from every dialog ever shown, but only those still showing with a window are
      // printed and drawn over the screen.
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        if (d.isShowing() && d.getWindow() != null) {
          System.out.println("  dialog: " + d.getClass().getName());
          printTexts(d.getWindow().getDecorView());
          windows.add(d.getWindow().getDecorView());
        }
      }
      if (activity.isFinishing()) System.out.println("  finishing");
      // Named by screen number and simple class name, e.g. 3-MainActivity.png for
      // com.solnevik.tomo.MainActivity as the third screen.
      File png = new File(dir, n + "-" + cls.substring(cls.lastIndexOf('.') + 1) + ".png");
      writePng(windows, png);
      System.out.println("  png: target/start/" + png.getName());
      previous = controller;
      // The next screen is whatever the current one started; null ends the loop.
      intent = shadowOf(app).getNextStartedActivity();
    }
    // A leftover intent means the cap cut the walk short.
    if (intent != null) System.out.println("STOPPED after " + MAX_SCREENS + " screens");
  }

  static void idle() {
    // idleFor advances the main looper's clock by IDLE and runs every task that falls due within
    // that span, delayed posts included.
    shadowOf(Looper.getMainLooper()).idleFor(IDLE);
  }

  static String resolve(Intent intent) {
    // Flags 0 asks for any matching activity; without one the walk cannot go on, so it fails.
    ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    if (ri == null) throw new AssertionError("no activity for " + intent);
    // The resolved class is written into the intent, so buildActivity gets an explicit component.
    intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
    return ri.activityInfo.name;
  }

  static void printTexts(View v) {
    // A view that is not VISIBLE hides its whole subtree, and that subtree is skipped.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      // Text wins over hint, and an empty field with no hint prints nothing.
      if (t.getText().length() > 0) System.out.println("  text: " + t.getText());
      else if (t.getHint() != null && t.getHint().length() > 0) System.out.println("  hint: " + t.getHint());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
    }
  }

  /** Draws the activity window, then any showing dialog windows centred over a dim layer. */
  static void writePng(List<View> windows, File file) throws Exception {
    DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    // The bitmap is the size of the configured display.
    int w = dm.widthPixels, h = dm.heightPixels;
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    for (int i = 0; i < windows.size(); i++) {
      View v = windows.get(i);
      // Views never laid out are measured here: the activity window exactly at display size,
      // dialogs at most that size so they keep their own size.
      if (v.getWidth() == 0 || v.getHeight() == 0) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, i == 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(h, i == 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
      }
      // Each dialog gets a fresh dim layer, so a second dialog also darkens the first.
      if (i > 0) canvas.drawColor(0x99000000);
      // save and restoreToCount undo the translation before the next window is drawn.
      int save = canvas.save();
      // A dialog is centred, e.g. on a 1080×1920 display a 960×600 dialog is moved to (60, 660).
      if (i > 0) canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
      v.draw(canvas);
      canvas.restoreToCount(save);
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      // The quality 100 has no effect here, since PNG is lossless.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
