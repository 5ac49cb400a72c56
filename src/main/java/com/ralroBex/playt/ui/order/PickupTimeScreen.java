/*
 * Builds the take-out time form: a read-only date row, a time picker, a numeric phone field with a
 * save tick box, and a Continue button, all in a vertically scrolling panel under a title bar. A
 * controller fills the form with setValue and reads it back with getValue using PICKUPTIME_ string
 * keys, and clearPhoneNumber resets the phone input. Widgets are made lazily and kept in fields.
 * The title and the time prompt come from protected getters over protected fields, so a subclass
 * can swap those two pieces and keep the rest of the form and its keys.
 */
package com.ralroBex.playt.ui.order;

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
import com.codename1.ui.Button;
import com.codename1.ui.CheckBox;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.TextField;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.table.TableLayout;
import com.codename1.ui.TextArea;

public class PickupTimeScreen extends BaseController {

    /**
     * Protected so that a subclass override of getTakeOutSection can create the title and keep it
     * here.
     */
    protected Container takeOutSection;
    
    protected Label timePrompt;
    
    private Container mainPanel;
    private Container formPanel;
    
    private Label dateLabel;
    private Label phoneLabel;
    private TextField dateField;
    private TextField phoneField;
    private CustomPicker timeList;
    private Button continueButton;
    private CheckBox saveCheckBox;
    
    private Container detailsPanel;
    
    private Button getContinueButton() {
        if (continueButton == null) {
            continueButton = new FillButton();
            continueButton.setCommand(ActionKeys.PICK_UP_TIME_CONTINUE);
            continueButton.setText("Continue");
        }
        return continueButton;
    }
    
    private Label getDateLabel() {
        if (dateLabel == null) {
            dateLabel = new PlaytLabel(true);
            dateLabel.setText(ThemeManager.getInstance().translate("Current Date:"));
        }
        return dateLabel;
    }
    
    private Label getPhoneLabel() {
        if (phoneLabel == null) {
            phoneLabel = new PlaytLabelPadded(true);
            phoneLabel.setText(ThemeManager.getInstance().translate("Phone Number:"));
        }
        return phoneLabel;
    }
    
    private TextField getDateField() {
        if (dateField == null) {
            dateField = new UnderlineTextField();
            // Not editable, so its text changes only through setValue with PICKUPTIME_DATE, and
            // getValue reads it back as shown.
            dateField.setEditable(false);
            dateField.setScrollVisible(false);
        }
        return dateField;
    }
    
    private TextField getPhoneField() {
        if (phoneField == null) {
            phoneField = new UnderlineTextFieldPadded();
            // The NUMERIC constraint asks for numeric input; the hint shows while the field is
            // empty.
            phoneField.setConstraint(TextArea.NUMERIC);
            phoneField.setHint("Required");
        }
        return phoneField;
    }
    
    private Container getDetailsPanel() {
        if (detailsPanel == null) {
            detailsPanel = new Container() {
                @Override
                protected Dimension calcPreferredSize() {
                  // Integer division: a DISPLAY_HEIGHT of 480 gives 40, and any remainder is
                  // dropped.
                  return new Dimension(DeviceConstants.DISPLAY_WIDTH,  DeviceConstants.DISPLAY_HEIGHT/12);
                }
            };
            detailsPanel.setLayout(new TableLayout(1, 2));
            
            TableLayout.Constraint labelConstraints = new TableLayout.Constraint();
            // Two 50 percent widths split the single row evenly between the date label and the
            // date field.
            labelConstraints.setWidthPercentage(50);
            
            TableLayout.Constraint valueConstraints = new TableLayout.Constraint();
            valueConstraints.setWidthPercentage(50);
            
            detailsPanel.addComponent(labelConstraints, getDateLabel());
            detailsPanel.addComponent(valueConstraints, getDateField());
        }
        return detailsPanel;
    }
    
    private Container getFormPanel() {
        if (formPanel == null) {
            formPanel = new Container() {
                @Override
                protected Dimension calcPreferredSize() {
                  // The division happens before the multiplication, so a DISPLAY_HEIGHT of 482
                  // gives 482/4 = 120, times 3 = 360, not 361.
                  return new Dimension(DeviceConstants.DISPLAY_WIDTH, (DeviceConstants.DISPLAY_HEIGHT/4) * 3);
                }
            };
            // The order of the adds is the top-to-bottom order on screen: date row, prompt, time
            // picker, phone label, phone field, tick box.
            formPanel.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
            formPanel.addComponent(getDetailsPanel());
            // Goes through the overridable getter, so a subclass's prompt is placed here.
            formPanel.addComponent(getTimePrompt());
            formPanel.addComponent(getTimeList());
            formPanel.addComponent(getPhoneLabel());
            formPanel.addComponent(getPhoneField());
            formPanel.addComponent(getSaveCheckBox());
        }
        return formPanel;
    }
    
