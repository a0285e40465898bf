/*
 * Returns a theme value or emits a small piece of composable UI, as chosen by caseIndex. Indices 0
 * to 4 return spacing sizes or text styles read from the current theme. The UI cases emit their
 * content and return Unit, and indices 8 to 10 do nothing.
 */
package app.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.alviro.ui.ArrowIcon
import com.bradara.feature.hospitality.compose.home.SupportedLanguageComponent
import com.bradara.calmetra.bracket.core.showcase.showMockMessagingCards
import com.bradara.calmetra.bracket.core.showcase.showPromoCards
import com.bradara.calmetra.core.library.ui.availability.invokeContent

internal class ComposableLambdaSwitch(private val caseIndex: Int) {

    // The first argument is ignored; only the case index is kept.
    constructor(unused: Int, caseIndex: Int) : this(caseIndex)

    @Composable
    operator fun invoke(p0: Any?, p1: Any?): Any? {
        // Any index above 14, or a negative one, falls through to invokeContent, whose result is
        // returned.
        return when (caseIndex) {
            0 -> UefaTheme.sizes.spacing.s
            1 -> UefaTheme.typography.s_150_System
            2 -> UefaTheme.sizes.spacing.m
            3 -> TextStyle.Default
            4 -> TextStyle.Default
            5 -> {
                ArrowIcon()
                Unit
            }
            // Indices 6 and 7 return whatever the showcase helpers return instead of Unit.
            6 -> showMockMessagingCards()
            7 -> showPromoCards()
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> {
                SupportedLanguageComponent()
                Unit
            }
            12 -> {
                // Both arguments must be present but are not used.
                p0 as SuspendedTeamInfo
                p1 as String
                Unit
            }
            13 -> {
                // Both arguments must be present but are not used.
                p0 as SuspendedTeamInfo
                p1 as String
                Unit
            }
            14 -> {
                // With a null content description, accessibility services announce no text for the
                // search icon.
                Icon(Icons.Filled.Search, contentDescription = null)
                Unit
            }
            else -> invokeContent()
        }
    }
}
