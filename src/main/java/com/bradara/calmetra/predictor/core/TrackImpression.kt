/*
 * Reports an impression through the callback, passing true and the product, only when an
 * impression event is present and a product is set; otherwise nothing is reported.
 */
package com.bradara.calmetra.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.calmetra.core.library.CalmeTraEvent
import com.bradara.calmetra.predictor.core.util.Product

fun trackImpression(
    impressionEvent: State<CalmeTraEvent.Impression?>,
    product: MutableState<Product?>,
    trackImpressionEvent: (Boolean, Product?) -> Unit,
) {
    if (impressionEvent.value != null) {
        product.value?.let { productData -> trackImpressionEvent(true, productData) }
    }
}