    private Container getMainPanel() {
        if (mainPanel == null) {
            mainPanel = new ColorBackgroundContainer();
            mainPanel.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
            mainPanel.addComponent(getFormPanel());
            mainPanel.addComponent(getContinueButton());
            // Scrolls only vertically, so a form taller than the screen can be scrolled to reach
            // the Continue button below it.
            mainPanel.setScrollableY(true);
            mainPanel.setScrollableX(false);
        }
        return mainPanel;
    }
    
    private CheckBox getSaveCheckBox() {
        if (saveCheckBox == null) {
            saveCheckBox = new LargeBoldLabel();
            saveCheckBox.setText(ThemeManager.getInstance().translate("Save phone number"));
            saveCheckBox.setFocusable(false);
        }
        return saveCheckBox;
    }
    
    private CustomPicker getTimeList() {
        if (timeList == null) {
            timeList = new CustomPicker() {
                @Override
                protected Dimension calcPreferredSize() {
                  // Uses the same height rule as the date row, so a DISPLAY_HEIGHT of 480 gives a
                  // picker 40 high across the full display width.
                  return new Dimension(DeviceConstants.DISPLAY_WIDTH,  DeviceConstants.DISPLAY_HEIGHT/12);
                }
            };
        }
        return timeList;
    }

    @Override
    public void setValue(String key, Object value) {
        if ("PICKUPTIME_DATE".equals(key)) {
            // String.valueOf turns null into the text "null", so a missing date shows as that word
            // rather than throwing.
            getDateField().setText(String.valueOf(value));
        } else if ("PICKUPTIME_LIST_MODEL".equals(key)) {
            // The value must be a ListModel, otherwise a ClassCastException is thrown.
            getTimeList().setItems((ListModel)value);
        } else if ("PICKUPTIME_PHONE_NUMBER".equals(key)) {
            getPhoneField().setText(String.valueOf(value));
        } 
        else if ("PICKUPTIME_SAVE_PHONE_NUMBER".equals(key)) {
            // The value is unboxed from Boolean, so passing null throws a NullPointerException.
            getSaveCheckBox().setSelected((Boolean)value);
        }
    }

    @Override
    protected void buildLayout() {
        getRootContainer().setLayout(new BorderLayout());
        // Goes through the overridable getter, so a subclass's title bar lands in North.
        getRootContainer().addComponent("North", getTakeOutSection());
        getRootContainer().addComponent("Center", getMainPanel());
        setBackAction(ActionKeys.BACK);
    }
    

    protected Component getTakeOutSection() {
        if (takeOutSection == null) {
            takeOutSection = new TitleBar("Take-out Options");
        }
        return takeOutSection;
    }
    
    protected Label getTimePrompt() {
        if (timePrompt == null) {
            timePrompt = new PlaytLabelPadded(true);
            timePrompt.setText(ThemeManager.getInstance().translate("Choose your take-out time:"));
        }
        return timePrompt;
    }

    /**
     * Empties the phone field and unticks the save box; the date and the time selection are left
     * as they are.
     */
    public void clearPhoneNumber() {
        getPhoneField().setText("");
        getSaveCheckBox().setSelected(false);
    }

    @Override
    public Object getValue(String key) {
    	if ("PICKUPTIME_TIME".equals(key)) {
    		// The cast expects the picker's items, set through PICKUPTIME_LIST_MODEL, to be
    		// TimedMessage objects; with nothing selected, null is returned.
    		return (TimedMessage) getTimeList().getSelectedItem();
        }
        else if ("PICKUPTIME_DATE".equals(key)) {
            return getDateField().getText();
        }
        else if ("PICKUPTIME_PHONE_NUMBER".equals(key)) {
            return getPhoneField().getText();
        }
        else if ("PICKUPTIME_SAVE_PHONE_NUMBER".equals(key)) {
            // The boolean is autoboxed, so callers receive a Boolean object.
            return getSaveCheckBox().isSelected();
        }
    	
    	// Any other key, including PICKUPTIME_LIST_MODEL, returns null.
    	return null;
    }

    @Override
    public void bindView(ActionListener b) {
        bind(b);
    }

	
}
