/*
 * Carries the match wrapper as the only state of the match info item.
 */
package com.bradara.android.core.component.eidosliveblog.matchinfo

import com.bradara.android.core.helper.MatchWrapper

class MatchInfoViewModel(
    val matchWrapper: MatchWrapper,
)
