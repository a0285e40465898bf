package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/** The system fields of a container node; NodesSysJsonAdapter sets [type] after construction. */
@JsonClass(generateAdapter = true)
class NodesSys {
    lateinit var type: SysType

    enum class SysType {
        PODCAST,
    }
}
