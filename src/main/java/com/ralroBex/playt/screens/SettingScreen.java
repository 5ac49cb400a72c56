package com.ralroBex.playt.screens;

import com.codename1.m.af;
import com.codename1.m.c.a_2;
import com.codename1.m.c_2;
import com.codename1.m.e.g;
import com.codename1.m.i_2;
import com.codename1.m.t;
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

/**
 * The screen to view and change the application settings
 * 
 */
public class SettingScreen extends BaseController {
	/** header */
	private TitleContainer header;

	/** icon show on the left of header container */
	private c_2 leftIcon;

	/** the container to list all the settings */
	private i_2 settingsList;

	/** input field for the demo url */
	private af demoUrlField;

	/** the demo check box. */
	private BoldLabel demoModeCheckBox;

	/** the auto login check box. */
	private BoldLabel autoLoginCheckBox;

	/** the label to show the storage usage */
	private t storageUsageLabel;

	/** the button to clear all the cache data */
	private c_2 clearButton;

	/** the container to contain the storage components */
	private i_2 storageRow;

	/** the label of the maximal store distance */
	private t distanceLabel;
	
	/** input field for the maximal search distance */
	private af distanceField;
	
	/** the container to contain the distance components */
	private i_2 distanceRow;

	/** group the buttons together */
	private i_2 buttonRow;
	
	/** the button to save the changes */
	private c_2 saveButton;

	/** the button to reset the changes */
	private c_2 resetButton;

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
		q().a(new com.codename1.m.e.a_2());
		q().a("North", createHeader());
		q().a("Center", createSettingsList());

