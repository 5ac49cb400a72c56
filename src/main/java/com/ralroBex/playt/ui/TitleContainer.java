package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.DeviceConstants;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;

/**
 * Container named "TitleContainer". Its title label is created lazily and reused.
 */
public class TitleContainer extends Container {
    private Label titleLabel;
    public TitleContainer(){
        setUIID("TitleContainer");
        BorderLayout layout = new BorderLayout();
        layout.setCenterBehavior(BorderLayout.CENTER_BEHAVIOR_CENTER_ABSOLUTE);
        setLayout(layout);
    }
    public TitleContainer(String text) {
        this();
        getTitleLabel().setText(text);
        addComponent("Center", getTitleLabel());
    }
    
    private Label getTitleLabel(){
        if(titleLabel == null){
            // A single space keeps the label non-empty until a title is set.
            titleLabel = new Label(" ");
            titleLabel.setUIID("WhiteTitle");
        }
        return titleLabel;
    }
    
    /**
     * Reuses the same label, so the title can change after construction.
     */
    public void setTitle(String titleStr){
        getTitleLabel().setText(titleStr);
        // laid out again, so that a new title on a shown screen gets the width it needs
        revalidate();
    }

    @Override
    protected Dimension calcPreferredSize() {
        // One tenth of the display height, e.g. 480 gives 48.
        return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 10);
    }
}
