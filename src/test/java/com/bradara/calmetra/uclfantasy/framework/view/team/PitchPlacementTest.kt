package com.bradara.calmetra.uclfantasy.framework.view.team

import android.app.Application
import android.graphics.PointF
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PitchPlacementTest {

    private fun row(centerX: Float, centerY: Float) =
        GuideViewInfo(height = 100, width = 1000, center = PointF(centerX, centerY), x = 0, y = 0)

    @Test
    fun formationDecidesPitchSlotsAndTheRestGoToTheBenchRow() {
        // 3-5-2: three defenders on the pitch although the constraints allow five.
        val formation = Composition(1, null, def = 3, fwd = 2, gk = 1, isActive = true, isDefault = true,
            isTopSelected = 0, manager = null, mid = 5, randomPly = null)
        val guides = hashMapOf(2 to row(500f, 300f), 5 to row(500f, 800f))
        val slots = hashMapOf(2 to 5)
        val bench = hashMapOf(PlayerPosition(2, 3) to 2)

        // Three columns: 18% of the row plus a 6% gap between centres, spread around the middle.
        val xs = (0..2).map { centerFor(2, it, formation, bench, slots, guides).x }
        assertEquals(listOf(260f, 500f, 740f), xs)
        assertEquals(300f + getPx(8), centerFor(2, 0, formation, bench, slots, guides).y)

        // The fourth defender is on the bench: second of four bench columns, 5% gaps.
        val benched = centerFor(2, 3, formation, bench, slots, guides)
        assertEquals(385f, benched.x)
        assertEquals(800f + getPx(8), benched.y)
    }
}
