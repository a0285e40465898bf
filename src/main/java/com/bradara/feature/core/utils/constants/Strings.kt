/*
 * Declares a Strings object with empty nested objects only, holding no values or behaviour.
 */
package com.bradara.feature.core.utils.constants

object Strings {

    object Format

    object Placeholder

    object Named
}
