/*
 * Groups the placeholder images under one field, which has no default.
 */
package com.bradara.feature.core.panenka.compose

data class UefaImages(
    val placeholders: PlaceHolders
)
