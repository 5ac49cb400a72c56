/*
 * Handles the settings screen. refreshView copies auto login, demo mode and URL, storage usage and
 * valid distance from AppSettings and DataStore into the view. Save writes the edited values back
 * and then returns to login. Reset discards edits by reloading the view. Clear empties DataStore
 * and reloads the view so the usage shown drops.
 */
package com.ralroBex.playt.controllers;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.screens.SettingScreen;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.DataStore;
import com.codename1.ui.Command;
import com.codename1.ui.events.ActionEvent;

public class SettingsController extends BaseFormController
{

	/**
	 * Back to login controller
	 */
	private void goToLogin()
	{
		GuiManager.getController(LoginController.class).pause();
	}

	/**
	 * Save settings
	 */
	private void saveSettings()
	{
		// These casts unbox values that refreshView put into the view as booleans.
		boolean useDemoMode = (Boolean)getModel().getValue(
				"SETTING_ENABLE_DEMO_MODE");
		String demoUrl = (String)getModel().getValue("SETTING_DEMO_URL");
		boolean autoLogin = (Boolean)getModel().getValue(
				"SETTING_ENABLE_AUTO_LOGIN");

		AppSettings.setDemoMode(useDemoMode);
		// The demo URL is stored only when demo mode is on; otherwise the earlier URL stays.
		if (useDemoMode)
		{
			AppSettings.setDemoUrl(demoUrl);
		}

		// Called after demo mode and the URL are stored in AppSettings, so the service is
		// requested with the new settings.
		WebService.getInstance(useDemoMode, true);
		AppSettings.setAutoLogin(autoLogin);

		String distance = (String)getModel().getValue("SETTING_VALID_DISTANCE");
		try
		{
			// Unparsable text such as "abc" throws NumberFormatException, which is swallowed, so
			// the previous distance stays.
			AppSettings.setValidDistance(Integer.parseInt(distance));
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		//Setting controller logic with action keys
		Command key = evt.getCommand();
		if (ActionKeys.BACK == key)
		{
			//Back to login controller
			goToLogin();
		}
		else if (ActionKeys.SETTING_SAVE == key)
		{
			//Save settings before going back to login controller
			saveSettings();
			// Returns by pausing the login controller, which hides its view and refreshes its
			// fields.
			goToLogin();
		}
		else if (ActionKeys.SETTING_RESET == key)
		{
			// Reloads every field from the stored settings, dropping unsaved edits.
			refreshView();
		}
		else if (ActionKeys.SETTING_CLEAR_STORAGE == key)
		{
			//Remove all data from data store
			DataStore.clear();
			// Refreshing after the clear makes the storage usage shown reflect the emptied store.
			refreshView();
		}
	}

	@Override
	protected BaseController createModel()
	{
		return new SettingScreen();
	}

	@Override
	protected void refreshView()
	{
		
		//Prepare setting data
		boolean isAutoLogin = AppSettings.isAutoLogin();
		boolean isDemo = AppSettings.isDemoMode();
		String demoUrl = AppSettings.getDemoUrl();
		getModel().setValue("SETTING_ENABLE_DEMO_MODE", isDemo);
		getModel().setValue("SETTING_DEMO_URL", demoUrl);
		getModel().setValue("SETTING_ENABLE_AUTO_LOGIN", isAutoLogin);

		//Calculate data storage usage
		int usage = DataStore.size();
		getModel().setValue("SETTING_STORAGE_USAGE", usage);

		//Get valid distance
		int distance = AppSettings.getValidDistance();
		getModel().setValue("SETTING_VALID_DISTANCE", distance);
	}

}
