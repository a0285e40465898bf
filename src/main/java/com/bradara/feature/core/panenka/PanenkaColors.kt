/*
 * Builds the app's Compose colour palette from Android colour resources chosen by theme.
 * createUefaColors fills every slot of the brand, neutral, data, elevation, support and component
 * groups by calling resolveColor with a name equal to that slot's name. resolveColor asks the
 * ResourcesLocator for a COLOR resource id, which the locator finds by trying prefix, underscore
 * and name for each theme prefix in order, then reads the ARGB value through the given Context. A
 * name that no prefix resolves becomes opaque red instead of an error, so a gap in a theme shows
 * on screen rather than stopping the palette from being built.
 */
package com.bradara.feature.core.panenka

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.bradara.feature.core.panenka.compose.UefaBrandColors
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaComponentColors
import com.bradara.feature.core.panenka.compose.UefaDataColors
import com.bradara.feature.core.panenka.compose.UefaElevationColors
import com.bradara.feature.core.panenka.compose.UefaNeutralColors
import com.bradara.feature.core.panenka.compose.UefaSupportColors

/**
 * The ids come from the locator's own appContext and package, but the values are read through the
 * context passed here, so that context must see the same resources, and the colour it returns
 * follows that context's configuration, such as night qualifiers. For example, with theme
 * identifiers uefa then generic, the slot live is looked up as uefa_live, then as generic_live,
 * and the first one that exists wins. Adding a slot means adding a matching argument here and a
 * colour resource named with a prefix, an underscore and the slot name.
 */
