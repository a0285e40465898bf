/*
 * Calls the companion buildFeedbackUrl with the Application Robolectric provides as its context. A
 * null or non-URL input gives null.
 */
package com.bradara.features.infoprompt

import android.app.Application
import com.bradara.feature.common.datamodels.general.LanguageHelper
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The feedback CTA opens only a valid remote URL, with the app language appended as the first query. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoPromptScreenViewModelTest {

    @Test
    fun feedbackUrlIsBuiltOnlyFromValidUrls() {
        val context = RuntimeEnvironment.getApplication()

        assertNull(InfoPromptScreenViewModel.buildFeedbackUrl(context, null))
        // Text with a space and no scheme is not accepted and gives null, as null does.
        assertNull(InfoPromptScreenViewModel.buildFeedbackUrl(context, "feedback form"))

        val url = InfoPromptScreenViewModel.buildFeedbackUrl(context, "https://feedback.example/form")
        val language = LanguageHelper.currentLanguage.name
        // Only the prefix is compared, so further parameters may follow the language. The URL
        // itself is the failure message.
        assertTrue(url, url!!.startsWith("https://feedback.example/form?sparrowLang=$language"))
    }
}
