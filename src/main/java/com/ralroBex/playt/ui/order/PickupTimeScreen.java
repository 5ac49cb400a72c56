package com.ralroBex.playt.ui.order;

import com.codename1.m.af;
import com.codename1.m.e_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.actions.DeviceConstants;
import com.ralroBex.playt.menu.model.TimedMessage;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.CustomPicker;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.LargeBoldLabel;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.PlaytLabelPadded;
import com.ralroBex.playt.ui.TitleBar;
import com.ralroBex.playt.ui.UnderlineTextField;
import com.ralroBex.playt.ui.UnderlineTextFieldPadded;

/**
 * Pickup-time form. Callers exchange data through string keys in setValue and getValue. Every
 * widget is built by its getter on first use, and the same instance is returned after that.
 */
public class PickupTimeScreen extends BaseController {

    /**
     * Protected, like timePrompt, so a subclass can supply its own title through an overridden
     * getter. Such a getter must assign this field, so the null check still keeps a single
     * instance.
     */
    protected i_2 takeOutSection;
    
    protected t timePrompt;
    
    private i_2 mainPanel;
    private i_2 formPanel;
    
    private t dateLabel;
    private t phoneLabel;
    private af datePicker;
    private af phoneField;
    private CustomPicker timeList;
    private com.codename1.m.c_2 continueButton;
    private e_2 saveCheckBox;
    
    private i_2 detailsPanel;
    
    private com.codename1.m.c_2 getContinueButton() {
        if (continueButton == null) {
            continueButton = new FillButton();
            continueButton.a(ActionKeys.PICK_UP_TIME_CONTINUE);
            continueButton.b("Continue");
        }
        return continueButton;
    }
    
    private t getDateLabel() {
        if (dateLabel == null) {
            dateLabel = new PlaytLabel(true);
            dateLabel.b(ThemeManager.getInstance().translate("Current Date:"));
        }
        return dateLabel;
    }
    
    private t getPhoneLabel() {
        if (phoneLabel == null) {
            phoneLabel = new PlaytLabelPadded(true);
            phoneLabel.b(ThemeManager.getInstance().translate("Phone Number:"));
        }
        return phoneLabel;
    }
    
    private af getDatePicker() {
        if (datePicker == null) {
            datePicker = new UnderlineTextField();
            datePicker.c(false);
            datePicker.e(false);
        }
        return datePicker;
    }
    
    private af getPhoneField() {
        if (phoneField == null) {
            phoneField = new UnderlineTextFieldPadded();
            phoneField.e(2);
            phoneField.h("Required");
        }
        return phoneField;
    }
    
    private i_2 getDetailsPanel() {
        if (detailsPanel == null) {
            detailsPanel = new i_2() {
                @Override
                protected com.codename1.m.c.a_2 e() {
                  // Integer division: a DISPLAY_WIDTH of 480 gives 40, and any remainder is
                  // dropped.
                  return new com.codename1.m.c.a_2(DeviceConstants.DISPLAY_HEIGHT,  DeviceConstants.DISPLAY_WIDTH/12);
                }
            };
            detailsPanel.a(new com.codename1.m.i.b_2(1, 2));
            
            com.codename1.m.i.b_2.a_2 labelConstraints = new com.codename1.m.i.b_2.a_2();
            labelConstraints.c(50);
            
            com.codename1.m.i.b_2.a_2 valueConstraints = new com.codename1.m.i.b_2.a_2();
            valueConstraints.c(50);
            
            detailsPanel.a(labelConstraints, getDateLabel());
            detailsPanel.a(valueConstraints, getDatePicker());
        }
        return detailsPanel;
    }
    
    private i_2 getFormPanel() {
        if (formPanel == null) {
            formPanel = new i_2() {
                @Override
                protected com.codename1.m.c.a_2 e() {
                  // The division happens before the multiplication, so a width of 482 gives 120 *
                  // 3 = 360, not 361.
                  return new com.codename1.m.c.a_2(DeviceConstants.DISPLAY_HEIGHT, (DeviceConstants.DISPLAY_WIDTH/4) * 3);
                }
            };
            // Children are added in this order: date row, prompt, time list, phone label, phone
            // field, save checkbox.
            formPanel.a(new com.codename1.m.e.b_2(2));
            formPanel.l(getDetailsPanel());
            // This goes through the overridable getter, so a subclass prompt such as
            // DineInTimeScreen's is the one placed here.
            formPanel.l(getTimePrompt());
            formPanel.l(getTimeList());
            formPanel.l(getPhoneLabel());
            formPanel.l(getPhoneField());
            formPanel.l(getSaveCheckBox());
        }
        return formPanel;
    }
    
