/*
 * Marker type for the views an overlay returns from getContentViews; it declares no methods.
 */
package com.alletec.doris.custom.ui.view.overlay.base;

public interface IOverlayContentView {
}
