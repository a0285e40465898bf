/*
 * Renders a single-line guest access code input with a label above and a helper line beneath, and
 * both switch text and colour with isError. The field keeps its own text in saveable state, seeded
 * once from initialText, and reports every edit upward through onAccessCodeInputChange. The caller
 * judges validity and passes the result back as isError. A one-time effect requests focus through
 * the attached FocusRequester after the first composition.
 */
package com.bradara.feature.hospitality.compose.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun GuestCodeTextField(
    initialText: String?,
    isError: Boolean,
    onAccessCodeInputChange: (String) -> Unit
) {

    // Seeded from initialText only when no saved value exists, so later changes to initialText are
    // ignored, and the typed value survives configuration changes.
    var accessCodeInputValue by rememberSaveable { mutableStateOf(initialText ?: "") }
    val focusRequester = remember { FocusRequester() }

    // The label colours are the same in every state here, so the error tint on the label comes
    // from the Text colour set in the label slot below.
    val textFieldColors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = UefaTheme.colors.neutral.text03,
        focusedLabelColor = UefaTheme.colors.neutral.text03,
        unfocusedLabelColor = UefaTheme.colors.neutral.text03,
        errorLabelColor = UefaTheme.colors.neutral.text03,
        cursorColor = UefaTheme.colors.neutral.text02,
        errorCursorColor = UefaTheme.colors.support.support01,
        focusedIndicatorColor = UefaTheme.colors.brand.accent01,
        unfocusedIndicatorColor = UefaTheme.colors.neutral.text03,
        errorIndicatorColor = UefaTheme.colors.support.support01,
    )


    Column(Modifier.fillMaxWidth().wrapContentHeight()) {
        // onValueChange writes local state before notifying the caller, so the field shows each
        // keystroke even if the caller ignores it.
        TextField(
            modifier =
            Modifier
                .fillMaxWidth()
                .background(UefaTheme.colors.neutral.text02, RectangleShape)
                .focusRequester(focusRequester = focusRequester),
            colors = textFieldColors,
            value = accessCodeInputValue,
            onValueChange = {
                accessCodeInputValue = it
                onAccessCodeInputChange.invoke(it)
            },
            isError = isError,
            label = {
                Text(
                    text = stringResource(id = R.string.hospitality_registration_code_label),
                    color = if (isError) UefaTheme.colors.support.support01 else UefaTheme.colors.neutral.text03,
                )
            },
            leadingIcon = {},
            singleLine = true
        )


        Text(
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.m),
            text = stringResource(
                id = if (isError) R.string.hospitality_registration_code_error_info_message
                else R.string.hospitality_registration_code_info_message
            ),
            style = UefaTheme.typography.xs_130_System,
            color = if (isError) UefaTheme.colors.support.support01 else UefaTheme.colors.neutral.text03,
        )
    }

    // Focus the field when the restored input differs from the initial text
    LaunchedEffect(Unit) {
        // With a null initialText the comparison is null against an empty string, so focus is also
        // requested on first display. With an initialText of ABC and untouched input, nothing
        // happens.
        if (initialText != accessCodeInputValue) focusRequester.requestFocus()
    }
}
