/*
 * Holds the onboarding screen's texts; only the subtitle link text has a default.
 */
package com.bradara.feature.alviro.onboarding.models

data class AlviRoOnboardingTranslations(
    val title: String,
    val subtitle: String,
    val subtitleLinkText: String = "",
    val loginOrRegisterButton: String
)
