package com.torsano.ui.di.modules

import kotlinx.serialization.json.JsonBuilder

// Sets the SDK's Json configuration flags on the builder.
val JsonConfig: (t: JsonBuilder) -> Unit = { jsonBuilder: JsonBuilder ->
    jsonBuilder.coerceInputValues = true
    jsonBuilder.ignoreUnknownKeys = true
    jsonBuilder.explicitNulls = false
    jsonBuilder.prettyPrint = true
    jsonBuilder.isLenient = true
}
