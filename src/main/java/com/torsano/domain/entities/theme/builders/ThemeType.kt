package com.torsano.domain.entities.theme.builders

/**
 * Which of a UiThemeBuilder's two themes a UiTheme uses: the light one in both modes, the dark one
 * in both modes, or each in its own mode.
 */
enum class ThemeType {
    LIGHT_ONLY,
    DARK_ONLY,
    LIGHT_AND_DARK,
}
