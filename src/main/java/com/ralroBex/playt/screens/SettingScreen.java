package com.ralroBex.playt.screens;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.actions.DeviceConstants;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.BoldLabel;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.ui.UnderlineTextField;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.codename1.ui.Button;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.TextField;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.layouts.GridLayout;
import com.codename1.ui.TextArea;

/**
 * The screen to view and change the application settings
 * 
 */
public class SettingScreen extends BaseController {
	/** header */
	private TitleContainer header;

	/** icon show on the left of header container */
	private Button leftIcon;

	/** the container to list all the settings */
	private Container settingsList;

	/** input field for the demo url */
	private TextField demoUrlField;

	/** the demo check box. */
	private BoldLabel demoModeCheckBox;

	/** the auto login check box. */
	private BoldLabel autoLoginCheckBox;

	/** the label to show the storage usage */
	private Label storageUsageLabel;

	/** the button to clear all the cache data */
	private Button clearButton;

	/** the container to contain the storage components */
	private Container storageRow;

	/** the label of the maximal store distance */
	private Label distanceLabel;
	
	/** input field for the maximal search distance */
	private TextField distanceField;
	
	/** the container to contain the distance components */
	private Container distanceRow;

	/** group the buttons together */
	private Container buttonRow;
	
	/** the button to save the changes */
	private Button saveButton;

	/** the button to reset the changes */
	private Button resetButton;

	/**
	 * Constructor
	 * 
	 */
	public SettingScreen() {
		super();

	}

	@Override
	protected void buildLayout() {
		// create the layout
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North", createHeader());
		getContentPane().addComponent("Center", createSettingsList());

		setBackCommand(ActionKeys.BACK);
	}

	private TitleContainer createHeader() {
		if (header == null) {
			header = new TitleContainer("Setting");
			header.addComponent("West", createLeftIcon());
		}
		return header;
	}

	private Button createLeftIcon() {
		if (leftIcon == null) {
			leftIcon = new BackButton(ActionKeys.BACK);
		}
		return leftIcon;
	}

