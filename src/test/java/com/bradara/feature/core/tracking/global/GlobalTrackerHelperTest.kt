/*
 * Checks the screen-view bundle and the geo user property that GlobalTrackerHelper sends through
 * GlobalTracker. Each test registers a fake BaseTracker that only records what reaches it. The
 * TrackingConfig here resolves the variant to "2025" and the section to "ucl", so those values can
 * be traced into the bundle. The geo test drives Robolectric's telephony and permission shadows to
 * move isGeoEnabled and getGeoRegion between their cases.
 */
package com.bradara.feature.core.tracking.global

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.utils.getGeoRegion
import com.bradara.feature.core.utils.isGeoEnabled
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalTrackerHelperTest {

    private val config = object : TrackingConfig {
        override fun resolveCategory(type: CoreContent.Type): String? = null
        override fun resolveVariant(seasonYear: String?): String? = "2025"
        override fun resolveSection(settingsId: String?): String? = "ucl"
        override fun resolveBrand(settingsId: String?): String? = null
    }

    @Test
    fun trackScreen_sendsEveryScreenPropertyAndLetsExtraParametersOverride() {
        val events = mutableListOf<Pair<String, Bundle?>>()
        GlobalTracker.addTracker(object : BaseTracker {
            override fun getTrackerName() = "test"
            override fun setCurrentScreen(screenName: String) {}
            override fun setUserProperty(key: String, value: String?) {}
            override fun logAppEvent(bundle: Bundle?, eventName: String) {
                events.add(eventName to bundle)
            }
        })
        // The expected "/ucl/matches/" holds the config's section "ucl" followed by the suffix in
        // lower case.
        val screen = ScreenTrackingDefinition(
            pageType = "Matches",
            innerPageSubType = "List",
            contentSection2 = "fixtures",
            competition = null,
            screenNameSuffix = "Matches/",
            extraParameters = Bundle().apply {
                putString("page_type", "Override")
                putString("page_language", "de")
            },
        )

        GlobalTrackerHelper.trackScreen(screen, config)

        val bundle = events.single { it.first == "screen_view" }.second!!
        assertEquals("/ucl/matches/", bundle.getString("screen_name"))
        assertEquals("Override", bundle.getString("page_type"))
        assertEquals("de", bundle.getString("page_language"))
        // Section 1 falls back to the competition's section when the definition asks for it.
        assertEquals("ucl", bundle.getString("content_section_1"))
        // competition_date comes from resolveVariant, the only place where "2025" appears.
        assertEquals("2025", bundle.getString("competition_date"))
        // Every ScreenProperty key must appear in the bundle, whatever its value.
        TrackingKey.ScreenProperty.entries.forEach { assertTrue(it.parameterKey, bundle.containsKey(it.parameterKey)) }
        assertNull(bundle.getString("match_id"))
    }

    @Test
    fun geoProperties_followTheLocationPermissionAndTheNetworkElseSimCountry() {
        val app = RuntimeEnvironment.getApplication()
        val properties = mutableListOf<Pair<String, String?>>()
        GlobalTracker.addTracker(object : BaseTracker {
            override fun getTrackerName() = "geo"
            override fun setCurrentScreen(screenName: String) {}
            override fun setUserProperty(key: String, value: String?) {
                properties.add(key to value)
            }
            override fun logAppEvent(bundle: Bundle?, eventName: String) {}
        })
        // The shadow lets the test set the network and SIM country codes that getGeoRegion reads.
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

        // Geo is off before any location permission is granted, and coarse location alone turns it
        // on.
        assertFalse(isGeoEnabled(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(isGeoEnabled(app))

        // With both country codes empty there is no region, and setGeoRegion(null) is expected to
        // send no geo_region property at all.
        telephony.setNetworkCountryIso("")
        telephony.setSimCountryIso("")
        assertNull(getGeoRegion(app))
        GlobalTrackerHelper.UserProperty.setGeoRegion(getGeoRegion(app))
        assertTrue(properties.none { it.first == "geo_region" })

        // The SIM country is used, in upper case, when the network code is empty.
        telephony.setSimCountryIso("ch")
        assertEquals("CH", getGeoRegion(app))
        // Once the network country is set it wins over the SIM's, and only that value is sent:
        // "DE", not "CH".
        telephony.setNetworkCountryIso("de")
        GlobalTrackerHelper.UserProperty.setGeoRegion(getGeoRegion(app))
        assertEquals(listOf("geo_region" to "DE"), properties.filter { it.first == "geo_region" })
    }
}
