/*
 * Builds the Compose content of a debug screen as a scrolling column holding the fragment's input
 * field, open-type selector and open button. The field, selector and button are handed the same
 * remembered text and type state objects rather than copies. Only index 0 wraps the body in the
 * fragment's theme, and every other index renders it unthemed.
 */
package com.bradara.android.core.component.eidosliveblog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.provideTheme

internal class DebugMatchWrapperContentLambda(
    private val fragment: DebugMatchWrapperDataRelatedFragment,
    val index: Int
) {
    @Composable
    fun invoke() {
        when (index) {
            0 -> {
                provideTheme(fragment.themeProvider.theme) {
                    ContentBody()
                }
            }

            else -> ContentBody()
        }
    }

    @Composable
    private fun ContentBody() {
        // Remembered so the typed text survives recomposition; this one state object goes to both
        // the field and the button.
        val textState = remember {
            mutableStateOf("")
        }

        val typePair = remember {
            // Starts on the first open type, so an empty openTypes list would throw here on first
            // composition.
            mutableStateOf(fragment.openTypes[0])
        }

        val scrollState = rememberScrollState()

        Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(top = 50.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            fragment.InputField(textState)
            fragment.OpenTypeSelector(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(15.dp),
                typePair = typePair.component1(),
                typeStateReceiver = typePair.component2()
            )

            fragment.OpenButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(15.dp)
                    .height(30.dp),
                textState = textState,
                typePair = typePair.component1()
            )
        }
    }
}
