package com.bradara.features.datacard.components.formguide.data

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * Abstract class used for specifying the data used by the Form Guide Component
 *
 * IMPORTANT: Always use a [ComposeStringBuilder] to build the title and subtitle. It is very important that if the data
 * changes, the TITLE and the SUBTITLE are updated accordingly
 *
 * @see [ComposeStringBuilder]
 * @see [FormGuideComponentTeamData] and [FormGuideComponentMatchData]
 */
abstract class FormGuideComponentData constructor(val title: ComposeStringBuilder, val subtitle: ComposeStringBuilder)
