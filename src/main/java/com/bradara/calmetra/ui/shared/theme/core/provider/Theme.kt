/*
 * Gives composables read access to the theme, resources and params supplied through composition
 * locals. Each getter reads the nearest provided value at call time, so the result follows
 * whatever an enclosing provider sets.
 */
package com.bradara.calmetra.ui.shared.theme.core.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.font.FontFamily

import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.Drawables
import com.bradara.calmetra.ui.shared.theme.core.Params
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Shadows
import com.bradara.calmetra.ui.shared.theme.core.Shapes
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.Strings
import com.bradara.calmetra.ui.shared.theme.core.Typography

public object Theme {

    public val colors: Colors @Composable @ReadOnlyComposable get() = LocalTheme.current.colors

    public val colorsInverse: Colors @Composable @ReadOnlyComposable get() = LocalTheme.current.colorsInverse

    public val drawables: Drawables @Composable @ReadOnlyComposable get() = LocalResources.current.drawables

    /**
     * Casts to the caller's subtype. If the provided drawables are some other type, the cast
     * throws ClassCastException.
     */
    @Composable
    public inline fun <reified T : Drawables> drawables() : T =
        LocalResources.current.drawables as T

    /**
     * Exposed as font but backed by the theme's competitionFont.
     */
    public val font: FontFamily @Composable @ReadOnlyComposable get() = LocalTheme.current.competitionFont

    public val shadows: Shadows @Composable @ReadOnlyComposable get() = LocalTheme.current.shadows

    public val shapes: Shapes @Composable @ReadOnlyComposable get() = LocalTheme.current.shapes

    public val sizes: Sizes @Composable @ReadOnlyComposable get() = LocalTheme.current.sizes

    public val strings: Strings @Composable @ReadOnlyComposable get() = LocalResources.current.strings

    /**
     * Uses the same checked cast as drawables(), here applied to strings.
     */
    @Composable
    public inline fun <reified T : Strings> strings() : T =
        LocalResources.current.strings as T

    public val typography: Typography @Composable @ReadOnlyComposable get() = LocalTheme.current.typography

    /**
     * Delegates to the isDark of the provided theme.
     */
    public val isDark: Boolean @Composable get() = LocalTheme.current.isDark

    /**
     * Params come straight from LocalParams. A type parameter that does not match the provided
     * object makes the cast throw.
     */
    @Composable
    public inline fun <reified T : Params> params() : T =
        LocalParams.current as T
}
