package com.alletec.doris.custom.ui.view.components.common.nowplaying.base;

/**
 * What the now-playing component takes in; its calls are declared on the component itself.
 */
public interface INowPlayingComponent {
    interface Input {
    }
}
