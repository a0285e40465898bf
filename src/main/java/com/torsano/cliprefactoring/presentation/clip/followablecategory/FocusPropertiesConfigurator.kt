package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.ui.focus.FocusProperties

/**
 * Configures focus properties of a modifier by applying the [FocusDirectionResolver].
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
internal val FocusPropertiesConfigurator: FocusProperties.() -> Unit = {
    enter = FocusDirectionResolver
}
