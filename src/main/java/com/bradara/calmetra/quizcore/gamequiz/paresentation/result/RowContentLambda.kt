/*
 * Draws a button's row content, and the instance itself serves as the composable lambda. Variants
 * 0 to 2 pass the captured String and the color to three different text composables. Any other
 * variant treats captured as a HeaderDetailAction and draws its icon. The row scope, composer and
 * change flags are forwarded to each callee.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.feature.header.detail.HeaderDetailAction
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.buttonLabelContent

// Row content shared by several buttons; [variant] selects which content is drawn.
class RowContentLambda(
    val captured: Any?,
    val color: Long,
    val variant: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Each branch casts captured unchecked, so a mismatch throws ClassCastException. For
        // example, variant 1 with a HeaderDetailAction fails.
        when (variant) {
            0 -> ButtonTextSection(captured as String, color, scope, composer, changed)
            1 -> GoBackButtonText(captured as String, color, scope, composer, changed)
            2 -> buttonLabelContent(captured as String, color, scope, composer, changed)
            else -> {
                val action = captured as HeaderDetailAction
                // Nothing is drawn when the action has no icon. When description.resId is null,
                // the 20dp icon gets a null content description. The color is converted to ULong
                // so it can be passed to the Color value-class constructor.
                action.icon?.let { iconId ->
                    Icon(
                        painterResource(iconId, composer, 0),
                        action.description.resId?.let { stringRes ->
                            stringResource(stringRes, composer, 0)
                        },
                        Modifier.size(20.dp),
                        Color(color.toULong()),
                        composer,
                        3456,
                        0,
                    )
                }
            }
        }
    }
}
