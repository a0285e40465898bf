package com.torsano.ui.di.modules

import kotlinx.serialization.json.JsonBuilder

// Sets the SDK's Json configuration flags on the builder.
val JsonConfig: (t: JsonBuilder) -> Unit = { jsonBuilder: JsonBuilder ->
    jsonBuilder.g = true
    jsonBuilder.c = true
    jsonBuilder.b = false
    jsonBuilder.e = true
    jsonBuilder.d = true
}
