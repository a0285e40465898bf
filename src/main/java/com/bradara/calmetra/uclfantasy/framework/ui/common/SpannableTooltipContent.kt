/*
 * Tooltip content with a styled SpannableString message and optional title. The message is
 * centered unless another alignment is given.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.text.SpannableString
import android.view.View

data class SpannableTooltipContent(
    override val message: SpannableString,
    override val title: SpannableString? = null,
    override val messageTextAlignment: Int = View.TEXT_ALIGNMENT_CENTER
) : BaseTooltipContent<SpannableString>()
