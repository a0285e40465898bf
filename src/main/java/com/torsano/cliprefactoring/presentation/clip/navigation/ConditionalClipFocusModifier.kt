/*
 * Builds a clip's focus setup from a shared boolean state that is read when invoked.
 * ClipFocusModifier, with its key handling and focus requester, is passed to applyIf with the
 * negated state as the condition. A focus target follows, and then focus properties that allow
 * focus only while the state is false.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusTarget
import com.torsano.ui.common.applyIf
import com.torsano.ui.util.FocusNavigator

internal class ConditionalClipFocusModifier(
    val focusState: MutableState<Boolean>,
    val focusRequester: FocusRequester,
    val focusHandler: FocusNavigator?
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier
            .applyIf(
                !this.focusState.value,
                ClipFocusModifier(this.focusRequester, this.focusHandler)
            )
            .focusTarget()
            .focusProperties(ClipFocusPropertiesUpdater(this.focusState))
    }
}
