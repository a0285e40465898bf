// Stand-in for androidx.compose.ui:ui-viewbinding, which the registry does not serve: shows a view
// binding's layout in Compose through AndroidView.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/** Inflates the binding once with [factory]; [update] runs on it at each recomposition. */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            holder[0] = binding
            binding.root
        },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (holder[0] as T).update()
        },
    )
}
