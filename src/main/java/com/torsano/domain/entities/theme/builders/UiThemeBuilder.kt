package com.torsano.domain.entities.theme.builders

import kotlinx.serialization.Serializable

/**
 * UI theme builder that supports themes in light and dark mode.
 */
@UiThemeDsl
@Serializable
internal class UiThemeBuilder {
    /**
     * The friendly name of the theme.
     */
    var name: String? = null

    /**
     * The theme that will be used in light mode in light and dark themes, or
     * otherwise in both modes to have non-delta themes.
     */
    var light = ThemeBuilder()

    /**
     * The theme that will be used in dark mode with light and dark themes.
     */
    var dark = ThemeBuilder()

    /**
     * Makes a complete UI theme implementation instance.
     * @param themeType Type of theme supported [UiTheme].
     * @return The built [UiTheme].
     */
    fun toUiTheme(themeType: ThemeType): UiTheme {
        // Both themes are built for every theme type, even when the result uses only one of them.
        val lightTheme = light.buildTheme(isDark = false, "light")
        val darkTheme = dark.buildTheme(isDark = true, "dark")

        return when (themeType) {
            // The same instance is passed for both modes, so switching between light and dark
            // changes nothing visible.
            ThemeType.LIGHT_ONLY ->
                UiTheme(lightTheme, lightTheme, name)
            ThemeType.DARK_ONLY ->
                UiTheme(darkTheme, darkTheme, name)
            ThemeType.LIGHT_AND_DARK ->
                UiTheme(lightTheme, darkTheme, name)
        }
    }
}
