/*
 * Handles the login screen. Commands raised by the view are dispatched to email login,
 * registration, password recovery, settings, the splash screen or Facebook login. Email login
 * reads the view's email and password fields and verifies them with the web service. On success it
 * stores the user in AppState with tier 2 and saves the email in DataStore so that refreshView can
 * prefill it next time. Facebook login runs as a chain of callbacks: authentication yields a
 * token, the token fetches the user profile, and the profile is verified as tier 1 before
 * navigateAfterLogin picks the next screen.
 */
package com.ralroBex.playt.controllers;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.screen.registration.RegistrationController;
import com.ralroBex.playt.ordering.StoreListController;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.menu.model.UserInfo;
import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.request.security.PasswordRecoveryRequest;
import com.ralroBex.playt.request.security.PasswordRecoveryResponse;
import com.ralroBex.playt.request.security.VerifyCustomerRequest;
import com.ralroBex.playt.request.security.VerifyCustomerResponse;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.ResetPasswordForm;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.screens.LoginScreen;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.ServerCalls;
import com.ralroBex.playt.core.StateReset;

import java.io.IOException;
import com.codename1.facebook.User;
import com.codename1.io.Log;
import com.codename1.io.NetworkEvent;
import com.codename1.ui.Command;
import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;

public class LoginController extends BaseFormController
{

	/**
	 * Show error message
	 * 
	 * @param msg - error message to show
	 */
	private void showError(String msg)
	{
		// The title and button are translated, but msg is shown as given, so callers pass text
		// that is already translated or the server's error text.
		getModel().showAlert(ThemeManager.getInstance().translate("Error"), msg,
				ThemeManager.getInstance().translate("OK"), null);
	}

	/**
	 * Set flag for auto login
	 */
	private void applyAutoLoginSetting()
	{
		// This value is put into the view by refreshView and may have been toggled by the user
		// since then.
		Boolean autologin = (Boolean)getModel().getValue("SETTING_ENABLE_AUTO_LOGIN");
		AppSettings.setAutoLogin(autologin);
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		Command key = evt.getCommand();
		if (key != null)
		{
			//Login with local account
			if (key == ActionKeys.GOTO_HOME_SCREEN)
			{
				if (loginWithEmail())
				{
					//Save email login info
					String email = (String)getModel().getValue("EMAILLOGIN_EMAIL");
					if(email != null)
						email = email.trim();
					// The trimmed email is saved here so that refreshView can prefill the field on
					// the next visit.
					DataStore.put("KEY_EMAIL_ACCOUNT", email);
					
					StoreInfo store = (StoreInfo) DataStore.get("StoreInfo");
					// If a StoreInfo entry exists in DataStore, StateReset.reset(2) runs before
					// the store list is loaded.
					if( store != null ) {
						// reset state
						StateReset.reset( 2 );
					}
					
					//Store list controller
					ServerCalls.loadStores();
					GuiManager.getController(StoreListController.class).resume();
				}
			}
			else if (key == ActionKeys.GOTO_REGISTRATION)
				GuiManager.getController(RegistrationController.class).actionPerformed(
						evt);
			else if (key == ActionKeys.EMAIL_LOGIN_FORGOT_PWD)
			{
				ResetPasswordForm resetForm = new ResetPasswordForm();
				// Recovery runs only if the dialog returns the exact ActionKeys.OK instance. Any
				// other result, such as a cancel, does nothing.
				if (resetForm.showDialog() == ActionKeys.OK)
					recoverPassword();
			}
			else if (key == ActionKeys.BACK)
			{
				//Back to splash controller
				GuiManager.getController(SplashController.class).pause();
			}
			else if (key == ActionKeys.SPLASH_SETTING)
			{
				GuiManager.getController(SettingsController.class).resume();
			}
			else if (key == ActionKeys.SPLASH_FACEBOOK_LOGIN)
			{
				//Login with FB
				startFacebookLogin();
			}
		}
	}

