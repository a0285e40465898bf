/*
 * Builds an AlviRoBenefitDetailViewModel by hand from interface proxies made by reflection, a
 * SettingsFixture whose competition falls back to German, and a
 * RemoteTicketsAndBenefitsDataSource. The data source's private benefitsById map is filled by
 * reflection. load asks the view model for a benefit and pumps the main looper until
 * articleDetailParams appears. Each test then compares the resulting state for a known and an
 * unknown id.
 */
package com.bradara.feature.alviro.benefits

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.service.ticketholder.modules.RemoteTicketsAndBenefitsDataSource
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.competitionJson
import com.bradara.android.core.testing.settingsJson
import com.bradara.android.core.testing.unused
import com.bradara.feature.alviro.api.models.Benefit
import com.bradara.feature.alviro.ui.models.AlviRoDetailBenefitData
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.hls.HybridLanguageService
import com.bradara.feature.hls.IHLSRSProvider
import com.bradara.feature.hls.api.repository.HybridLanguageRepository
import com.bradara.ucl.di.AlviRoConfig
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The fan pass benefit detail loads the benefit from the ticket service's last answer in the competition's language, and
 * opens its article at the city's anchor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlviRoBenefitDetailViewModelTest {

    /**
     * Creates a java.lang.reflect.Proxy of interface T whose methods all return answer(method
     * name), which is null by default. Arguments are ignored, so calls can only be told apart by
     * name, and a null answer for a method with a primitive return type would throw.
     */
    private inline fun <reified T> proxy(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    // The competition's companion is in German (its fallback language; the app and device are in English).
    private val fixture = SettingsFixture(
        settingsJson(competitionJson("UCL", "1", """{"type": "EVENT_COMPANION_V4", "enabled": true, "fallbackLanguage": "DE"}"""))
    )
    private val rsRepository = fixture.rsRepository

    /**
     * The location has only German names, so they appear in the detail only if the competition's
     * language wins over the English app language.
     */
    private val place = Benefit.Location(mapOf("de" to "Olympiapark"), mapOf("de" to "Finale"), mapOf("de" to "München"))
    /**
     * The title exists in German and English, which lets the test see which language the detail
     * chose and which one it kept beside it.
     */
    private val benefit = Benefit(
        articleTag = "fan-zone", backOfThePass = null, description = null, icon = "icon", inactiveIcon = null, id = "b1",
        promotionalDescription = null, requestedDescription = null, deniedDescription = null, status = null,
        title = mapOf("de" to "Fanzone", "en" to "Fan zone"), type = null,
        validity = listOf(Benefit.Validity(null, 2, null, listOf(place), null, null)), campaignUrl = null,
    )

    private fun load(benefitId: String): AlviRoBenefitDetailScreenState {
        // getRsRepository is the only method of this provider that answers; every other call
        // returns null.
        val hls = proxy<IHLSRSProvider> { if (it == "getRsRepository") rsRepository else null }
        val source = unused<RemoteTicketsAndBenefitsDataSource>()
        // benefitsById is private, so reflection sets it; only the key b1 is present, and any
        // other id misses.
        RemoteTicketsAndBenefitsDataSource::class.java.getDeclaredField("benefitsById")
            .apply { isAccessible = true }.set(source, mutableMapOf("b1" to benefit))
        // Only the ECLanguageService is assembled from working parts; the other constructor
        // arguments come from unused.
        val config = AlviRoConfig(
            ECLanguageService(hls, HybridLanguageService(unused<HybridLanguageRepository>(), hls), rsRepository),
            unused<TicketsAndBenefitsRepository>(), source, unused<EventCompanionActiveCityService>(),
        )
        // The saved state's cityName, Munich, is the only city given, and the anchor expected
        // later is its lowercase form.
        val viewModel = AlviRoBenefitDetailViewModel(SavedStateHandle(mapOf("cityName" to "Munich")), config, proxy<TrackingConfig>(), fixture.getter)
        // Passes "1", the same id the fixture's competitionJson was built with.
        viewModel.loadBenefitDetail(benefitId, "1")
        // The load isn't finished when loadBenefitDetail returns, so the loop idles the main
        // looper and sleeps 20 ms between checks. It gives up after 1500 rounds, about 30 seconds
        // of sleep, and returns whatever state exists then.
        for (i in 1..1500) {
            shadowOf(Looper.getMainLooper()).idle()
            // articleDetailParams is the finish signal; the unknown id also sets it, so neither
            // case waits out the whole loop.
            if (viewModel.state.value.articleDetailParams != null) break
            Thread.sleep(20)
        }
        return viewModel.state.value
    }

    @Test
    fun theDetailLoadsTheBenefitInTheCompetitionsLanguageAndItsArticleAtTheCityAnchor() {
        val state = load("b1")
        // The title and place names come out in German, "Fan zone" travels alongside them, and
        // cardinality 2 appears as the string "2".
        assertEquals(
            AlviRoDetailBenefitData(
                "Fanzone", listOf(AlviRoDetailBenefitData.BenefitDetailInfo("Olympiapark", "München", "Finale", "2", false, null)),
                "fan-zone", false, "Fan zone", null,
            ),
            state.benefit,
        )
        val params = state.articleDetailParams!!
        // The fields are compared as one list, so a mismatch prints all of them together; the
        // forced language de is the competition's fallback.
        assertEquals(
            listOf("fan-zone", "munich", "de", true, true, true, false, false, true),
            listOf(params.tag, params.anchorToOpen, params.forcedLanguage, params.hideToolbar, params.hideTitle, params.hideDate,
                params.showHeader, params.showSharingIcon, params.skipChildScreenTracking),
        )
        // An unknown benefit leaves the detail empty, but the article still opens at the city without a tag.
        val unknown = load("b2")
        assertEquals(listOf(null, null, "munich"), listOf(unknown.benefit, unknown.articleDetailParams?.tag, unknown.articleDetailParams?.anchorToOpen))
    }
}
