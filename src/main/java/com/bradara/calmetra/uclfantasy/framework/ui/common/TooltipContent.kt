/*
 * Tooltip content with a plain String message and optional title, centered by default.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.view.View

data class TooltipContent(
    override val message: String,
    override val title: String? = null,
    override val messageTextAlignment: Int = View.TEXT_ALIGNMENT_CENTER
) : BaseTooltipContent<String>()
