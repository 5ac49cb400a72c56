/*
 * Abstract base for reusable view sections that are themselves containers. Subclasses attach an
 * ActionListener, exchange values by string id through getValue and setValue, and redraw on
 * refresh. Implementing DeviceConstants makes its constants usable unqualified.
 */
package com.ralroBex.playt.controllers2;

import com.ralroBex.playt.actions.DeviceConstants;
import com.codename1.ui.Container;
import com.codename1.ui.events.ActionListener;

public abstract class BaseContainerController extends Container implements DeviceConstants 
{
    
    /**
     * This method must be called to attach component.
     */
    public abstract void attachView(ActionListener component);
    
    /**
     * Generic API for getting values from outside.
     * @param id
     * @return 
     */
    public abstract Object getValue(String id);
    
    /**
     * Generic API for attaching values from outside.
     * @param id
     * @param value
     */
    public abstract void setValue(String id, Object value);
    
    /**
     * This method will be called externally to refresh the view.
     */
    public abstract void refresh();
    
}
