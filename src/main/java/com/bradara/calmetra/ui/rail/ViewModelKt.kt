/*
 * Looks up a RailViewModel stored under the tag key and passes it to the content, so the same tag
 * in the same store gives back the same instance.
 */
package com.bradara.calmetra.ui.rail

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun ViewModelProvider(
    tag: String,
    owner: ViewModelStoreOwner?,
    content: @Composable (viewModel: RailViewModel) -> Unit,
) {
    // A non-null owner scopes the model to its store, using its default creation extras when it
    // has them; a null owner falls back to the composition's local owner.
    val vm = owner?.let { value ->
        viewModel(
            RailViewModel::class.java,
            value,
            tag,
            null,
            if (value is HasDefaultViewModelProviderFactory) value.defaultViewModelCreationExtras else CreationExtras.Empty
        )
    } ?: viewModel(
        RailViewModel::class.java,
        key = tag
    )
    content(vm)
}
