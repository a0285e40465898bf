/*
 * Holds one link-mapping rule read from JSON: a priority, a regular-expression URL pattern and a
 * destination kind. isValid requires all three to be present and the pattern to compile.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass
import java.util.regex.PatternSyntaxException

@JsonClass(generateAdapter = true)
data class LinkMappingItem(
    var priority: Int? = null,
    internal var urlPattern: String? = null,
    var destination: Destination? = null,
) : Validatable {
    enum class Destination {
        SYSTEM,
        IN_APP_BROWSER,
        ARTICLE,
        FANTASY,
        AUDIOSHOW,
        TICKETING_BROWSER,
    }

    // Compiles the raw pattern; it must be set at this point.
    fun getUrlPattern(): Regex? = Regex(urlPattern!!)

    override fun isValid(): Boolean {
        // Compiling is how a syntax error is caught; the Regex itself is thrown away. A null
        // pattern skips compilation, so this flag is true for null.
        val isUrlPatternValid = try {
            urlPattern?.let { Regex(it) }
            true
        } catch (exception: PatternSyntaxException) {
            false
        }
        return isUrlPatternValid && Validator.nonNull(priority)
                && Validator.nonEmpty(urlPattern)
                && Validator.nonNull(destination)
    }
}
