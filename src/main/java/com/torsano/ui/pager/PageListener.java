/*
 * Callback for refreshing a UI from a list whose element type is not fixed.
 */
package com.torsano.ui.pager;

import java.util.List;

public interface PageListener {
    public abstract void updateUi(List list);
}
