/*
 * Open base class with no state, extended by the upcoming match row data.
 */
package com.bradara.feature.audiodescriptive.ui.models

open class BaseAudioDescriptiveMatchRowData(
)
