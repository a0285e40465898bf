package com.bradara.android.core.testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/** The first Compose root in [view]'s tree, searched depth first. */
fun composeRoot(view: View): ViewRootForTest? =
    view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

/** This node and every node under it, parents first. */
fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

/** The texts of this node and every node under it, parents first. */
fun SemanticsNode.texts(): List<String> =
    withDescendants().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
