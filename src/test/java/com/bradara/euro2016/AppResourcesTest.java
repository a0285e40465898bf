package com.bradara.euro2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The manifest and the resource table that build/aapt.sh makes, as Robolectric loads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {

    @Test
    public void manifestThemeAndAarResourcesResolveFromTheAaptTable() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.app_name),
                app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        // the manifest's theme is an AAR's; its attrs and anims are named through the AAR's R
        app.setTheme(app.getApplicationInfo().theme);
        assertTrue(app.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, new TypedValue(), true));
        // anim ids are moved to type 0x01 after aapt: the table must follow
        assertEquals(0x7f01, androidx.appcompat.R.anim.abc_fade_in >>> 16);
        AnimationUtils.loadAnimation(app, androidx.appcompat.R.anim.abc_fade_in);
    }
}
