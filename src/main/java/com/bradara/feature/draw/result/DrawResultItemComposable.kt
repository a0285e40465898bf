/*
 * Holds the text-only UI models of the draw result screen. Each model draws its text through a
 * composable invoke bound to the layout scope it sits in: a row, a column, a lazy list item or a
 * lazy grid item. The scope type decides where each model can be invoked. Some models draw a
 * styled Text directly, and others hand the text to shared helpers for notes, labels, headers,
 * dividers and team disclaimers.
 */
package com.bradara.feature.draw.result

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.components.TeamsDisclaimer
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.headerItem
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.dividedItem
import com.bradara.calmetra.uclfantasy.framework.ui.standingPageNoteContent
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.labelContent

/**
 * There is no shared invoke here, unlike AdBannerItemComposable, so callers must know the concrete
 * subclass to draw it.
 */
sealed class DrawResultItemComposable {

    class NoteTextUiModel(val text: String) : DrawResultItemComposable() {
        @Composable
        operator fun invoke(scope: RowScope) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m, vertical = UefaTheme.sizes.spacing.s),
                style = UefaTheme.typography.xs_110_SystemSemiBold,
            )
        }
    }

    class SectionTitleTextUiModel(val text: String) : DrawResultItemComposable() {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
            )
        }
    }

    class StandingsInfo(val text: String) : DrawResultItemComposable() {
        @Composable
        operator fun invoke(scope: ColumnScope) {
            // The scope goes to the helper along with the text, so this model can only be invoked
            // inside a column.
            standingPageNoteContent(text, scope)
        }
    }

    class LabelTextUiModel(val text: String) : DrawResultItemComposable() {
        @Composable
        operator fun invoke(scope: RowScope) {
            labelContent(text = text, scope = scope)
        }
    }

    class HeaderTextUiModel(val text: String) : DrawResultItemComposable() {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            headerItem(text, scope)
        }
    }

    class DividerTextUiModel(val text: String) : DrawResultItemComposable() {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            dividedItem(text, scope)
        }
    }

    class TeamFilterPlaceHolderTextUiModel(val text: String) : DrawResultItemComposable() {
        @Composable
        operator fun invoke(scope: RowScope) {
            // No modifier is passed, so any spacing around the placeholder comes from the
            // enclosing row.
            Text(
                text = text,
                color = UefaTheme.colors.neutral.textInverse,
                style = UefaTheme.typography.s_110_SystemSemiBold,
            )
        }
    }

    /**
     * Used in a lazy grid item, while TeamsDisclaimerSpaceUiModel shows the same disclaimer in a
     * lazy list with top spacing.
     */
    class TeamsDisclaimerUiModel(val text: String) : DrawResultItemComposable() {
        @Composable
        operator fun invoke(scope: LazyGridItemScope) {
            TeamsDisclaimer(
                text = text,
            )
        }
    }

    class TeamsDisclaimerSpaceUiModel(val text: String?) : DrawResultItemComposable() {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            // Nothing is shown when there is no disclaimer text
            text?.let { _text ->
                TeamsDisclaimer(
                    text = _text,
                    paddingValues = PaddingValues(
                        top = UefaTheme.sizes.spacing.m,
                    ),
                )
            }
        }
    }
}
