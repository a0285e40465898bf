package com.galrefen.sdk.android.config

import com.alletec.doris.service.LocalizationService

/**
 * How the host wants the SDK's player: whether it goes full screen when the device turns to
 * landscape, and the locale its track languages are named in.
 */
class PlayerConfig private constructor(
    val shouldFullscreenInLandscape: Boolean,
    val localization: LocalizationService.Config,
) {
    /** Picture-in-picture stays off: the host sets no way to turn it on. */
    val isPipEnabled: Boolean = false

    class Builder internal constructor() {
        private var shouldFullscreenInLandscape = false
        private var localization = LocalizationService.Config()

        fun shouldFullscreenInLandscape(enabled: Boolean): Builder = apply { shouldFullscreenInLandscape = enabled }

        fun localization(config: LocalizationService.Config): Builder = apply { localization = config }

        fun build(): PlayerConfig = PlayerConfig(shouldFullscreenInLandscape, localization)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
