/*
 * Holds the sizes a collapsing app bar uses and interpolates its title text between the collapsed
 * and expanded sizes. The secondary constructor fixes the app bar at 112.dp and the tabs at 40.dp.
 * It derives the collapsed height as the toolbar height plus the collapsed content height. The
 * companion provides preset configs, and LocalAppBarConfig supplies one through composition.
 */
package me.onebone.toolbar

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

public data class AppBarConfig(
  val appbarHeight: Dp,
  val collapsedAppbarContentHeight: Dp,
  val toolbarHeight: Dp,
  val collapsedAppbarHeight: Dp,
  val tabsHeight: Dp,
  val titleTextSizeCollapsed: TextUnit,
  val titleTextSizeExpanded: TextUnit,
  val lineHeightSizeCollapsed: TextUnit,
  val lineHeightSizeExpanded: TextUnit,
  val titleVerticalPadding: Dp = 20.dp,
) {
  /**
   * For example, StandardConfig passes 56.dp and 64.dp, giving a collapsedAppbarHeight of 120.dp,
   * while TabbedConfig gives 44 + 270 = 314.dp. titleVerticalPadding keeps its default of 20.dp.
   */
  public constructor(
    collapsedAppbarContentHeight: Dp = 0.dp,
    toolbarHeight: Dp = 64.dp,
    titleTextSizeCollapsed: TextUnit = 0.sp,
    titleTextSizeExpanded: TextUnit = 0.sp,
    lineHeightSizeCollapsed: TextUnit = 0.sp,
    lineHeightSizeExpanded: TextUnit = 0.sp,
  ) : this(
    112.dp,
    collapsedAppbarContentHeight,
    toolbarHeight,
    toolbarHeight + collapsedAppbarContentHeight,
    40.dp,
    titleTextSizeCollapsed,
    titleTextSizeExpanded,
    lineHeightSizeCollapsed,
    lineHeightSizeExpanded
  )

  // Interpolates from the collapsed to the expanded title size.
  public fun lerpTitleSize(fraction: Float): TextUnit {
    // A fraction of 0 gives the collapsed size and 1 gives the expanded size; values outside that
    // range extrapolate. Only the numeric values are used, and the result is always in sp. For
    // SmallTitleConfig, 0.5 gives (24 − 20) × 0.5 + 20 = 22.sp.
    return ((titleTextSizeExpanded.value - titleTextSizeCollapsed.value) * fraction +
      titleTextSizeCollapsed.value).sp
  }

  // Interpolates from the collapsed to the expanded line height.
  public fun lerpLineHeight(fraction: Float): TextUnit {
    // For MediumTitleConfig at 0.5, this gives (36 − 26) × 0.5 + 26 = 31.sp.
    return ((lineHeightSizeExpanded.value - lineHeightSizeCollapsed.value) * fraction +
      lineHeightSizeCollapsed.value).sp
  }

  public companion object {
    /**
     * The title presets leave both heights at the constructor defaults: no collapsed content and a
     * 64.dp toolbar.
     */
    public val SmallTitleConfig: AppBarConfig = AppBarConfig(
      titleTextSizeCollapsed = 20.sp,
      titleTextSizeExpanded = 24.sp,
      lineHeightSizeCollapsed = 26.sp,
      lineHeightSizeExpanded = 31.2.sp
    )

    public val MediumTitleConfig: AppBarConfig = AppBarConfig(
      titleTextSizeCollapsed = 20.sp,
      titleTextSizeExpanded = 32.sp,
      lineHeightSizeCollapsed = 26.sp,
      lineHeightSizeExpanded = 36.sp
    )
    public val LargeTitleConfig: AppBarConfig = AppBarConfig(
      titleTextSizeCollapsed = 16.sp,
      titleTextSizeExpanded = 32.sp,
      lineHeightSizeCollapsed = 20.8.sp,
      lineHeightSizeExpanded = 36.sp
    )
    public val StandardConfig: AppBarConfig = AppBarConfig(
      collapsedAppbarContentHeight = 56.dp,
      toolbarHeight = 64.dp
    )
    public val TabbedConfig: AppBarConfig = AppBarConfig(
      collapsedAppbarContentHeight = 270.dp,
      toolbarHeight = 44.dp
    )
  }
}

/** The app bar config of the nearest CollapsingToolbarScaffold, StandardConfig outside one. */
public val LocalAppBarConfig: ProvidableCompositionLocal<AppBarConfig> =
  staticCompositionLocalOf { AppBarConfig.StandardConfig }
