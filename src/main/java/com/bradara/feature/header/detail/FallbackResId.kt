/*
 * A fallback definition that points at a drawable by its Android resource id.
 */
package com.bradara.feature.header.detail

data class FallbackResId(val resourceId: Int) : FallbackDefinition()
