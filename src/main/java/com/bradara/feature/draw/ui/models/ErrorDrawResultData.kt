/*
 * Error result variant that carries only a ComposeStringBuilder message to show.
 */
package com.bradara.feature.draw.ui.models

import com.bradara.feature.common.components.ComposeStringBuilder

data class ErrorDrawResultData(val message: ComposeStringBuilder) : DrawResultData()
