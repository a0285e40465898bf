/*
 * Parses one draw whose commentary status is UPCOMING, whose event status is LIVE and whose title
 * has both English and German text, then checks the screen tracking definition built from it.
 */
package com.bradara.feature.draw.tracking

import android.app.Application
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The draw detail screen view: its path and the draw's id, event status and English name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawDetailTrackingTest {

    private val draw = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()
        .adapter(DrawAPIModel::class.java)
        .fromJson(
            """
            {"cityId":"c1","competitionId":"1","date":"2025-08-28T16:00:00Z","id":"d1","seasonYear":"2026",
             "status":{"commentaryStatus":"UPCOMING","eventStatus":"LIVE","potsAvailable":true,
                       "resultsAvailable":false,"videoStreamAvailable":false},
             "translations":{"title":{"EN":"League phase draw","DE":"Auslosung"}}}
            """.trimIndent()
        )!!

    @Test
    fun detailViewCarriesTheDrawsIdEventStatusAndEnglishName() {
        // The second argument is left null, and all the expected values come from the draw itself.
        val tracking = DrawDetailTracking.createDetailTracking(draw, null)

        // The suffix is built from the draw's id "d1".
        assertEquals("draws/d1/", tracking.screenNameSuffix)
        assertEquals("detail", tracking.innerPageSubType)
        val params = tracking.extraParameters!!
        assertEquals("d1", params.getString("draw_id"))
        // draw_status is "LIVE", so it follows the event status, not the commentary status.
        assertEquals("LIVE", params.getString("draw_status"))
        // draw_name takes the EN title even though a DE title is present.
        assertEquals("League phase draw", params.getString("draw_name"))
    }
}
