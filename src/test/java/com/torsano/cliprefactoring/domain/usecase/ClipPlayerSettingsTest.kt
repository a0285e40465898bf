/*
 * Checks two clip player settings. The global captions switch written by one use case is read back
 * by another use case built over its own PreferenceStorage. The follow settings use case answers
 * true only when the settings' followFrom is "storyteller".
 */
package com.torsano.cliprefactoring.domain.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalEnabledUseCase
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalSetUseCase
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.storage.PreferenceStorage
import com.torsano.domain.settings.entities.Settings
import com.torsano.domain.usecases.clip.ClipSettingsUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The clip player's settings: the captions switch and who handles follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipPlayerSettingsTest {

    @Test
    fun captionsSwitchedInOnePlayerAreOnInTheNext() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Each use case gets a new PreferenceStorage over the same application context, so the
        // value must live in the stored preferences, not in any one object.
        SubtitleGlobalSetUseCase(PreferenceStorage(context))(true)
        assertTrue(SubtitleGlobalEnabledUseCase(PreferenceStorage(context)).isEnabled())
        SubtitleGlobalSetUseCase(PreferenceStorage(context))(false)
        assertFalse(SubtitleGlobalEnabledUseCase(PreferenceStorage(context)).isEnabled())
    }

    @Test
    fun followsAreStorytellersOnlyWhenTheSettingsSaySo() {
        fun handledBy(followFrom: String) = ClipSettingsUseCase(object : SettingsRepository2 {
            // currentSettings hands back getSettings, so the use case sees the same followFrom
            // whichever of the two it reads.
            override fun currentSettings(): Settings = getSettings()
            override fun getSettings() = Settings.DEFAULT.copy(followFrom = followFrom)
        })()
        assertTrue(handledBy("storyteller"))
        assertFalse(handledBy("integratingApp"))
    }
}
