/*
 * A singleton function object that inflates the tutorial screen's view binding, matching the
 * binding's inflate signature so it can be passed wherever a (LayoutInflater, ViewGroup?, Boolean)
 * factory is expected.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTutorialLayoutBinding

private object TutorialLayoutInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyFragmentTutorialLayoutBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): UclfantasyFragmentTutorialLayoutBinding {
        return UclfantasyFragmentTutorialLayoutBinding.inflate(inflater, parent, attachToParent)
    }
}
