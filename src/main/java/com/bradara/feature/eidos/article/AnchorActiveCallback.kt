/*
 * Function object that passes an anchor index to setAnchorActive with true.
 */
package com.bradara.feature.eidos.article

internal class AnchorActiveCallback(private val receiver: ArticleDetailScreenViewModel) :
    (Int) -> Unit {
    override fun invoke(p1: Int) = receiver.setAnchorActive(p1, true)
}
