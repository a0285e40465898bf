/*
 * Lays out one player list row inside a Row: an optional text label, a 36 dp avatar, a weighted
 * column of texts and the trailing content. The displayed data comes from the ListItemModel, and
 * itemState and selectedState are passed unchanged to ListItemContent. The caller must invoke it
 * with the RowScope of the enclosing Row.
 */
package app.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListItemContent
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.component.ui.compose.playerlist.ListItemTexts
import com.bradara.android.core.component.ui.compose.playerlist.PlayerAvatar
import com.bradara.feature.core.panenka.compose.UefaTheme

internal class ListItemRowContent(
    private val showLabel: Boolean,
    private val label: String,
    private val model: ListItemModel,
    private val showIcon: Boolean,
    private val index: Int,
    private val itemState: ItemState,
    private val selectedState: MutableState<Boolean>,
    private val styleFlags: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (showLabel) {
            // The 26 dp minimum width reserves that much room for the label even when the label is
            // a single character.
            Text(
                text = label,
                modifier = Modifier.widthIn(min = 26.dp),
                color = UefaTheme.colors.elevation.background,
                style = UefaTheme.typography.xs_130_SystemSemi
            )
        }
        // showIcon is handed to the avatar as its placeholder flag.
        PlayerAvatar(
            avatarImageUrl = model.avatarUrl,
            modifier = Modifier.size(36.dp),
            isPlaceholderRequired = showIcon
        )
        // Modifier.weight exists only in RowScope, so the texts are built inside that scope and
        // take all the width left after the label, the avatar and the trailing content.
        with(scope) {
            ListItemTexts(
                modifier = Modifier.weight(1f),
                primaryText = model.primaryText,
                secondaryText = model.secondaryText,
                detailText = model.detailText
            )
        }
        ListItemContent(
            caption = null,
            trailingContent = model.trailingText,
            item = model,
            itemState = itemState,
            selectedState = selectedState
        )
    }
}
