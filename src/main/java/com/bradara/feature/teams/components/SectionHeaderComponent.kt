/*
 * Renders a clubs grid section header as a title whose accessibility description adds the
 * localized heading role to the resolved title text.
 */
package com.bradara.feature.teams.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.title.PkTitle

@Composable
fun SectionHeaderComponent(
    modifier: Modifier = Modifier, sectionHeader: ClubsGridSectionHeader
) {
    val roleHeading = stringResource(R.string.accessibility_role_heading)


    val text = stringResource(sectionHeader.title)

    PkTitle(
        title = text, modifier = Modifier.semantics {
            // Screen readers announce the title, then a comma and the heading word, because
            // contentDescription replaces the text they would otherwise read.
            contentDescription = "$text, $roleHeading"
        }
    )
}
