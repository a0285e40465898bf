package com.bradara.euro2016.ui.recycler;

/**
 * An adapter whose items can be disabled: RecyclerItemClickListener reports no gesture on an
 * item for which this answers false.
 */
public interface SelectableAdapter {
    boolean isEnabled(int position);
}
