/*
 * Renders one of several composables chosen by the integer slot fixed at construction, so every
 * call on an instance takes the same branch and passes the same stored callback. The untyped
 * argument p1 is cast to whatever that branch needs: a second lambda, a ColumnScope, a
 * LazyItemScope or a Modifier. Slot 0 ignores p1, and slot 1 ignores it as well. Slot 8 builds a
 * confirmation panel inline, with an image overlapping a rounded panel that holds a title, body
 * text and a register button. The caller must pair each slot with an argument of the matching
 * type.
 */
package com.bradara.feature.coefficients.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbarView
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.calmetra.bracket.core.db.dao.bodyTextColor
import com.bradara.calmetra.bracket.core.db.dao.titleTextColor
import com.bradara.calmetra.bracket.core.screens.ColumnsHeader
import com.bradara.calmetra.bracket.core.screens.Leaderboard
import com.bradara.calmetra.bracket.core.screens.home.HospitalityKudosPassCard
import com.bradara.calmetra.quizcore.overview.presentation.FixturesList
import com.bradara.calmetra.uclfantasy.framework.helper.compose.NoRippleClickableUI
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedListItem
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.EventIcon
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.ui.UefaReusableRegisterButton

/**
 * The slot and callback are public and never reassigned, so an instance cannot switch branches
 * after it is created.
 */
class CoefficientsComposableSlots(
    val slot: Int,
    val callback: () -> Unit
) : @Composable (Any?) -> Any? {

    /**
     * The suppression covers the casts to () -> Unit, whose function type cannot be checked at
     * runtime. A wrong lambda type passes the cast and only fails when it is invoked, while a
     * wrong scope or Modifier fails at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: Any?): Any? = when (slot) {
        0 -> {
            DebugIconNavigationButton(callback)
        }

        // The toolbar's back action wraps callback in a new lambda, so a back press runs the same
        // callback as the other slots.
        1 -> {
            GlobalToolbarView(
                type = ToolbarType.REGULAR_TOOLBAR,
                onBack = { callback() }
            )
        }

        // Slots 2 and 3 take two actions: the stored callback first and p1 second.
        2 -> Leaderboard(callback, p1 as () -> Unit)

        3 -> ColumnsHeader(callback, p1 as () -> Unit)

        // The scope-based slots rely on p1 being the receiver scope the caller is currently
        // composing in.
        4 -> HospitalityKudosPassCard(callback, p1 as ColumnScope)

        5 -> FixturesList(p1 as Modifier, callback)

        6 -> NewManagerAddedListItem(callback, p1 as LazyItemScope)

        7 -> EventIcon(callback, p1 as LazyItemScope)

        8 -> {
            with(p1 as ColumnScope) {
                // The image is shifted 32dp down and given zIndex 1 so it draws over the Column
                // below. The shift lands inside the Column's 48dp top padding, so the overlap does
                // not cover the title.
                Image(
                    painter = painterResource(2131231752),
                    contentDescription = null,
                    modifier = Modifier
                        .offset(y = 32.dp)
                        .zIndex(1f)
                        .align(Alignment.CenterHorizontally)
                )
                // Only the top corners are rounded, so the panel's lower edge stays square.
                Column(
                    modifier = Modifier
                        .background(
                            Theme.colors.elevation.elevation02,
                            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        )
                        .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.hspcore_prediction_saved_title),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.LR.copy(
                            color = Theme.titleTextColor(),
                            fontWeight = FontWeight.h
                        )
                    )
                    Text(
                        text = stringResource(R.string.hspcore_prediction_saved_text),
                        modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.MR.copy(color = Theme.bodyTextColor())
                    )
                    // The register button runs the same stored callback as the other slots.
                    UefaReusableRegisterButton(R.string.hspcore_prediction_saved_button, onRegisterClick = callback)
                }
            }
        }

        else -> NoRippleClickableUI(p1 as Modifier, callback)
    }
}
