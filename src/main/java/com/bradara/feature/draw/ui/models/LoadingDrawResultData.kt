package com.bradara.feature.draw.ui.models

/**
 * Loading state of the draw result, shown until the first result arrives (DrawResultViewModel).
 */
object LoadingDrawResultData : DrawResultData()
