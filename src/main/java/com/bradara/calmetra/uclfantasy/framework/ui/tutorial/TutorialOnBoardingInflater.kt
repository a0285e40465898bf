/*
 * Inflates the onboarding item layout through its generated view binding. Because invoke is an
 * operator on a singleton, it is called as TutorialOnBoardingInflater(inflater, parent, attach).
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOnBoardingLayoutBinding

object TutorialOnBoardingInflater {
    operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): UclfantasyItemOnBoardingLayoutBinding {
        return UclfantasyItemOnBoardingLayoutBinding.inflate(
            layoutInflater, parent, attachToParent
        )
    }
}
