package com.alletec.doris.datasaver

/**
 * The quality that the viewer picks in the settings: HIGH never restricts, LOW always does, AUTO
 * only on a metered network with Data Saver on (DataSaverUtils).
 */
enum class PlaybackQuality {
    AUTO,
    HIGH,
    LOW,
}
