/*
 * Places the reporter header children in a ConstraintLayout: avatar at the start, an icon over its
 * lower edge, and name above role to the right of the icon. References are found by layout id, so
 * each child needs the matching id.
 */
package com.bradara.feature.eidos.ui.components.selritia.reporterheader

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import com.bradara.feature.core.panenka.compose.UefaSizes

internal object MatchReporterHeaderConstraints {

    fun ConstraintSetScope.setup(sizes: UefaSizes) {
        val avatarRef = createRefFor(MatchReporterHeaderLayoutId.REPORTER_AVATAR)
        val icon = createRefFor(MatchReporterHeaderLayoutId.REPORTER_ICON)
        val name = createRefFor(MatchReporterHeaderLayoutId.NAME)
        val role = createRefFor(MatchReporterHeaderLayoutId.ROLE)
        val avatarSpacer = createRefFor(MatchReporterHeaderLayoutId.AVATAR_SPACER)

        constrain(avatarRef) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
        // Because the spacer shares the avatar's bottom and end, its own size decides how far in
        // from the avatar's end the icon starts.
        constrain(avatarSpacer) {
            bottom.linkTo(avatarRef.bottom)
            end.linkTo(avatarRef.end)
        }
        // The icon sits on the avatar's bottom edge, starting at the spacer
        constrain(icon) {
            bottom.linkTo(avatarRef.bottom)
            start.linkTo(avatarSpacer.start)
        }
        constrain(name) {
            top.linkTo(parent.top)
            // Name and role link to each other's edges, forming a vertical chain between parent
            // top and bottom.
            bottom.linkTo(role.top)
            start.linkTo(icon.end, sizes.spacing.xs)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
        constrain(role) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            start.linkTo(name.start)
            top.linkTo(name.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