    private i_2 getMainPanel() {
        if (mainPanel == null) {
            mainPanel = new ColorBackgroundContainer();
            mainPanel.a(new com.codename1.m.e.b_2(2));
            mainPanel.l(getFormPanel());
            mainPanel.l(getContinueButton());
            mainPanel.x(true);
            mainPanel.m(false);
        }
        return mainPanel;
    }
    
    private e_2 getSaveCheckBox() {
        if (saveCheckBox == null) {
            saveCheckBox = new LargeBoldLabel();
            saveCheckBox.b(ThemeManager.getInstance().translate("Save phone number"));
            saveCheckBox.g(false);
        }
        return saveCheckBox;
    }
    
    private CustomPicker getTimeList() {
        if (timeList == null) {
            timeList = new CustomPicker() {
                @Override
                protected com.codename1.m.c.a_2 e() {
                  return new com.codename1.m.c.a_2(DeviceConstants.DISPLAY_HEIGHT,  DeviceConstants.DISPLAY_WIDTH/12);
                }
            };
        }
        return timeList;
    }

    @Override
    public void setValue(String key, Object value) {
        // Unknown keys are ignored. String.valueOf turns a null value into the text "null".
        if ("PICKUPTIME_DATE".equals(key)) {
            getDatePicker().b(String.valueOf(value));
        } else if ("PICKUPTIME_LIST_MODEL".equals(key)) {
            // The value must be a com.codename1.m.f.h, otherwise a ClassCastException is thrown.
            getTimeList().setItems((com.codename1.m.f.h)value);
        } else if ("PICKUPTIME_PHONE_NUMBER".equals(key)) {
            getPhoneField().b(String.valueOf(value));
        } 
        else if ("PICKUPTIME_SAVE_PHONE_NUMBER".equals(key)) {
            // The value must be a Boolean, otherwise the cast throws.
            getSaveCheckBox().d((Boolean)value);
        }
    }

    @Override
    protected void buildLayout() {
        getRootContainer().a(new com.codename1.m.e.a_2());
        // Uses the overridable getter, so each subclass gets its own title bar.
        getRootContainer().a((Object) "North", getTakeOutSection());
        getRootContainer().a((Object) "Center", (h_2)getMainPanel());
        setBackAction(ActionKeys.BACK);
    }
    

    protected h_2 getTakeOutSection() {
        if (takeOutSection == null) {
            takeOutSection = new TitleBar("Take-out Options");
        }
        return takeOutSection;
    }
    
    protected t getTimePrompt() {
        if (timePrompt == null) {
            timePrompt = new PlaytLabelPadded(true);
            timePrompt.b(ThemeManager.getInstance().translate("Choose your take-out time:"));
        }
        return timePrompt;
    }

    /**
     * Resets the phone field and the save checkbox in one call, so the two are never cleared
     * separately.
     */
    public void clearPhoneNumber() {
        getPhoneField().b("");
        getSaveCheckBox().d(false);
    }

    @Override
    public Object getValue(String key) {
    	// PICKUPTIME_TIME can only be read and PICKUPTIME_LIST_MODEL can only be written. Any key
    	// not listed returns null.
    	if ("PICKUPTIME_TIME".equals(key)) {
    		// The selected item must be a TimedMessage or the cast throws. A null selection is
    		// returned as null.
    		return (TimedMessage) getTimeList().getSelectedItem();
        }
        else if ("PICKUPTIME_DATE".equals(key)) {
            return getDatePicker().s();
        }
        else if ("PICKUPTIME_PHONE_NUMBER".equals(key)) {
            return getPhoneField().s();
        }
        else if ("PICKUPTIME_SAVE_PHONE_NUMBER".equals(key)) {
            return getSaveCheckBox().B();
        }
    	
    	return null;
    }

    @Override
    public void bindView(com.codename1.m.b.b_2 b) {
        bind(b);
    }

	
}
