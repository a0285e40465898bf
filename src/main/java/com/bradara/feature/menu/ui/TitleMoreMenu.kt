/*
 * Draws one tappable more-menu row: a 24 dp tinted icon that can carry a live badge, a bold title,
 * and an optional 16 dp country icon pushed to the row's end. The whole column is one click target
 * that calls onItemClick. Its semantics merge the children, so accessibility services treat the
 * row as a single element. Both icons are loaded from drawable ids through Coil's async image
 * painter and tinted with the same neutral text colour.
 */
package com.bradara.feature.menu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicator
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TitleMoreMenu(
    modifier: Modifier = Modifier,
    title: String,
    iconDrawableId: Int,
    countryIconDrawableId: Int?,
    isMenuItemLive: Boolean,
    onItemClick: () -> Unit,
) {
    // The merging semantics come before clickable on the caller's modifier, so the click action
    // and the children's text end up in one accessibility node.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) { }
            .clickable { // Make the entire list item clickable
                onItemClick()
            },
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    vertical = UefaTheme.sizes.spacing.m,
                    horizontal = UefaTheme.sizes.spacing.xl,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // BottomEnd alignment places the 12 dp live indicator over the bottom-right corner of
            // the 24 dp icon, overlapping it rather than sitting beside it.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.BottomEnd
            ) {
                Icon(
                    painter = rememberAsyncImagePainter(iconDrawableId),
                    contentDescription = "",
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    tint = UefaTheme.colors.neutral.text01,
                )

                // When the item is not live, the box holds only the icon, so the row layout does
                // not change between the two states.
                if (isMenuItemLive) {
                    LiveIndicator(
                        modifier = Modifier
                            .size(12.dp),
                    )
                }
            }

            // The theme's s spacing separates the icon box from the title.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))

            Text(
                text = title,
                style = UefaTheme.typography.l_130_SystemBold,
                color = UefaTheme.colors.neutral.text01,
            )

            // With a country icon, a weighted spacer takes all remaining row width, so the flag
            // lands at the far end. Without one, no spacer is added and the title is followed only
            // by the row's horizontal padding.
            countryIconDrawableId?.let { id ->
                Spacer(
                    modifier = Modifier.weight(1f),
                )

                // A null contentDescription marks the flag as decorative for accessibility.
                Icon(
                    painter = rememberAsyncImagePainter(id),
                    contentDescription = null,
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp),
                    tint = UefaTheme.colors.neutral.text01
                )
            }
        }
    }
}
