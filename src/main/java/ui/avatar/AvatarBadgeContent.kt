package ui.avatar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.bradara.feature.common.components.paneka.avatar.PkAvatarImageBadgeData
import com.bradara.feature.common.components.paneka.avatar.PkAvatarImageColors

class AvatarBadgeContent(
    val badgeData: PkAvatarImageBadgeData,
    val borderWidth: Float,
    val colors: PkAvatarImageColors
) : Function3<BoxScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        var flags = changed
        // marks whether the scope changed since the last composition
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // The first argument is false only when bits 0x10 and 0x2 are set and bit 0x1 is clear,
        // e.g. flags 18 or 22. 19 gives true.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // Each startReplaceGroup is matched by an endReplaceGroup, innermost first. Keep them paired.
            composer.startReplaceGroup(919605640)
            composer.startReplaceGroup(919605639)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
