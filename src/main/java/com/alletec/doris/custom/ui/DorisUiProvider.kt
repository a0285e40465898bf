package com.alletec.doris.custom.ui

import com.alletec.doris.custom.ui.view.DorisOutput

/** Hands the full [ui] to the SDK's UI manager, with the [output] that hears the player's events. */
internal class DorisUiProvider(
    val ui: DorisUi,
    val output: DorisOutput,
)
