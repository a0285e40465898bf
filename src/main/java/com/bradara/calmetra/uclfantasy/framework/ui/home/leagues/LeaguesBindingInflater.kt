/*
 * Function object that inflates the leagues fragment binding, so inflation can be passed as a
 * three-argument function value. The attach flag is forwarded unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaguesBinding

private object LeaguesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyFragmentLeaguesBinding {
  override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): UclfantasyFragmentLeaguesBinding =
    UclfantasyFragmentLeaguesBinding.inflate(inflater, group, attach)
}
