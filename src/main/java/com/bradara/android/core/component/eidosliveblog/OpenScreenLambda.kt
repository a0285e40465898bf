/*
 * Click handler that reads the trimmed text and the paired open type at click time, then opens the
 * fragment's screen with them inside a coroutine launched from the fragment's scope provider.
 */
package com.bradara.android.core.component.eidosliveblog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlin.text.trim

internal class OpenScreenLambda(
    private val fragment: DebugMatchWrapperDataRelatedFragment,
    private val textState: MutableState<String>,
    private val openTypePair: Pair<DebugMatchWrapperDataRelatedFragment.OpenType, (DebugMatchWrapperDataRelatedFragment.OpenType) -> Unit>


) : () -> Unit {
    override fun invoke() {
        val input = textState.value.trim()
        val openType = openTypePair.component1()
         fragment.scopeProvider.get().launch {
            fragment.openScreen(input, openType)
        }
    }
}
