/*
 * Draws the Moments card: a header row with a weighted title and a clickable view-all label, above
 * a horizontal row of Storyteller clips. The clips data model is built from the collection and a
 * square-list theme derived from the passed Theme. The model and the list delegate are kept with
 * remember so that recompositions reuse them. Clicks on the label go straight to onViewAllClick,
 * and row scrolling state comes from the caller through storytellerRowState.
 */
package com.bradara.feature.storyteller

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.torsano.data.StorytellerClipsDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.compose.components.lists.row.StorytellerClipsRow
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme

// Moments card: a title row with a "view all" action above a row of Storyteller clips.
@Composable
fun StorytellerMomentsCardComponent(
    theme: Theme,
    collection: String,
    displayOrder: Int = 100,
    clipAspectRatio: Float? = 2.5f,
    storytellerRowState: StorytellerRowState,
    onViewAllClick: () -> Unit,
) {
    // remember has no keys, so the model is built only on first composition; later changes to
    // collection or theme do not rebuild it while the card stays composed.
    val storytellerModel =
        remember {
            StorytellerClipsDataModel(
                collection = collection,
                theme =
                    theme.buildStorytellerTheme(
                        StoryTellerCellType.MOMENTS_LIST_SQUARE,
                        StorytellerThemeType.LIST
                    ),
                uiStyle = StorytellerListViewStyle.DARK,
                cellType = StorytellerListViewCellType.SQUARE,
            )
        }

    // The card surface uses the elevation01 colour behind both the header row and the clips row.
    Box(
        modifier = Modifier.background(UefaTheme.colors.elevation.elevation01)
    ) {
        Column {
            // Full width with xl padding on every side spaces the header row away from the card
            // edges and from the clips below it.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(all = UefaTheme.sizes.spacing.xl),
            ) {
                val context = LocalContext.current
                // weight(1f) lets the title take all the width left over after the view-all label
                // is measured, which pushes the label to the end of the row.
                Text(
                    text =
                        context.getString(R.string.core_lib_club_card_moments),
                    modifier = Modifier.weight(1f),
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.s_130_SystemBold,
                )
                // The whole label is the tap target, and each tap calls onViewAllClick once.
                Text(
                    modifier =
                        Modifier.clickable { onViewAllClick.invoke() },
                    text =
                        context.getString(
                            R.string.moments_card_cta_view_all,
                        ),
                    color = UefaTheme.colors.brand.accent02,
                    style = UefaTheme.typography.xs_130_SystemSemi,
                )
            }
            // Remembered so the clips row gets the same delegate instance on every recomposition.
            val delegate =
                remember { UefaStorytellerListViewDelegate() }
            // Only bottom padding is added, so the clips can line up with the card's side edges
            // while keeping space below.
            StorytellerClipsRow(
                modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.xl),
                state = storytellerRowState,
                dataModel = storytellerModel,
                delegate = delegate,
            )
        }
    }
}
