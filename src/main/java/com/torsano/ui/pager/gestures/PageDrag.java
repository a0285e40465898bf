/*
 * An abstract PageGesture subtype with no members; PageDragVertical extends it.
 */
package com.torsano.ui.pager.gestures;

public abstract class PageDrag extends PageGesture {
}
