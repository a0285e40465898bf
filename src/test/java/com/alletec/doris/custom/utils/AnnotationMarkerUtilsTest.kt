package com.alletec.doris.custom.utils

import android.app.Application
import com.alletec.doris.custom.ui.entity.annotation.Annotation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A text marker is as wide as its text, so neighbours are kept apart by that width. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnotationMarkerUtilsTest {

    @Test
    fun aTextMarkerIsMeasuredByItsText() {
        val annotation = Annotation.Builder().annotation.apply {
            type = Annotation.Type.TEXT
            text = "Goal"
        }

        assertTrue(AnnotationMarkerUtils.measureMarkerWidth(annotation, RuntimeEnvironment.getApplication()) > 0)
    }
}
