package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester

/**
 * Turns an element into a focus target with the given requester, and sets focus properties through
 * FocusPropertiesConfigurator, which uses FocusDirectionResolver.
 */
internal class FocusRequesterModifier(
    private val focusRequester: FocusRequester,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.focusable()               // Make the element focusable.
            .focusRequester(focusRequester)     // Attach the requester to the element.
            .focusProperties(FocusPropertiesConfigurator)       // Apply focus properties customization.
    }
}
