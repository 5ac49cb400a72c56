package com.ralroBex.playt.controllers2;

import com.codename1.m.ContentPaneView;
import com.codename1.m.b.b_2;
import com.codename1.m.g_2;
import com.codename1.m.k;
import com.codename1.m.p;
import com.ralroBex.playt.actions.DeviceConstants;

public abstract class BaseController extends p implements DeviceConstants 
{
    protected BaseController()
    {
        super();
        
        initComponents();
        y(false);
        applyWhiteBackground();
        buildLayout();
    }
    
    /**
     * This method must be called to attach component.
     */
    public abstract void bindView(b_2 component);

    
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
        k.a(title, bodyText, okButtonText, cancelButtonText);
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
        bH();
    }

    public void hideView()
    {
        showBack();
    }

    /**
     * Builds the shown values again from the app's state.
     */
    public void refresh()
    {
        onShow();
        l_();
    }

    /*
     * PROTECTED METHODS
     */

    protected ContentPaneView getRootContainer()
    {
        return q();
    }

    protected void setBackAction(g_2 command)
    {
        d(command);
    }

    protected void bind(b_2 listener)
    {
        k(listener);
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
        aH().a(0xffffff);
    }
}
