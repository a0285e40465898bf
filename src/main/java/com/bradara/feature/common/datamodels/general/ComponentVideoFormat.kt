package com.bradara.feature.common.datamodels.general

/**
 * The shape a video is shown in.
 */
enum class ComponentVideoFormat {
    Wide,
    Square,
    Portrait
}
