package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.ui.focus.FocusProperties

/**
 * Configures focus properties of a modifier by applying the [FocusDirectionResolver].
 */
internal val FocusPropertiesConfigurator: FocusProperties.() -> Unit = {
    b(FocusDirectionResolver)
}
