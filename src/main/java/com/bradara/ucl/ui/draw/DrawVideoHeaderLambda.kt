/*
 * Adapts a seven-argument header callback to the fragment's DrawHeaderVideo, moving the modifier
 * to the front and recomputing the int argument from p7.
 */
package com.bradara.ucl.ui.draw

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo
import kotlin.jvm.functions.Function7

class DrawVideoHeaderLambda(@JvmField val fragment: DrawDetailComposeFragment) :
    Function7<DrawDetailHeaderVideo, DrawAPIModel.Status, Modifier, Boolean, Function1<Boolean, Unit>, Composer, Int, Unit> {
    override fun invoke(
        p1: DrawDetailHeaderVideo,
        p2: DrawAPIModel.Status,
        p3: Modifier,
        p4: Boolean,
        p5: Function1<Boolean, Unit>,
        p6: Composer,
        p7: Int
    ) {
        // For p7 = 0x10, shifted is 0x80 and the six terms give 0, 0x40, 0, 0x80, 0 and 0, so
        // DrawHeaderVideo receives 0xc0.
        val shifted = p7 shl 3
        this.fragment.DrawHeaderVideo(
            p3, p1, p2, p4, p5, p6,
            (p7 shr 6 and 0xe) or 0x40 or (shifted and 0x70) or (shifted and 0x380) or (p7 and 0x1c00) or (p7 and 0xe000)
        )
    }
}
