package com.bradara.feature.core.panenka.compose

interface ThemeProvider {
    val identifierProvider: UefaThemeIdentifierProvider

    val theme: Theme
    /**
     * Returns Unit, unlike createTheme, so any effect can only show through state such as theme.
     */
    fun applyOverrides(themeOverrides: MutableList<String>)
    fun createTheme(themeOverrides: List<String>?): Theme

    /**
     * Re-applies the theme of the competition that is selected now.
     */
    fun update()
}
