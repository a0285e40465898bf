package com.bradara.feature.core.panenka

import android.content.Context
import com.bradara.euro2016.R

/**
 * Resolves themed resources by prefixing names with entries of themeIdentifiers; list order is
 * lookup priority.
 */
class ResourcesLocator(
    appContextProvider: Context,
    val themeIdentifiers: List<String>,
) {

    val appContext = appContextProvider

    companion object {
        /**
         * Falls back to roboto_medium when no theme provides competition_bold.
         */
        fun competitionBoldFontId(uefaResourcesLocator: ResourcesLocator): Int =
            uefaResourcesLocator.findResourceId(
                type = ResourceType.FONT,
                name = "competition_bold"
            ).takeIf { it != 0 } ?: R.font.roboto_medium

        /**
         * The theme's boolean [boolName], or [default] when no theme of the locator defines it.
         */
        fun findBoolean(
            context: Context,
            resourcesLocator: ResourcesLocator,
            boolName: String,
            default: Boolean,
        ): Boolean =
            resourcesLocator.findResourceId(ResourceType.BOOL, boolName)
                .takeIf { it != 0 }
                ?.let { context.resources.getBoolean(it) }
                ?: default
    }

    /**
     * Returns the resource ID of the specified drawable in the current theme.
     * If the resource cannot be found, 0 is returned.
     *
     * The resolution order of the resources is defined through [themeIdentifiers].
     * In other words, the resources that belong to one theme have the same value of
     * the prefix and this prefix is used to resolve the resource conflict among different themes in the globe.
     *
     * @param name The name of the drawable entry in the current theme resources (E.g. ic_vx_flag)
     * @param themePrefixes The theme-specific prefix of the resource (E.g. generic, uefa).
     * If the value is provided, [themeIdentifiers] is not taken into account to decode the identifier.
     */
    fun getDrawableId(name: String, themePrefixes: List<String>? = null): Int =
        findResourceId(ResourceType.DRAWABLE, name, themePrefixes)

    /**
     * Returns the resource ID of the specified raw in the current theme.
     * If the resource cannot be found, 0 is returned.
     *
     * The resolution order of the resources is defined through [themeIdentifiers].
     * In other words, the resources that belong to one theme have the same value of
     * the prefix and this prefix is used to resolve the resource conflict among different themes in the globe.
     *
     * @param name The name of the raw entry in the current theme resources (E.g. key_frame_animation.json).
     * @param themePrefixes The theme-specific prefix of the resource (E.g. generic, uefa).
     * If the value is provided, [themeIdentifiers] is not taken into account to decode the identifier.
     */
    fun getRawId(name: String, themePrefixes: List<String>? = null): Int =
        findResourceId(ResourceType.RAW, name, themePrefixes)


    /**
     * Looks the resource up once per theme prefix; when [useNameAsIs] is set the name is not prefixed.
     */
    fun findResourceId(
        type: ResourceType,
        name: String,
        themePrefixes: List<String>? = null,
        useNameAsIs: Boolean = false,
    ): Int {
        var defaultIdentifierValue = 0

        // An explicit themePrefixes list, even an empty one, replaces themeIdentifiers. An empty
        // list returns 0, even with useNameAsIs.
        val prefixesForResolution = themePrefixes ?: themeIdentifiers
        for (i in prefixesForResolution.indices) {
            val themePrefix = prefixesForResolution[i]
            // With useNameAsIs every iteration looks up the same name, so the first iteration
            // decides.
            val finalResourceName = if (useNameAsIs) {
                name
            } else {
                buildString {
                    append(themePrefix)
                    append("_")
                    append(name)
                }
            }

            // The lowercased enum name must match the Android type name, e.g. COLOR gives "color".
            val id = appContext.resources
                .getIdentifier(finalResourceName, type.name.lowercase(), appContext.packageName)

            // First match wins: with ["uefa", "generic"], uefa_x is used when present, else
            // generic_x.
            if (id != 0) {
                defaultIdentifierValue = id
                break
            }
        }

        return defaultIdentifierValue
    }

}
