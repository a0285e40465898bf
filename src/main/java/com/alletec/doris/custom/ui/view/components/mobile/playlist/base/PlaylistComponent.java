/*
 * Base for playlist components. It wraps a view and holds an Output whose callbacks are all no-ops
 * until a controller replaces the public field.
 */
package com.alletec.doris.custom.ui.view.components.mobile.playlist.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

public abstract class PlaylistComponent<T extends BaseView> extends BaseComponent<T> implements IPlaylistComponent.Input {

    /**
     * Shared placeholder component built with a null view.
     */
    public static final PlaylistComponent EMPTY = new PlaylistComponent<BaseView>(null) {
    };
    public IPlaylistComponent.Output output;

    public PlaylistComponent(T view) {
        super(view);
        this.output = new IPlaylistComponent.Output() {
        };
    }


}
