/*
 * Returns the fixture's phase, or an empty string when it is null. The binder passes it to
 * getTranslation together with that same phase as the key.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture

internal class PlayerProfilePhaseLabel(
    private val fixture: Fixture
) : () -> String {
    override fun invoke(): String {
        return fixture.phase.orEmpty()
    }
}
