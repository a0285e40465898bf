package com.bradara.android.core.rest.model

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.BaseTeaser

/**
 * A feed row that heads the match card below it (the club overview's "live", "last match" or
 * "next match" header). Subclasses set the text's builder; the rows that draw it read it as title.
 */
open class HeaderTeaser : BaseTeaser() {

    var composeStringBuilder: ComposeStringBuilder = ComposeStringBuilder()

    val title: ComposeStringBuilder
        get() = composeStringBuilder
}
