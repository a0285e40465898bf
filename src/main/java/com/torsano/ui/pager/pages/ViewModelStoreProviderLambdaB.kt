/*
 * Calls the provider and casts its result to ViewModelStoreOwner, so any other result throws
 * ClassCastException.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProviderLambdaB(private val provider: ParentFragmentLambda2) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke() as ViewModelStoreOwner
}
