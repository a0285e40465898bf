package com.bradara.calmetra.ui.shared.theme.core.provider

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor as MaterialLocalContentColor
import androidx.compose.material3.LocalContentColor as Material3LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.Drawables
import com.bradara.calmetra.ui.shared.theme.core.Params
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Strings
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

/**
 * Represents a composition local variable that provides access to `Theme`.
 */
internal val LocalTheme = staticCompositionLocalOf { com.bradara.calmetra.ui.shared.theme.core.Theme() }

/**
 * Represents a composition local variable that provides access to `Resources`.
 */
val LocalResources = staticCompositionLocalOf { Resources() }

/**
 * Represents a composition local variable that provides access to Params.
 */
val LocalParams = staticCompositionLocalOf<Params> { Params.Empty }

/**
 * Represents a composition local variable that provides access to alpha values.
 */
private val LocalAlpha = staticCompositionLocalOf { 1f }

/**
 * Provides alpha values for the UI components.
 * @param alpha The alpha value to be defined. Default is 1f.
 * @param content The content to be composed.
 */
@Composable
fun ProvideAlpha(
    alpha: Float = 1f,
    content: @Composable () -> Unit,
) {
    // Both Material's LocalContentAlpha and LocalAlpha are set here, so a ThemeProvider nested
    // inside keeps this value unless it is given another alpha explicitly.
    CompositionLocalProvider(
        LocalContentAlpha provides alpha,
        LocalAlpha provides alpha,
    ) {
        content()
    }
}

/**
 * Provides the given theme, resources, params and alpha to the composition.
 *
 * Also sets the content color of both Material and Material 3 to the theme's primary
 * neutral text color and the content alpha to [alpha].
 *
 * @param theme The theme to provide.
 * @param resources The resources to provide. Defaults to the current ones.
 * @param params The params to provide. Defaults to the current ones.
 * @param alpha The content alpha to provide. Defaults to the current alpha.
 * @param content The composable content to be displayed with the `ThemeProvider` context applied.
 */
@Composable
fun ThemeProvider(
    theme: com.bradara.calmetra.ui.shared.theme.core.Theme,
    resources: Resources = LocalResources.current,
    params: Params = LocalParams.current,
    alpha: Float = LocalAlpha.current,
    content: @Composable () -> Unit,
) {
    // Setting both Material and Material 3 content colors lets components from either library
    // default to the theme's text01. These are static locals, so supplying a different theme,
    // resources or params recomposes the whole subtree, not only the readers. The alpha default
    // reads LocalAlpha, which ProvideAlpha sets, so it resolves to 1f only when no ProvideAlpha
    // is above and the caller passes no alpha.
    CompositionLocalProvider(
        LocalTheme provides theme,
        LocalResources provides resources,
        LocalParams provides params,
        Material3LocalContentColor provides theme.colors.neutral.text01,
        MaterialLocalContentColor provides theme.colors.neutral.text01,
        LocalContentAlpha provides alpha,
        content = content,
    )
}

/**
 * Returns the appropriate color scheme based on the current theme mode.
 * @return The color scheme to be used based on the current theme mode.
 */
@Composable
fun darkColorScheme(): Colors = if (Theme.isDark) Theme.colors else Theme.colorsInverse

/**
 * Returns the appropriate color based on the current theme mode and inversion flag.
 * @param inverse Whether to invert the color based on the theme mode. Defaults to `true`.
 * @return The `text04` neutral color if `inverse` is `true` and the current theme is not dark,
 *         otherwise the `text01` neutral color.
 */
@Composable
fun inverseColor(inverse: Boolean = true): Color = Theme.colors.neutral.let {
    // text04 is used only when inverse is true and the theme is light. A dark theme, or inverse
    // set to false, always gives text01.
    if (inverse && !Theme.isDark) it.text04 else it.text01
}

/**
 * Returns a [TextStyle] based on the given theme.
 * @param useTheme Whether to use the current theme. Defaults to `true`.
 * @return The text style to use based on the given theme.
 */
@Composable
fun TextStyle.themed(
    useTheme: Boolean = true,
): TextStyle = copy(
    fontFamily = if (useTheme) Theme.font else fontFamily,
)

/**
 * Provides the theme, resources and params of a [ThemeConfig] to the composition.
 *
 * Empty resources (both strings and drawables empty) and empty params fall back to the
 * currently provided ones.
 *
 * @param themeConfig The configuration containing the theme, resources and params.
 * @param content A composable lambda to render the content within the context of the theme
 * settings.
 */
@Composable
fun ThemeProvider(
    themeConfig: ThemeConfig,
    content: @Composable () -> Unit,
) = ThemeProvider(
    theme = themeConfig.theme,
    resources = themeConfig.resources.takeIf {
        (it.strings !is Strings.Empty) || (it.drawables !is Drawables.Empty)
    } ?: LocalResources.current,
    params = themeConfig.params.takeIf { it !is Params.Empty } ?: LocalParams.current,
    content = content,
)
