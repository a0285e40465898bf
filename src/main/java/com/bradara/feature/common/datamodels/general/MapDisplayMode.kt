/*
 * Map display modes; PDF is the only one declared.
 */
package com.bradara.feature.common.datamodels.general

enum class MapDisplayMode {
    PDF
}
