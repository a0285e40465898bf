/*
 * A fallback definition that names a remote image by its URL string.
 */
package com.bradara.feature.header.detail

data class FallbackUrl(val imageUrl: String) : FallbackDefinition()
