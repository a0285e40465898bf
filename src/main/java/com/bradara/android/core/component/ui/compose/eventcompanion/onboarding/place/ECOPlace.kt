/*
 * Describes one onboarding place: its id, display name, logo URL and matches, plus a placeholder
 * drawable resource defaulting to the city placeholder.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatch
import com.bradara.euro2016.R

data class ECOPlace(val id: String,
                    val name: String,
                    val placeholderLogoResId: Int = R.drawable.city_placeholder,
                    val logoUrl: String,
                    val matches:  List<ECOMatch>)
