package com.torsano.ui.util

/**
 * The kind of device the SDK runs on; requests send its name.
 */
enum class PlatformType {
    Android,
    AndroidTv,
    FireTv,
}