	/** Sign in with FB account */
	protected void loginWithFacebookToken(final String token)
	{
		com.codename1.d.b_2.setToken(token);

		// Only a response code of 400 is handled, and it is only logged. The user stays on the
		// login screen.
		com.codename1.d.b_2.getInstance().addResponseCodeListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				if (((NetworkEvent)evt).getResponseCode() == 400)
				{
					Log.p("Facebook autologin failed.");
				}
			}
		});

		// fbUser is filled in asynchronously, so its fields are read only inside the callback
		// passed to getUser.
		final User fbUser = new User();
		try
		{
			com.codename1.d.b_2.getInstance().getUser("me", fbUser, new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent evt)
				{
					String firstName = fbUser.getName();
					if (firstName != null)
						firstName = firstName.trim();
					String email = fbUser.getEmail();
					if (email != null)
						email = email.trim();

					//Set user info
					UserInfo userInfo = new UserInfo();
					// Name and email are trimmed here before use, unlike the splash controller's
					// copy of this flow.
					userInfo.setFirstName(firstName);
					// The token is kept in the avatar URL field.
					// SplashController.routeToInitialScreen later reads it back and passes it as
					// the token for tier-1 auto login.
					userInfo.setAvatarUrl(token);
					userInfo.setTier(1);
					userInfo.setQrCodeUrl("http://graph.facebook.com/"
							+ fbUser.getId() + "/picture");
					AppState.setUser(userInfo);

					//Verify user info
					boolean success = ServerCalls.verifyCustomer(firstName, "", email, 1);
					if (success)
					{
						navigateAfterLogin();
					}
				}
			});
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	protected BaseController createModel()
	{
		return new LoginScreen();
	}

	@Override
	protected void refreshView()
	{
		//Prepare view data
		AppState.putCached("FORGET_EMAIL_PASSWORD", null);

		String emailAccount = (String)DataStore
				.get("KEY_EMAIL_ACCOUNT");
		if(emailAccount != null)
			emailAccount = emailAccount.trim();
		// The email field is prefilled only when a saved address exists, but the password field is
		// always emptied.
		if (emailAccount != null)
			getModel().setValue("EMAILLOGIN_EMAIL", emailAccount);
		getModel().setValue("EMAILLOGIN_PASSWORD", "");

		boolean isAutoLogin = AppSettings.isAutoLogin();
		getModel().setValue("SETTING_ENABLE_AUTO_LOGIN", isAutoLogin);
	}

	/**
	 * Login with local account
	 * 
	 * @return true if login success
	 */
	protected boolean loginWithEmail()
	{
		//Check email info
		String email = (String)getModel().getValue("EMAILLOGIN_EMAIL");
		if(email != null)
			email = email.trim();
		// Whitespace-only input counts as empty: "  " trims to "", which has length 0, so an error
		// is shown and false is returned.
		if (email == null || email.length() == 0)
		{
			showError(ThemeManager.getInstance().translate(
					"Email cannot be empty"));
			return false;
		}

		//Check password info
		String pwd = (String)getModel().getValue("EMAILLOGIN_PASSWORD");
		// The password is trimmed as well, so " abc " is sent as "abc".
		if(pwd != null)
			pwd = pwd.trim();
		if (pwd == null || pwd.length() == 0)
		{
			showError(ThemeManager.getInstance().translate(
					"Password cannot be empty"));
			return false;
		}

		//Verify user info
		try
		{
			// Type 2 marks an email login and matches the tier set on success below.
			VerifyCustomerRequest req = new VerifyCustomerRequest(email, pwd, "", 2);
			String json = WebService.getInstance().send(req);
			VerifyCustomerResponse response = new VerifyCustomerResponse(json);
			if (response.isSuccess())
			{
				//Save user info
				AppState.setUser(new UserInfo(email, pwd, "", 0));
				AppState.getUser().setTier(2);
				// The auto-login choice is saved only after a successful verification.
				applyAutoLoginSetting();
				return true;
			}
			else
				showError(response.getErrorDescription());
		}
		catch (Exception x)
		{
			Log.e(x);
			showError(x.getMessage());
		}
		return false;
	}

	/**
	 * Recover password via email
	 */
	protected void recoverPassword()
	{
		//Get email account
		String emailAccount = (String)AppState
				.getCached("FORGET_EMAIL_PASSWORD");
		if(emailAccount != null)
			emailAccount = emailAccount.trim();
		try
		{
			PasswordRecoveryRequest req = new PasswordRecoveryRequest(emailAccount);
			String json = WebService.getInstance().send(req);
			PasswordRecoveryResponse response = new PasswordRecoveryResponse(
					json);
			if (response.isSuccess())
			{
				getModel()
						.showAlert("SUCCESS", "Password Recovered.", "OK", null);
			}
			else
			{
				showError(response.getErrorDescription());
			}
		}
		catch (Exception x)
		{
			Log.e(x);
			showError(x.getMessage());
		}
	}

	/** Start Login With FB */
	protected void startFacebookLogin()
	{
		com.codename1.d.b_2.setClientId("YOUR_FACEBOOK_APP_ID");
		com.codename1.d.b_2.setClientSecret("YOUR_FACEBOOK_CLIENT_SECRET");
		com.codename1.d.b_2.setRedirectURI("http://localhost:3000/Facebook");

		// The "email" permission is what lets the profile request return fbUser.getEmail().
		final String[] permissions = {
				"email", "user_about_me", "user_photos"
		};
		com.codename1.d.b_2.setPermissions(permissions);

		com.codename1.d.b_2.getInstance().showAuthentication(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				// The callback's source is a token String on success. Any other source is cast to
				// Exception and reported.
				if (evt.getSource() instanceof String)
				{
					String token = (String)evt.getSource();
					loginWithFacebookToken(token);
				}
				else
				{
					Exception ex = (Exception)evt.getSource();
					ex.printStackTrace();
					Dialog.show("Erro", "An error happened:\n" + ex.getMessage(),
							"OK", null);
				}
			}
		});
	}

	/** If successfully login, navigate to previous selected store or store list */
	protected void navigateAfterLogin()
	{
		StoreInfo store = DataStore.getStoreInfo();
		// A previously saved store goes straight to the restaurant home screen. Without one,
		// stores are loaded and the store list is shown.
		if (store != null)
		{
			AppState.setSelectedStore(store);
			GuiManager.getRestaurantHomeController().resume();
		}
		else
		{
			//Go to store list controller
			ServerCalls.loadStores();
			GuiManager.getStoreListController().resume();
		}
	}
	
}
