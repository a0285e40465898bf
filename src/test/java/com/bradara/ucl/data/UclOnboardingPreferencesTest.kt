/*
 * Uses a private SharedPreferences file to show that a fresh store reports onboarding as completed
 * and not as a first launch. Storing a gender and then calling showOnboarding flips both flags and
 * records the gender's name among the onboarding steps.
 */
package com.bradara.ucl.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bradara.feature.common.datamodels.general.Gender
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UclOnboardingPreferencesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun onboardingIsCompletedUntilAGenderStepIsStored() {
        val preferences = UclOnboardingPreferences(context.getSharedPreferences("onboarding-test", Context.MODE_PRIVATE))
        assertTrue(preferences.isOnboardingCompleted(context))
        assertFalse(preferences.isFirstLaunch(context))

        // Both calls run before the checks below, so the assertions cover the state after the
        // pair, not after each call alone.
        preferences.setGender(context, Gender.FEMALE)
        preferences.showOnboarding(context)

        assertFalse(preferences.isOnboardingCompleted(context))
        assertTrue(preferences.onboardingSteps(context).contains("FEMALE"))
        assertTrue(preferences.isFirstLaunch(context))
    }
}
