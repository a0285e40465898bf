package com.bradara.calmetra.uclfantasy.framework.ui.shareteam

/**
 * The aspect ratios the share-team graphic is made in, as the share endpoint's {aspect_ratio} and the
 * config's shareDefaultAspectRatio write them (width_height, "16_9" by default).
 */
enum class SupportedAspectRatio(val ratio: String) {
    RATIO_1_1("1_1"),
    RATIO_9_16("9_16"),
    RATIO_16_9("16_9")
}
