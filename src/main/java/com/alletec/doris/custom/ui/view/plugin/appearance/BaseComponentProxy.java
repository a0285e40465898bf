/*
 * Base for wrappers that show and hide a BaseComponent in their own way, with equality and hashing
 * taken from the wrapped component.
 */
package com.alletec.doris.custom.ui.view.plugin.appearance;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.IBaseComponentInput;

public abstract class BaseComponentProxy implements IBaseComponentInput {

    public final BaseComponent component;

    public BaseComponentProxy(BaseComponent component) {
        this.component = component;
    }

    /**
     * A proxy equals its own component, or any proxy wrapping an equal component, so one proxy per
     * component can be found in collections; being final, subclasses cannot change this.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;

        if (obj instanceof BaseComponent) {
            return component.equals(obj);
        }

        if (!(obj instanceof BaseComponentProxy)) {
            return false;
        }

        final BaseComponentProxy other = (BaseComponentProxy) obj;

        return component.equals(other.component);
    }

    /**
     * Matches equals, so proxies of equal components hash alike.
     */
    @Override
    public int hashCode() {
        return component.hashCode();
    }
}
