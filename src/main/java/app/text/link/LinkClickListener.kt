package app.text.link

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

// Link click handler shared by several call sites; every kind runs the action.
class LinkClickListener(
    val kind: Int,
    val action: () -> Unit
) :
    LinkInteractionListener {
    override fun onClick(annotation: LinkAnnotation) {
        // Both branches run the same action, so every kind, known or not, behaves the same.
        when (kind) {
            0 -> {
                action()
            }

            else -> {
                action()
            }
        }
    }
}
