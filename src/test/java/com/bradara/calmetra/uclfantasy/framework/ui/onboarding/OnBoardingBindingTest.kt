/*
 * Checks the fantasy onboarding screen with Robolectric in two ways. The first test inflates the
 * screen's generated layout binding under a Material theme and checks its included toolbar,
 * sponsor banner and loader, plus six views that must carry distinct ids. The second test sets the
 * client id through CalmeTraConstants.setup and checks that the UCL host check answers true only
 * for the UCL client id.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.onboarding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.bradara.calmetra.core.library.CalmeTraConstants
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentOnBoardingLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The fantasy onboarding screen's layout and the host rule that decides its buttons and toolbar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnBoardingBindingTest {

    @Test
    fun theAppsDataBinderInflatesTheOnboardingLayoutWithItsViewsAndThreeIncludes() {
        // Material widgets in the layout need a MaterialComponents theme to inflate, and a bare
        // application context does not have one, so the context is wrapped.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
        )
        // The fragment inflates through this method reference.
        val binding = UclfantasyFragmentOnBoardingLayoutBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.inclToolbar.toolbar)
        assertNotNull(binding.inlSponsorBanner)
        assertNotNull(binding.inclLoader.root)
        val views = listOf(binding.vp2OnBoarding, binding.tbOnBoarding, binding.llBtns, binding.btnLoginToPlay, binding.btnTryAsGuest, binding.btnPlayFantasy)
        // filterNotNull runs before the ids are collected. So a missing view and two views sharing
        // one id both bring the distinct count below the six listed.
        assertEquals(views.size, views.filterNotNull().map { it.id }.distinct().size)
    }

    @Test
    fun onlyTheUclClientIdIsTheUclHostNotGamingHubsNorNone() {
        // Each setup call replaces the client id before the check. The gaming-hub id and the empty
        // id both give false, and only "UCL_APP_ANDROID" gives true.
        CalmeTraConstants.setup("prod", "GH_APP_ANDROID", "1")
        assertEquals(false, FantasyCalmeTraConstant.isUCLHost())
        CalmeTraConstants.setup("prod", "", "1")
        assertEquals(false, FantasyCalmeTraConstant.isUCLHost())
        CalmeTraConstants.setup("prod", "UCL_APP_ANDROID", "1")
        assertEquals(true, FantasyCalmeTraConstant.isUCLHost())
    }
}
