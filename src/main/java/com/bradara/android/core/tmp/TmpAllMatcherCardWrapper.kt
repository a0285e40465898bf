/*
 * Wraps an AllMatchesTeaser as a BaseTeaser and can carry a BaseAllMatchesWrapper, which is a
 * transient field that serializers honoring transient leave out.
 */
package com.bradara.android.core.tmp

import com.bradara.android.core.ui.allmatches.BaseAllMatchesWrapper
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.AllMatchesTeaser
import kotlin.jvm.Transient

class TmpAllMatcherCardWrapper(val teaser: AllMatchesTeaser) : BaseTeaser() {
    @Transient
    var allMatchesWrapper: BaseAllMatchesWrapper? = null
}
