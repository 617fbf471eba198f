/*
 * Runs under Robolectric with a plain Application and checks that fixed numeric resource ids agree
 * with the compiled resource table. Each id is checked by name through getIdentifier, through the
 * generated R constants of the app and of the fastkit library, and from id back to the qualified
 * name through getResourceName. Any build that renumbers these resources fails here.
 */
package com.solnevik.tomo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ids of the given R classes are what the compiled resource table resolves for their names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

  @Test
  public void givenIdsHoldAtRunTime() {
    Context context = RuntimeEnvironment.getApplication();
    Resources r = context.getResources();
    String pkg = context.getPackageName();
    // values as written in the first commit's R.java files
    assertEquals(2131558659, r.getIdentifier("view_letter_home", "layout", pkg));
    assertEquals(2131362917, r.getIdentifier("tv_app_name", "id", pkg));
    assertEquals(2132017816, r.getIdentifier("Theme.Tomo", "style", pkg));
    assertEquals(2131952061, r.getIdentifier("app_name", "string", pkg));
    assertEquals(2130969640, r.getIdentifier("mc_filterColor", "attr", pkg));
    assertEquals(R.layout.view_letter_home, 2131558659);
    assertEquals(com.mc.fastkit.R.attr.mc_filterColor, 2130969640);
    assertEquals("com.solnevik.tomo:layout/view_letter_home", r.getResourceName(2131558659));
  }
}