		d(ActionKeys.BACK);
	}

	private TitleContainer createHeader() {
		if (header == null) {
			header = new TitleContainer("Setting");
			header.a("West", createLeftIcon());
		}
		return header;
	}

	private c_2 createLeftIcon() {
		if (leftIcon == null) {
			leftIcon = new BackButton(ActionKeys.BACK);
		}
		return leftIcon;
	}

	private i_2 createSettingsList() {
		if (settingsList == null) {
			settingsList = new ColorBackgroundContainer();
			settingsList.a(new com.codename1.m.e.b_2(2));

			// add the demo check box
			// the demo url field is only shown when
			// the demo mode is enabled.
			settingsList.l(createDemoModeCheckBox());
			settingsList.l(createDemoUrlField());
			settingsList.l(createAutoLoginCheckBox());

			// add the storage usage row
			settingsList.l(createStorageRow());

			// add the maximal distance
			settingsList.l(createDistanceRow());

			PlaytLabel spacer = new PlaytLabel() {
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (3));
				}
			};
			settingsList.l(spacer);

			// add the buttons to save the changes
			settingsList.l(createButtonRow());

			settingsList.x(true);
			// disable the scroll on y-axis
			settingsList.m(false);
		}
		return settingsList;
	}

	private BoldLabel createDemoModeCheckBox() {
		if (demoModeCheckBox == null) {
			demoModeCheckBox = new BoldLabel("Enable Demo Mode") {
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
			demoModeCheckBox.a(new com.codename1.m.b.b_2() {

				@Override
				public void a(com.codename1.m.b.a_2 evt) {
					// make the demo field editable
					createDemoUrlField().s(
							demoModeCheckBox.B());
				}
			});
		}
		return demoModeCheckBox;
	}

	private af createDemoUrlField() {
		if (demoUrlField == null) {
			demoUrlField = new UnderlineTextField() {

				/**
				 * @see com.codename1.m.i_2#e()
				 */
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}

			};
			demoUrlField.h("Demo Server URL.");
			// restrict the input to a URL
			demoUrlField.e(4);
		}
		return demoUrlField;
	}

	private BoldLabel createAutoLoginCheckBox() {
		if (autoLoginCheckBox == null) {
			autoLoginCheckBox = new BoldLabel("Enable Auto Login.") {
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
		}
		return autoLoginCheckBox;
	}

	private t createStorageUsageLabel() {
		if (storageUsageLabel == null) {
			storageUsageLabel = new PlaytLabel() {
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT / 3 * 2,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
			storageUsageLabel.b("");
		}
		return storageUsageLabel;
	}

	private c_2 createClearButton() {
		if (clearButton == null) {
			clearButton = new FillButton() {

				/**
				 * @see com.codename1.m.i_2#e()
				 */
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT / 3,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}

			};
			clearButton.a(ActionKeys.SETTING_CLEAR_STORAGE);
			clearButton.b("Clear");
		}
		return clearButton;
	}

	private i_2 createStorageRow() {
		if (storageRow == null) {
			storageRow = new i_2() {

				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
			storageRow.a(new com.codename1.m.e.b_2(1));
			storageRow.l(createStorageUsageLabel());
			storageRow.l(createClearButton());
		}
		return storageRow;
	}
	
	private t createDistanceLabel() {
		if (distanceLabel == null) {
			distanceLabel = new PlaytLabel() {
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT / 3 * 2,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
			distanceLabel.b("Max Store Distance(km)");
		}
		return distanceLabel;
	}
	
	private af createDistanceField() {
		if (distanceField == null) {
			distanceField = new UnderlineTextField() {

				/**
				 * @see com.codename1.m.i_2#e()
				 */
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT / 3,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
			// restrict the input to numbers
			distanceField.e(2);
		}
		return distanceField;
	}

	private i_2 createDistanceRow() {
		if (distanceRow == null) {
			distanceRow = new i_2() {

				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
			distanceRow.a(new com.codename1.m.e.b_2(1));
			distanceRow.l(createDistanceLabel());
			distanceRow.l(createDistanceField());
		}
		return distanceRow;
	}
	
	private c_2 createSaveButton() {
		if (saveButton == null) {
			saveButton = new FillButton();
			saveButton.a(ActionKeys.SETTING_SAVE);
			saveButton.b("Save");
		}
		return saveButton;
	}

	private c_2 createResetButton() {
		if (resetButton == null) {
			resetButton = new FillButton();
			resetButton.a(ActionKeys.SETTING_RESET);
			resetButton.b("Reset");
		}
		return resetButton;
	}

	private i_2 createButtonRow() {
		if (buttonRow == null) {
			buttonRow = new i_2() {
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
			buttonRow.a(new g(1, 2));
			buttonRow.l(createResetButton());
			buttonRow.l(createSaveButton());
		}
		return buttonRow;
	}

	@Override
	public void setValue(String key, Object value) {
		if ("SETTING_ENABLE_DEMO_MODE".equals(key)) {
			// set the demo mode
			boolean booleanValue = (Boolean) value;
			createDemoModeCheckBox().d(booleanValue);
			// make the demo field editable
			createDemoUrlField().s(booleanValue);
		} else if ("SETTING_DEMO_URL".equals(key)) {
			// show it on the demo url field
			createDemoUrlField().b((String) value);
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equals(key)) {
			boolean booleanValue = (Boolean) value;
			createAutoLoginCheckBox().d(booleanValue);
		} else if ("SETTING_STORAGE_USAGE".equals(key)) {
			// show the number of files in the storage
			String storageText = ((Integer) value).intValue()
					+ " files in the storage";
			createStorageUsageLabel().b(storageText);
		} else if ("SETTING_VALID_DISTANCE".equals(key)) {
			int intValue = (Integer)value;
			createDistanceField().b(String.valueOf(intValue));
		}
	}

	@Override
	public Object getValue(String key) {
		if ("SETTING_ENABLE_DEMO_MODE".equals(key)) {
			// check if the demo mode is enabled
			return createDemoModeCheckBox().B();
		} else if ("SETTING_DEMO_URL".equals(key)) {
			// get the content of the demo url from the text field
			return createDemoUrlField().s();
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equals(key)) {
			return createAutoLoginCheckBox().B();
		} else if ("SETTING_VALID_DISTANCE".equals(key)) {
			return createDistanceField().s();
		}
		return null;
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 listener) {
		k(listener);
	}
}
