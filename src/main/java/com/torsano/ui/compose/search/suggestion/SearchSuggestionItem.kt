/*
 * Renders one suggestion row and turns its two touch targets into SearchAction events through
 * eventCallback. Both events carry the typed query beside the suggestion, so the receiver knows
 * what had been typed when the choice was made. Colour and font come from the theme alone.
 */
package com.torsano.ui.compose.search.suggestion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.compose.search.SearchAction
import com.bradara.euro2016.R

/**
 * One row of the suggestions for the typed [query]: a tap searches for [suggestion]; the arrow at
 * its end puts the suggestion into the search field without searching.
 */
@Composable
internal fun SearchSuggestionItem(
    modifier: Modifier,
    theme: UiTheme.Theme,
    suggestion: String,
    eventCallback: (SearchAction) -> Unit,
    query: String,
) {
    // Dark themes use the primary text colour, light themes the secondary; the same value tints
    // the arrow, so text and icon always match.
    val textColor = Color(if (theme.isDark) theme.colors.primaryText.primary else theme.colors.secondaryText.primary)
    val fontFamily = loadFontFamily(
        theme.font, ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.REGULAR,
    )
    // The row's click covers its padding too; the IconButton is its own clickable child, so a tap
    // on it sends FillInSuggestion instead.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { eventCallback(SearchAction.SuggestionSelected(query, suggestion)) }
            .padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text whatever width the icon button leaves, so a long suggestion
        // shrinks rather than the button.
        Text(
            text = suggestion,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 16.sp,
            fontFamily = fontFamily,
        )
        // The back chevron turned to point up and back: the suggestion goes up into the field.
        IconButton(onClick = { eventCallback(SearchAction.FillInSuggestion(query, suggestion)) }) {
            // The suggestion itself is the icon's description, so a screen reader announces the
            // text the arrow would fill in.
            Icon(
                painter = painterResource(id = R.drawable.storyteller_ic_new_chevron_left),
                contentDescription = suggestion,
                modifier = Modifier.size(20.dp).rotate(45f),
                tint = textColor,
            )
        }
    }
}