internal fun createUefaColors(
    context: Context,
    uefaResourcesLocator: ResourcesLocator,
): UefaColors {
    // Sixty-one lookups run in the order they are written: 22 brand, 13 neutral, 4 data, 4
    // elevation, 15 support and 3 component. Each lookup scans the theme prefixes until one
    // matches, so the cost grows with slots times prefixes. This function keeps no cache, so each
    // call rebuilds every Color from resources.
    return UefaColors(
        brand = UefaBrandColors(
            primary01 = Color(
                resolveColor(
                    "primary01",
                    context,
                    uefaResourcesLocator,
                )
            ),
            primary02 = Color(
                resolveColor(
                    "primary02",
                    context,
                    uefaResourcesLocator,
                )
            ),
            primary03 = Color(
                resolveColor(
                    "primary03",
                    context,
                    uefaResourcesLocator,
                )
            ),
            primary04 = Color(
                resolveColor(
                    "primary04",
                    context,
                    uefaResourcesLocator,
                )
            ),
            secondary01 = Color(
                resolveColor(
                    "secondary01",
                    context,
                    uefaResourcesLocator,
                )
            ),
            secondary02 = Color(
                resolveColor(
                    "secondary02",
                    context,
                    uefaResourcesLocator,
                )
            ),
            secondary03 = Color(
                resolveColor(
                    "secondary03",
                    context,
                    uefaResourcesLocator,
                )
            ),
            secondary04 = Color(
                resolveColor(
                    "secondary04",
                    context,
                    uefaResourcesLocator,
                )
            ),
            tertiary01 = Color(
                resolveColor(
                    "tertiary01",
                    context,
                    uefaResourcesLocator,
                )
            ),
            tertiary02 = Color(
                resolveColor(
                    "tertiary02",
                    context,
                    uefaResourcesLocator,
                )
            ),
            tertiary03 = Color(
                resolveColor(
                    "tertiary03",
                    context,
                    uefaResourcesLocator,
                )
            ),
            tertiary04 = Color(
                resolveColor(
                    "tertiary04",
                    context,
                    uefaResourcesLocator,
                )
            ),
            accent01 = Color(
                resolveColor(
                    "accent01",
                    context,
                    uefaResourcesLocator,
                )
            ),
            accent02 = Color(
                resolveColor(
                    "accent02",
                    context,
                    uefaResourcesLocator,
                )
            ),
            accent03 = Color(
                resolveColor(
                    "accent03",
                    context,
                    uefaResourcesLocator,
                )
            ),
            accentAlt01 = Color(
                resolveColor(
                    "accentAlt01",
                    context,
                    uefaResourcesLocator,
                )
            ),
            accentAlt02 = Color(
                resolveColor(
                    "accentAlt02",
                    context,
                    uefaResourcesLocator,
                )
            ),
            accentAlt03 = Color(
                resolveColor(
                    "accentAlt03",
                    context,
                    uefaResourcesLocator,
                )
            ),
            interaction = Color(
                resolveColor(
                    "interaction",
                    context,
                    uefaResourcesLocator,
                )
            ),
            interactionCompl = Color(
                resolveColor(
                    "interactionCompl",
                    context,
                    uefaResourcesLocator,
                )
            ),
            interactionHighContrast = Color(
                resolveColor(
                    "interactionHighContrast",
                    context,
                    uefaResourcesLocator,
                )
            ),
            live = Color(
                resolveColor(
                    "live",
                    context,
                    uefaResourcesLocator,
                )
            ),
        ),
        neutral = UefaNeutralColors(
            text01 = Color(
                resolveColor(
                    "text01",
                    context,
                    uefaResourcesLocator,
                )
            ),
            text02 = Color(
                resolveColor(
                    "text02",
                    context,
                    uefaResourcesLocator,
                )
            ),
            text03 = Color(
                resolveColor(
                    "text03",
                    context,
                    uefaResourcesLocator,
                )
            ),
            text04 = Color(
                resolveColor(
                    "text04",
                    context,
                    uefaResourcesLocator,
                )
            ),
            text05 = Color(
                resolveColor(
                    "text05",
                    context,
                    uefaResourcesLocator,
                )
            ),
            textInverse = Color(
                resolveColor(
                    "textInverse",
                    context,
                    uefaResourcesLocator,
                )
            ),
            ui00 = Color(
                resolveColor(
                    "ui00",
                    context,
                    uefaResourcesLocator,
                )
            ),
            ui01 = Color(
                resolveColor(
                    "ui01",
                    context,
                    uefaResourcesLocator,
                )
            ),
            ui02 = Color(
                resolveColor(
                    "ui02",
                    context,
                    uefaResourcesLocator,
                )
            ),
            ui03 = Color(
                resolveColor(
                    "ui03",
                    context,
                    uefaResourcesLocator,
                )
            ),
            ui04 = Color(
                resolveColor(
                    "ui04",
                    context,
                    uefaResourcesLocator,
                )
            ),
            ui05 = Color(
                resolveColor(
                    "ui05",
                    context,
                    uefaResourcesLocator,
                )
            ),
            ui06 = Color(
                resolveColor(
                    "ui06",
                    context,
                    uefaResourcesLocator,
                )
            ),
        ),
        data = UefaDataColors(
            data01 = Color(
                resolveColor(
                    "data01",
                    context,
                    uefaResourcesLocator,
                )
            ),
            data02 = Color(
                resolveColor(
                    "data02",
                    context,
                    uefaResourcesLocator,
                )
            ),
            data03 = Color(
                resolveColor(
                    "data03",
                    context,
                    uefaResourcesLocator,
                )
            ),
            data04 = Color(
                resolveColor(
                    "data04",
                    context,
                    uefaResourcesLocator,
                )
            ),
        ),
        elevation = UefaElevationColors(
            background = Color(
                resolveColor("background", context, uefaResourcesLocator)
            ),
            elevation01 = Color(
                resolveColor("elevation01", context, uefaResourcesLocator)
            ),
            elevation02 = Color(
                resolveColor("elevation02", context, uefaResourcesLocator)
            ),
            elevation03 = Color(
                resolveColor("elevation03", context, uefaResourcesLocator)
            ),
        ),
        support = UefaSupportColors(
            support01 = Color(
                resolveColor("support01", context, uefaResourcesLocator)
            ),
            support01A = Color(
                resolveColor("support01A", context, uefaResourcesLocator)
            ),
            support01B = Color(
                resolveColor("support01B", context, uefaResourcesLocator)
            ),
            support02 = Color(
                resolveColor("support02", context, uefaResourcesLocator)
            ),
            support02A = Color(
                resolveColor("support02A", context, uefaResourcesLocator)
            ),
            support02B = Color(
                resolveColor("support02B", context, uefaResourcesLocator)
            ),
            support03 = Color(
                resolveColor("support03", context, uefaResourcesLocator)
            ),
            support03A = Color(
                resolveColor("support03A", context, uefaResourcesLocator)
            ),
            support03B = Color(
                resolveColor("support03B", context, uefaResourcesLocator)
            ),
            support04 = Color(
                resolveColor("support04", context, uefaResourcesLocator)
            ),
            support04A = Color(
                resolveColor("support04A", context, uefaResourcesLocator)
            ),
            support04B = Color(
                resolveColor("support04B", context, uefaResourcesLocator)
            ),
            support05 = Color(
                resolveColor("support05", context, uefaResourcesLocator)
            ),
            support05A = Color(
                resolveColor("support05A", context, uefaResourcesLocator)
            ),
            support05B = Color(
                resolveColor("support05B", context, uefaResourcesLocator)
            ),
        ),
        component = UefaComponentColors(
            navigationBar = Color(
                resolveColor("navigationBar", context, uefaResourcesLocator)
            ),
            bottomNavigationBg = Color(
                resolveColor("bottomNavigationBg", context, uefaResourcesLocator)
            ),
            simulatorBg = Color(
                resolveColor("simulatorBg", context, uefaResourcesLocator)
            )
        )
    )
}

/**
 * Returns the colour as an ARGB Int, which callers wrap in a Compose Color. The locator returns 0
 * when no prefixed name exists, and takeIf turns that 0 into null, so the elvis branch supplies
 * the fallback instead of passing 0 to getColor. The name is always prefixed here, because
 * useNameAsIs keeps its false default. themePrefixes is not passed, so the locator's
 * themeIdentifiers decide the search order. With an empty identifier list the loop never runs, and
 * every colour falls back.
 */
internal fun resolveColor(
    colorName: String,
    context: Context,
    uefaResourcesLocator: ResourcesLocator,
) = uefaResourcesLocator
    .findResourceId(
        ResourceType.COLOR,
        colorName,
    )
    .takeIf { it != 0 }
    ?.let { context.getColor(it) }
    ?: run {
        // Opaque red, 0xFFFF0000, stands in for a colour name that is missing from every theme. It
        // is returned silently, with nothing logged or thrown, so a misspelled name in
        // createUefaColors shows up only as red on screen.
        android.graphics.Color.RED
    }
