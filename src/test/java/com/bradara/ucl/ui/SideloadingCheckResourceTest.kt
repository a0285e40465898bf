package com.bradara.ucl.ui

import android.app.Application
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import com.bradara.euro2016.R
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SideloadingCheckResourceTest {

    // MainActivity.onCreate treats the app as sideloaded when ic_goal cannot be loaded; nothing may load it here.
    @Test
    fun theSideloadingCheckDrawableCannotBeLoaded() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertThrows(Resources.NotFoundException::class.java) { context.getDrawable(R.drawable.ic_goal) }
    }
}
