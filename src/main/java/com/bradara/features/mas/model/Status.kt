package com.bradara.features.mas.model

/** Whether a media asset can be played now. */
enum class Status {
    AVAILABLE,
}
