/*
 * Pairs a Theme with optional Params and Resources, both defaulted.
 */
package com.bradara.calmetra.ui.shared.theme.core

public data class ThemeConfig(
    val theme: Theme,
    val params: Params = Params.Empty,
    val resources: Resources = Resources()
)
