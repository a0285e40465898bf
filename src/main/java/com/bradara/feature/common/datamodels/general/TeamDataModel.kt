package com.bradara.feature.common.datamodels.general

/**
 * A team as the screens show it: its names, logos and kind. It is its own filter entry (by id).
 */
interface TeamDataModel : TeamLogoHolder, FilterProperty, FilterPropertyComparator {

    val id: String

    val displayNameMap: Map<Language, String>?

    val internationalName: String

    val isNationalTeam: Boolean

    val isPlaceHolder: Boolean

    val competitionId: String?

    val gender: Gender

    val confederationType: Confederation?

    val logoHolder: TeamLogoHolder?

    /** The name in [language], or in the app's language when it is null. */
    fun getDisplayName(language: Language? = null): String

    fun teamCode(): String
}
