/*
 * Calls the receiver and casts its result to ViewModelStoreOwner, throwing ClassCastException
 * otherwise.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

val ParentFragmentLambda.ViewModelStoreOwnerProvider: () -> ViewModelStoreOwner
    get() = {
        invoke() as ViewModelStoreOwner
    }
