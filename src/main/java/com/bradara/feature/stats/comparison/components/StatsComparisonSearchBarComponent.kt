/*
 * Renders a single-line, rounded search field whose text lives in saveable local state and is
 * reported to the caller on every change. Each edit updates that state first and then passes the
 * new string to onQueryChange. The trailing clear icon resets the state to empty, drops focus and
 * reports the empty string, so the caller sees the cleared query too. The caller supplies only the
 * title string resource and the callback, while colours, padding, corner radius and height come
 * from UefaTheme and fixed values.
 */
package com.bradara.feature.stats.comparison.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.components.TextField
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Modifier order matters here: padding sits outside, then clip rounds the area that background
 * fills, so the elevated colour stops at the rounded corners instead of spreading into the
 * padding.
 */
@Composable
fun StatsComparisonSearchBarComponent(@StringRes titleRes: Int, onQueryChange: (String) -> Unit) {

    // Read during composition because the clear icon's click handler runs outside composition,
    // where CompositionLocals cannot be read.
    val focusManager = LocalFocusManager.current
    // rememberSaveable keeps the typed query across recomposition and configuration changes; a
    // restored value is not sent to onQueryChange until the next edit or clear.
    var textFieldValue by rememberSaveable { mutableStateOf("") }

    // The state is written before the callback fires, so onQueryChange receives exactly the string
    // the field will display.
    TextField(
        query = textFieldValue,
        onQueryChange = {
            textFieldValue = it
            onQueryChange(textFieldValue)
        },
        title = {
            Text(
                text = stringResource(id = titleRes),
                color = UefaTheme.colors().neutral.text03,
                style = UefaTheme.typography().xs_130_System
            )

        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = UefaTheme.dimensions().spacing.m
            )
            .clip(RoundedCornerShape(UefaTheme.dimensions().roundCorners.xl))
            .background(UefaTheme.colors().elevation.elevation01),
        leadingIcon = {
            Icon(
                Icons.Filled.Search,
                contentDescription = null,
                tint = UefaTheme.colors().neutral.text01,
            )
        },
        trailingIcon = {
            // Clear button, shown only while a query is entered
            if (textFieldValue.isNotEmpty()) {
                // The icon and its click handler exist only in this branch, so an empty field
                // offers no clear action at all.
                Icon(
                    Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        textFieldValue = ""
                        // Removes focus from the field, so editing stops once the query is
                        // cleared.
                        focusManager.clearFocus()
                        // Reports the now-empty string: a query of "ker" becomes "", and the
                        // caller receives "" once.
                        onQueryChange(textFieldValue)
                    },
                    tint = UefaTheme.colors().neutral.text01,

                    )
            }
        },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = UefaTheme.colors().elevation.elevation01,
            textColor = UefaTheme.colors().neutral.text01,
            cursorColor = UefaTheme.colors().neutral.text01,
            unfocusedIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            leadingIconColor = UefaTheme.colors().neutral.text03,
            focusedLabelColor = UefaTheme.colors().neutral.text03
        ), singleLine = true,
        height = 36.dp
    )
}
