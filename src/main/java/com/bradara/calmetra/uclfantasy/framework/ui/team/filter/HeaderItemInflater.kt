/*
 * Wraps the generated header-item binding's inflate call as a plain function of inflater, parent
 * and attach flag, so code that takes such a function can create filter header rows.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBinding

object HeaderItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyItemNewFilterHeaderItemBinding {

    /**
     * The parent may be null; the attach flag is passed through unchanged.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        isAttachedToRoot: Boolean
    ): UclfantasyItemNewFilterHeaderItemBinding = UclfantasyItemNewFilterHeaderItemBinding.inflate(
        layoutInflater,
        container,
        isAttachedToRoot
    )
}
