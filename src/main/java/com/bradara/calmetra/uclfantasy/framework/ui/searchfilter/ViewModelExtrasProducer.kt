/*
 * Supplies the creation extras for a view model. A given producer wins. Otherwise the lazily
 * resolved owner supplies its default extras if it has a default factory, and empty extras are
 * used if it does not.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: owner.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
    }
}
