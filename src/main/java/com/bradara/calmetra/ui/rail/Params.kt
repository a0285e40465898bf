/*
 * The rail's arguments, typed as the shared theme Params, with a default for every field.
 */
package com.bradara.calmetra.ui.rail

import android.os.Bundle

data class Params(
    val competitionIds: Collection<Int> = emptyList(),
    val roundId: String? = null,
    val list: String? = null,
    val screenParams: Bundle? = null,
) : com.bradara.calmetra.ui.shared.theme.core.Params
