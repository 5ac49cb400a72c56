/*
 * Handles the splash screen. It routes its commands by name to email login, Facebook login,
 * settings or registration. The first refreshView tries an auto login when that setting is on. It
 * reads the user saved in DataStore and re-verifies that user according to the tier: 1 for
 * Facebook, using the saved token, or 2 for email. A loading dialog is held in progress while this
 * runs and is disposed on each path that finishes verification, before the store list is loaded
 * and shown.
 */
package com.ralroBex.playt.controllers;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.menu.model.UserInfo;
import com.ralroBex.playt.ui.LoadingAnimation;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.screens.HomeScreen;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.ServerCalls;

import java.io.IOException;
import com.codename1.facebook.User;
import com.codename1.io.Log;
import com.codename1.io.NetworkEvent;
import com.codename1.ui.Command;
import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;

public class SplashController extends BaseFormController
{

	/**
	 * Ensures auto login is tried only on the first refreshView, whether that comes from resume or
	 * pause.
	 */
	private boolean isFirstLoad = true;
	/**
	 * Starts as a plain Dialog so that progress is never null when a callback disposes it.
	 * routeToInitialScreen replaces it with the loading animation.
	 */
	private Dialog progress = new Dialog();

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		Command key = evt.getCommand();

		if (key != null)
		{
			//Routing logic with ActionKeys
			if (ActionKeys.isGotoEmailLogin(key))
				GuiManager.getMainController().resume();
			else if (ActionKeys.isSplashFacebookLogin(key))
				startFacebookLogin();
			else if (ActionKeys.isSplashSetting(key))
				GuiManager.getSettingsController().resume();
			else if (ActionKeys.isGotoRegistration(key))
				GuiManager.getRegistrationController().resume();
		}
	}

	/** Sign in With FB account */
	protected void loginWithFacebookToken(final String token)
	{
		com.codename1.d.b_2.setToken(token);
		com.codename1.d.b_2.getInstance().addResponseCodeListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				if (((NetworkEvent)evt).getResponseCode() == 400)
				{
					Log.p("Facebook autologin failed.");
					// A 400 response also closes the loading dialog opened by
					// routeToInitialScreen.
					progress.dispose();
				}
			}
		});

		final User fbUser = new User();
		try
		{
			com.codename1.d.b_2.getInstance().getUser("me", fbUser, new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent evt)
				{
					//Set user info
					UserInfo userInfo = new UserInfo();
					userInfo.setFirstName(fbUser.getName());
					userInfo.setAvatarUrl(token);
					userInfo.setTier(1);
					userInfo.setQrCodeUrl("http://graph.facebook.com/"
							+ fbUser.getId() + "/picture");
					AppState.setUser(userInfo);

					//Verify user
					boolean success = ServerCalls.verifyCustomer(fbUser.getName(), "",
							fbUser.getEmail(), 1);
					// The dialog is closed before navigation, whether or not verification
					// succeeded.
					progress.dispose();

					//Navigate
					if (success)
					{
						goToHome();
					}
				}
			});
		}
		catch (IOException ex)
		{
			progress.dispose();
			ex.printStackTrace();
		}
	}

	/** Create model with view */
	@Override
	protected BaseController createModel()
	{
		return new HomeScreen();
	}

	/** Auto login on first load if enabled */
	@Override
	protected void refreshView()
	{
		if (isFirstLoad)
		{
			isFirstLoad = false;
			//Check auto login setting
			boolean isAuto = AppSettings.isAutoLogin();
			if (isAuto)
			{
				routeToInitialScreen();
			}
		}
	}

	/** Check user info in data store and redirect to home screen for auto login */
	protected void routeToInitialScreen()
	{
		//Check if user info is stored
		UserInfo userInfo = DataStore.getUserInfo();
		if (userInfo != null)
		{
			// Replaces the placeholder dialog with a visible loading animation while the saved
			// user is re-verified.
			progress = new LoadingAnimation().showDialog();

			switch (userInfo.getTier())
			{
			case 1:		//Facebook login
				// When AppSettings.demoModeOverride is set, the Facebook step is skipped and the
				// dialog is closed at once.
				if (!AppSettings.demoModeOverride)
					loginWithFacebookToken(userInfo.getAvatarUrl());
				else
					progress.dispose();
				break;

			case 2:
				// Tier 2 re-verifies with the stored first and last names, an empty email and type
				// 2.
				boolean success = ServerCalls.verifyCustomer(userInfo
						.getFirstName(), userInfo.getLastName(), "", 2);
				progress.dispose();
				//Navigate
				if (success)
				{
					//Set user info
					AppState.setUser(userInfo);
					goToHome();
				}
				break;

			default:
				break;
			}
		}
	}

	/** Navigate to home screen */
	protected void goToHome()
	{
		//Go to store list controller
		ServerCalls.loadStores();
		GuiManager.getStoreListController().resume();
	}

	/** Start login with FB */
	protected void startFacebookLogin()
	{
		// This duplicates LoginController.startFacebookLogin, except that the token is handled by
		// this class's loginWithFacebookToken, which also closes the loading dialog.
		com.codename1.d.b_2.setClientId("YOUR_FACEBOOK_APP_ID");
		com.codename1.d.b_2.setClientSecret("YOUR_FACEBOOK_CLIENT_SECRET");
		com.codename1.d.b_2.setRedirectURI("http://localhost:3000/Facebook");

		final String[] permissions = {
				"email", "user_about_me", "user_photos"
		};
		com.codename1.d.b_2.setPermissions(permissions);

		com.codename1.d.b_2.getInstance().showAuthentication(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				if (evt.getSource() instanceof String)
				{
					String token = (String)evt.getSource();
					loginWithFacebookToken(token);
				}
				else
				{
					Exception ex = (Exception)evt.getSource();
					ex.printStackTrace();
					Dialog.show("Error", "An error occurred:\n" + ex.getMessage(),
							"OK", null);
				}
			}
		});
	}

}
