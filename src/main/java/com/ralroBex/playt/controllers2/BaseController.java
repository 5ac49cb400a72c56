/*
 * Abstract base for full-screen forms. Its constructor runs a fixed setup sequence that subclasses
 * hook into, and small helpers wrap Form navigation, the back command and command listeners.
 */
package com.ralroBex.playt.controllers2;

import com.ralroBex.playt.actions.DeviceConstants;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.Dialog;
import com.codename1.ui.Form;
import com.codename1.ui.events.ActionListener;

public abstract class BaseController extends Form implements DeviceConstants 
{
    protected BaseController()
    {
        super();
        
        // initComponents and buildLayout run from this constructor, before the subclass's own
        // field initializers, so overrides must not rely on subclass fields being set. Components
        // made in initComponents already exist when buildLayout arranges them.
        initComponents();
        setScrollable(false);
        applyWhiteBackground();
        buildLayout();
    }
    
    /**
     * This method must be called to attach component.
     */
    public abstract void bindView(ActionListener component);

    
    /**
     * Display an alert to the user
     * @param title
     * @param bodyText
     * @param okButtonText
     * @param cancelButtonText 
     */
    public void showAlert(String title, String bodyText, 
                                String okButtonText, String cancelButtonText) 
    {
        // Blocks until the user picks a button, and which button was chosen is discarded.
        Dialog.show(title, bodyText, okButtonText, cancelButtonText);
    }
    
    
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
            
    
    public void showView()
    {
        show();
    }

    public void hideView()
    {
        // showBack shows this form with the reverse transition, as a step backward.
        showBack();
    }

    /**
     * Builds the shown values again from the app's state.
     */
    public void refresh()
    {
        // Re-runs the form's onShow hook, then revalidate lays out whatever that changed.
        onShow();
        revalidate();
    }

    /*
     * PROTECTED METHODS
     */

    protected Container getRootContainer()
    {
        return getContentPane();
    }

    protected void setBackAction(Command command)
    {
        setBackCommand(command);
    }

    protected void bind(ActionListener listener)
    {
        addCommandListener(listener);
    }
    
    /**
     * This method should be called to construct the gui layout.
     */
    protected abstract void buildLayout();
    
    /**
     * This method will be called to initialize components.
     */
    protected void initComponents()
    {
        
    }
    
    /*
     * Convenience methods
     */
    protected void applyWhiteBackground()
    {
        getStyle().setBgColor(0xffffff);
    }
}
