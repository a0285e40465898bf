/*
 * Info prompt data that wraps a single InfoPromptDataModel as its payload.
 */
package com.bradara.feature.homefeed.presentation.models

import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel

data class InfoPromptData(
    val infoPromptDataModel: InfoPromptDataModel
) : BaseInfoPromptData()
