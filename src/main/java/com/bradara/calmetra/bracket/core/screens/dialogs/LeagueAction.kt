/*
 * Shows a dialog with a title, one text field, an error line and a button, and sends the entered
 * text to a callback supplied by the caller. The untyped argument is cast to LeagueActionData, and
 * its six parts, in order, give the title, hint, button label, tracked screen, validator and
 * accept callback. Local state holds focus, the typed input and the error text. Text can be sent
 * from the keyboard's Done action or the button, and both need at least three characters that pass
 * validate.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun LeagueAction(data: Any?, close: () -> Unit) {
    // Any value that is not a LeagueActionData, including null, makes this cast throw.
    val (titleRes, hintRes, buttonRes, screen, validate, accept) = data as LeagueActionData

    val tracking = trackingData()
    // The hint is placed in the field as its value rather than as a separate placeholder.
    val builtIn = stringResource(hintRes)

    val focusRequester = remember { FocusRequester() }
    var focused by remember { mutableStateOf(false) }
    var input by remember { mutableStateOf("") }
    var error by remember { mutableStateOf("") }

    // Shows the returned error message, or closes the dialog when there is none
    val focus: (String?) -> Unit = { result ->
        result?.let {
            // A non-null result is shown and the dialog stays open, so an empty string clears the
            // error line without closing.
            error = it
        } ?: run {
            close()
        }
    }

    // The Unit key runs this once when the dialog enters composition: the screen is tracked and
    // the field takes focus.
    LaunchedEffect(Unit) {
        Framework.trackScreen(tracking, screen)
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Text(
            text = stringResource(titleRes),
            style = Theme.typography.XLM
        )
        Spacer(modifier = Modifier.height(28.dp))
        // The hint is shown only while the field is unfocused and empty. Because focus is
        // requested on launch, it appears only after focus leaves an empty field. Any edit clears
        // the current error.
        BasicTextField(
            value = if (focused || input.isNotEmpty()) input else builtIn,
            onValueChange = {
                error = ""
                input = it
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // This flag controls the hint swap, the text colour and the divider colour.
                    focused = it.isFocused
                },
            textStyle = Theme.typography.LM.copy(
                color = if (focused) Theme.colors.neutral.text01 else Theme.colors.neutral.text02
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (input.length >= 3 && validate(input)) accept(input, focus)
                }
            ),
            singleLine = true,
            cursorBrush = SolidColor(Theme.colors.neutral.text01),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.padding(bottom = 8.dp)) {
                    innerTextField()
                    Divider(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(y = 8.dp),
                        color = if (focused) Theme.colors.neutral.ui01 else Theme.colors.neutral.ui02
                    )
                }
            }
        )
        // The error line animates in when the text is non-empty and out when it is cleared.
        AnimatedVisibility(visible = error.isNotEmpty()) {
            Text(
                text = error,
                modifier = Modifier.padding(top = 16.dp),
                color = Theme.colors.support.support04,
                style = Theme.typography.MM
            )
        }
        Spacer(
            modifier = Modifier
                .height(42.dp)
        )
        // The disabled state is worked out again on each recomposition. For example, "ab" stays
        // disabled without calling validate, and "abc" depends on what validate returns.
        ButtonSolid(
            buttonRes,
            disabled = input.length < 3 || !validate(input),
            onClick = {
                accept(input, focus)
            }
        )
    }
}
