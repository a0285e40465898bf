/*
 * Renders a single-line search box whose text lives in its own saved state rather than with the
 * caller. Each keystroke updates that state and then reports the new text through onQueryChange. A
 * trailing close icon clears the text, reports an empty string and drops focus, and the caller can
 * only follow the query through these callbacks, never set it. Default colors put text02 text on
 * an elevation02 container, use text03 for icons, labels and placeholders, and make every
 * indicator transparent.
 */
package com.bradara.feature.common.components.paneka.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.components.TextField
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Panenka search field.
 * @param modifier : [Modifier]
 * @param onQueryChange : represent on query change action
 * @param colors : [TextFieldColors]
 * @return Unit
 */
@Composable
fun PkSearchField(
    modifier: Modifier = Modifier,
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = UefaTheme.colors.elevation.elevation02,
        unfocusedContainerColor = UefaTheme.colors.elevation.elevation02,
        disabledContainerColor = UefaTheme.colors.elevation.elevation02,
        focusedTextColor = UefaTheme.colors.neutral.text02,
        unfocusedTextColor = UefaTheme.colors.neutral.text02,
        disabledTextColor = UefaTheme.colors.neutral.text02,
        cursorColor = UefaTheme.colors.neutral.text02,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedLeadingIconColor = UefaTheme.colors.neutral.text03,
        unfocusedLeadingIconColor = UefaTheme.colors.neutral.text03,
        disabledLeadingIconColor = UefaTheme.colors.neutral.text03,
        focusedTrailingIconColor = UefaTheme.colors.neutral.text03,
        unfocusedTrailingIconColor = UefaTheme.colors.neutral.text03,
        disabledTrailingIconColor = UefaTheme.colors.neutral.text03,
        focusedLabelColor = UefaTheme.colors.neutral.text03,
        unfocusedLabelColor = UefaTheme.colors.neutral.text03,
        disabledLabelColor = UefaTheme.colors.neutral.text03,
        focusedPlaceholderColor = UefaTheme.colors.neutral.text03,
        unfocusedPlaceholderColor = UefaTheme.colors.neutral.text03,
        disabledPlaceholderColor = UefaTheme.colors.neutral.text03
    ),
    placeholderText: String,
    onQueryChange: (value: String) -> Unit
) {
    // Captured during composition so the click handler below can clear focus from the field.
    val focusManager = LocalFocusManager.current
    // rememberSaveable keeps the typed query across recomposition and saved-state restoration. It
    // starts empty, and changing placeholderText or onQueryChange does not reset it because no
    // keys are passed.
    var query by rememberSaveable { mutableStateOf("") }

    // State is written before the callback, so onQueryChange receives the same text the field will
    // show.
    TextField(
        value = query,
        onValueChange = {
            query = it
            onQueryChange(query)
        },
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 36.dp),
        placeholder = {
            Text(text = placeholderText)
        },
        trailingIcon = {
            Icon(
                modifier = Modifier
                    .padding(2.dp)
                    .size(14.dp)
                    .clickable {
                        // Only a non-empty query is cleared and reported, so tapping the icon on
                        // an empty field sends no repeated empty callback.
                        if (query.isNotEmpty()) {
                            query = ""
                            onQueryChange("")
                        }
                        // Runs on every tap, empty or not, so the icon also serves as a way to
                        // leave the field.
                        focusManager.clearFocus()
                    },
                imageVector = Icons.Default.Close,
                contentDescription = "X",
                tint = UefaTheme.colors.neutral.text03
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        colors = colors,
        minWidth = 0.dp,
        minHeight = 36.dp
    )
}
