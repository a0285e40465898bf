package com.bradara.feature.header.detail

/**
 * What a header shows when it has no media: a drawable ([FallbackResId]) or an image URL ([FallbackUrl]).
 */
sealed class FallbackDefinition
