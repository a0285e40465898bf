/*
 * Converts a FilterToggle into a TogglerValue that carries its translated display label, its raw
 * transKey and its value.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.config.FilterToggle
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue

fun FilterToggle.toToggleValue(store: Store): TogglerValue {
    return TogglerValue(
        store.getTranslation(displayTransKey),
        transKey,
        value
    )
}
