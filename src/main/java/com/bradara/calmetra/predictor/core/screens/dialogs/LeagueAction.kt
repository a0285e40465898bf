/*
 * Renders a single-field dialog for a league action, configured by a LeagueActionData passed in as
 * untyped data. Typed text is kept in remembered state. It is submitted to action, from either the
 * keyboard's Done key or the solid button, only when it has at least three characters and accept
 * approves it. The action reports back through onResult.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun LeagueAction(data: Any?, close: () -> Unit) {
    // The cast throws if data is null or not a LeagueActionData, so callers must always pass one;
    // the six values destructure in declaration order.
    val (title, hint, btnTxt, screen, accept, action) =
        data as LeagueActionData

    val tracker = trackingData()
    val hintTxt = stringResource(id = hint)

    val requester = remember { FocusRequester() }
    val isFocused = remember { mutableStateOf(false) }
    val input = remember { mutableStateOf("") }
    val errorTxt = remember { mutableStateOf("") }

    // Passed to action as its completion: null means success and dismisses the dialog through
    // close, while any other string becomes the visible error message.
    val onResult: (String?) -> Unit = { err ->
        when {
            err != null -> errorTxt.value = err
            else -> close.invoke()
        }
    }

    // Keyed on Unit, so it runs once when the dialog first enters composition: the screen view is
    // tracked, then the field takes focus.
    LaunchedEffect(key1 = Unit) {
        Framework.trackScreen(tracker, screen)
        requester.requestFocus()
    }

    Column(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        Text(text = stringResource(id = title), style = Theme.typography.XLM)
        Spacer(Modifier.size(28.dp))

        // The hint is shown as the field's text while it is unfocused and empty
        val value = if (isFocused.value || input.value.isNotEmpty())
            input.value
        else hintTxt

        // Focused text uses text01 and unfocused text uses text02, so the hint shown while
        // unfocused gets its own color.
        val color =
            if (isFocused.value) Theme.colors.neutral.text01 else Theme.colors.neutral.text02

        // Any edit clears the error, so a message from a failed submission disappears as soon as
        // the user types again.
        BasicTextField(value = value, onValueChange = {
            errorTxt.value = ""
            input.value = it
        }, modifier = Modifier
            .focusRequester(requester)
            .onFocusChanged { isFocused.value = it.isFocused },
            cursorBrush = SolidColor(Theme.colors.neutral.text01),
            textStyle = Theme.typography.LM.copy(color = color),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                if (input.value.length >= 3 && accept(input.value)) action.invoke(input.value, onResult)
            }),
            singleLine = true,
            decorationBox = { renderDividedContent(isFocused) { it.invoke() } })

        AnimatedVisibility(visible = errorTxt.value.isNotEmpty()) {
            Text(
                text = errorTxt.value,
                Modifier.padding(top = 16.dp),
                color = Theme.colors.support.support04,
                style = Theme.typography.MM,
            )
        }

        Spacer(Modifier.size(42.dp))
        // Disabled unless the input has at least three characters and accept approves it, which is
        // the same rule the Done key checks; for example, "ab" keeps it disabled.
        ButtonSolid(
            btnTxt,
            disabled = input.value.length < 3 || !accept(input.value)
        ) { action.invoke(input.value, onResult) }
    }
}

@Composable
private fun renderDividedContent(isFocused: MutableState<Boolean>, content: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.padding(bottom = 8.dp)) {
        content.invoke()
        // The divider is aligned to the bottom and shifted down 8dp, which places it inside the
        // 8dp bottom padding under the field; its color follows focus.
        Divider(
            Modifier
                .align(Alignment.BottomCenter)
                .offset(y = 8.dp), color =
            if (isFocused.value) Theme.colors.neutral.ui01 else Theme.colors.neutral.ui02
        )
    }
}