	private Container createSettingsList() {
		if (settingsList == null) {
			settingsList = new ColorBackgroundContainer();
			settingsList.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

			// add the demo check box
			// the demo url field is only shown when
			// the demo mode is enabled.
			settingsList.addComponent(createDemoModeCheckBox());
			settingsList.addComponent(createDemoUrlField());
			settingsList.addComponent(createAutoLoginCheckBox());

			// add the storage usage row
			settingsList.addComponent(createStorageRow());

			// add the maximal distance
			settingsList.addComponent(createDistanceRow());

			PlaytLabel spacer = new PlaytLabel() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 3);
				}
			};
			settingsList.addComponent(spacer);

			// add the buttons to save the changes
			settingsList.addComponent(createButtonRow());

			settingsList.setScrollableY(true);
			// disable the scroll on x-axis
			settingsList.setScrollableX(false);
		}
		return settingsList;
	}

	private BoldLabel createDemoModeCheckBox() {
		if (demoModeCheckBox == null) {
			demoModeCheckBox = new BoldLabel("Enable Demo Mode") {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
			demoModeCheckBox.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent evt) {
					// make the demo field editable
					createDemoUrlField().setEnabled(
							demoModeCheckBox.isSelected());
				}
			});
		}
		return demoModeCheckBox;
	}

	private TextField createDemoUrlField() {
		if (demoUrlField == null) {
			demoUrlField = new UnderlineTextField() {

				/**
				 * @see com.codename1.ui.Container#calcPreferredSize()
				 */
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}

			};
			demoUrlField.setHint("Demo Server URL.");
			// restrict the input to a URL
			demoUrlField.setConstraint(TextArea.URL);
		}
		return demoUrlField;
	}

	private BoldLabel createAutoLoginCheckBox() {
		if (autoLoginCheckBox == null) {
			autoLoginCheckBox = new BoldLabel("Enable Auto Login.") {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
		}
		return autoLoginCheckBox;
	}

	private Label createStorageUsageLabel() {
		if (storageUsageLabel == null) {
			storageUsageLabel = new PlaytLabel() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH / 3 * 2,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
			storageUsageLabel.setText("");
		}
		return storageUsageLabel;
	}

	private Button createClearButton() {
		if (clearButton == null) {
			clearButton = new FillButton() {

				/**
				 * @see com.codename1.ui.Container#calcPreferredSize()
				 */
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH / 3,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}

			};
			clearButton.setCommand(ActionKeys.SETTING_CLEAR_STORAGE);
			clearButton.setText("Clear");
		}
		return clearButton;
	}

	private Container createStorageRow() {
		if (storageRow == null) {
			storageRow = new Container() {

				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
			storageRow.setLayout(new BoxLayout(BoxLayout.X_AXIS));
			storageRow.addComponent(createStorageUsageLabel());
			storageRow.addComponent(createClearButton());
		}
		return storageRow;
	}
	
	private Label createDistanceLabel() {
		if (distanceLabel == null) {
			distanceLabel = new PlaytLabel() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH / 3 * 2,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
			distanceLabel.setText("Max Store Distance(km)");
		}
		return distanceLabel;
	}
	
	private TextField createDistanceField() {
		if (distanceField == null) {
			distanceField = new UnderlineTextField() {

				/**
				 * @see com.codename1.ui.Container#calcPreferredSize()
				 */
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH / 3,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
			// restrict the input to numbers
			distanceField.setConstraint(TextArea.NUMERIC);
		}
		return distanceField;
	}

	private Container createDistanceRow() {
		if (distanceRow == null) {
			distanceRow = new Container() {

				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
			distanceRow.setLayout(new BoxLayout(BoxLayout.X_AXIS));
			distanceRow.addComponent(createDistanceLabel());
			distanceRow.addComponent(createDistanceField());
		}
		return distanceRow;
	}
	
	private Button createSaveButton() {
		if (saveButton == null) {
			saveButton = new FillButton();
			saveButton.setCommand(ActionKeys.SETTING_SAVE);
			saveButton.setText("Save");
		}
		return saveButton;
	}

	private Button createResetButton() {
		if (resetButton == null) {
			resetButton = new FillButton();
			resetButton.setCommand(ActionKeys.SETTING_RESET);
			resetButton.setText("Reset");
		}
		return resetButton;
	}

	private Container createButtonRow() {
		if (buttonRow == null) {
			buttonRow = new Container() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
			buttonRow.setLayout(new GridLayout(1, 2));
			buttonRow.addComponent(createResetButton());
			buttonRow.addComponent(createSaveButton());
		}
		return buttonRow;
	}

	@Override
	public void setValue(String key, Object value) {
		if ("SETTING_ENABLE_DEMO_MODE".equals(key)) {
			// set the demo mode
			boolean booleanValue = (Boolean) value;
			createDemoModeCheckBox().setSelected(booleanValue);
			// make the demo field editable
			createDemoUrlField().setEnabled(booleanValue);
		} else if ("SETTING_DEMO_URL".equals(key)) {
			// show it on the demo url field
			createDemoUrlField().setText((String) value);
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equals(key)) {
			boolean booleanValue = (Boolean) value;
			createAutoLoginCheckBox().setSelected(booleanValue);
		} else if ("SETTING_STORAGE_USAGE".equals(key)) {
			// show the number of files in the storage
			String storageText = ((Integer) value).intValue()
					+ " files in the storage";
			createStorageUsageLabel().setText(storageText);
		} else if ("SETTING_VALID_DISTANCE".equals(key)) {
			int intValue = (Integer)value;
			createDistanceField().setText(String.valueOf(intValue));
		}
	}

	@Override
	public Object getValue(String key) {
		if ("SETTING_ENABLE_DEMO_MODE".equals(key)) {
			// check if the demo mode is enabled
			return createDemoModeCheckBox().isSelected();
		} else if ("SETTING_DEMO_URL".equals(key)) {
			// get the content of the demo url from the text field
			return createDemoUrlField().getText();
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equals(key)) {
			return createAutoLoginCheckBox().isSelected();
		} else if ("SETTING_VALID_DISTANCE".equals(key)) {
			return createDistanceField().getText();
		}
		return null;
	}

	@Override
	public void bindView(ActionListener listener) {
		addCommandListener(listener);
	}
}
