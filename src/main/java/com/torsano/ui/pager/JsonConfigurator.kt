package com.torsano.ui.pager

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : (JsonBuilder) -> Unit {

    /**
     * Sets ignoreUnknownKeys to true and leaves every other builder setting unchanged.
     */
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
