package com.bradara.features.datacard.components.formguide.data

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * Class with the data needed for implementing the Form Guide Component Team
 * View.
 *
 * @param title string builder of the title for this instance of [FormGuideComponentData]
 * @param subtitle string builder of the subtitle for this instance of [FormGuideComponentData]
 * @param matches the list of the matches to display in the 'relevant' part on the team data card
 *
 * @see [FormGuideComponentData]
 * @see [FormGuideMatchData]
 */
class FormGuideComponentTeamData constructor(
    title: ComposeStringBuilder,
    subtitle: ComposeStringBuilder,
    val matches: ArrayList<FormGuideMatchData>
) : FormGuideComponentData(
    title,
    subtitle
)
