/*
 * Controller for the registration form, on a RegistrationForm model. On the confirm command it
 * validates the fields, packs them into an Option saved with AppState.setLoyalty, and passes the
 * event to RegistrationConfirmController, which reads that Option back. On the registration
 * command it refills the fields from any saved Option, so a user returning from confirmation sees
 * their input. Validation stops at the first failing rule and shows its message in a dialog.
 */
package com.ralroBex.playt.screen.registration;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.controllers.SplashController;
import com.ralroBex.playt.menu.model.Option;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.view.controllers.screens.registration.RegistrationForm;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.AppState;

import lib.regex.RegExp;
import com.codename1.ui.Command;
import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;

public class RegistrationController extends BaseFormController {

	private final String emailPattern = ".+[@].+[.].+";
	/**
	 * Four to twelve word characters (letters, digits or underscore) in a row.
	 */
	private final String passwordPattern = "\\w{4,12}";
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		
		Command command = evt.getCommand();
		
		if(command == ActionKeys.GOTO_REGISTRATION_CONFIRM) {
			
			// The same GOTO_REGISTRATION_CONFIRM event is handed on to
			// RegistrationConfirmController only after the Option is saved, since that controller
			// reads it.
			if( checkValid() ) {
				saveRegistration();  // Wrap and save user inputs to Option Object
				
				// go to next screen
				GuiManager.getController(RegistrationConfirmController.class).actionPerformed(evt);
			}
				
		} else if ( command == ActionKeys.BACK ) {
			
			GuiManager.getController(SplashController.class).pause();

		} else if ( command == ActionKeys.GOTO_REGISTRATION ) {
			
			// The fields are set before refreshView so the refreshed form shows them; with no
			// saved Option the fields keep their current values.
			loadFormFields();
			
			refreshView();
		}
	}


	@Override
	protected BaseController createModel() {
		return new RegistrationForm();
	}

	@Override
	protected void refreshView() {
		getModel().refresh();
	}
	
	protected void loadFormFields() {
		
		Option loyalty =  AppState.getLoyalty();
		
		if(loyalty != null) {
			
			getModel().setValue("REGISTRATION_EMAIL", loyalty.getName());
			getModel().setValue("REGISTRATION_PASSWORD", loyalty.getLabel());
			getModel().setValue("REGISTRATION_CONGFIRM", loyalty.getValue());
			getModel().setValue("REGISTRATION_NICKNAME", loyalty.getHint());
			getModel().setValue("REGISTRATION_NOT_LINK", false);
			
		}

	}

	/**
	 * Returns the first error message, or null when every rule passes; checks run in order: email,
	 * password, confirmation, then link details.
	 */
	protected String validateForm() {
		
		String email = (String) getModel().getValue("REGISTRATION_EMAIL");
		email = email == null ? email : email.trim();	
		
		if(email == null || email.length() == 0) {
			return "Please type in Email address!";
		}  else if ( new RegExp (emailPattern).match(email) == false ) {
			return "Email format is incorrect!";
		}

		
		String password = (String) getModel().getValue("REGISTRATION_PASSWORD");
		password = password == null ? password : password.trim();
		
		if(password == null || password.length() == 0) {
			return "Please type in password!";
		} else if ( new RegExp ( passwordPattern ).match(password) == false ) {
			return "Password should be 4 to 12 digits!";
		}
		
		
		// The confirmation is trimmed like the password, so "abcd " matches "abcd".
		String confirmPW = (String) getModel().getValue("REGISTRATION_CONGFIRM");
		confirmPW = confirmPW == null ? confirmPW : confirmPW.trim();
		
		if( confirmPW == null || confirmPW.length() == 0) {
			
			return "Please confirm password!";
			
		} else if (!password.equals(confirmPW)){
			
			return "Two passwords are not the same!";
			
		}
		
		
		// Link details are required under auto-login, or in demo mode when the not-link box is
		// unticked. Because of short-circuiting, REGISTRATION_NOT_LINK is unboxed only in demo
		// mode without auto-login, and a null value there would throw.
		if( AppSettings.autoLoginOverride  || (AppSettings.demoModeOverride && !(Boolean)getModel().getValue("REGISTRATION_NOT_LINK"))   ) {
			String accountNum = (String) getModel().getValue("REGISTRATION_LINK_ACCOUNT_NUM");
			accountNum = accountNum == null ? accountNum : accountNum.trim();
			
			if(accountNum == null || 
					accountNum.length() == 0 ) {
				return "Account number cannot be empty.";
			}
			
			String pinNum = (String) getModel().getValue("REGISTRATION_LINK_PIN_NUM");
			pinNum = pinNum == null ? pinNum : pinNum.trim();
			
			if(pinNum == null || 
					pinNum.length() == 0) {
				return "PIN number cannot be empty.";
			}
		}
		
		return null;
		
		
	}
	
	protected boolean checkValid() {
		
		String errorInfo = validateForm();
		
		if(errorInfo != null) {
			Dialog.show("Error", errorInfo, "OK", null);
			return false;
		}
		
		return true;
	}
	
	protected void saveRegistration() {
		
		String email = (String) getModel().getValue("REGISTRATION_EMAIL");
		String password = (String) getModel().getValue("REGISTRATION_PASSWORD");
		String confirmPW = (String) getModel().getValue("REGISTRATION_CONGFIRM");
		String nickname = (String) getModel().getValue("REGISTRATION_NICKNAME");
		
		email = email == null ? email: email.trim();
		password = password == null ? password : password.trim();
		confirmPW = confirmPW == null ? confirmPW : confirmPW.trim();
		nickname = nickname == null ? nickname : nickname.trim();
		
		// The field order matches loadFormFields and the confirm screen: name holds the email,
		// label the password, value the confirmation and hint the nickname.
		Option option = new Option(email, password, confirmPW, nickname);
		
		if(AppSettings.demoModeOverride || AppSettings.autoLoginOverride) {
			
			String linkNum = (String) getModel().getValue("REGISTRATION_LINK_ACCOUNT_NUM");
			String pinNum = (String) getModel().getValue("REGISTRATION_LINK_PIN_NUM");
			
			linkNum = (linkNum == null) ? linkNum : linkNum.trim();
			pinNum = (pinNum == null) ? pinNum : pinNum.trim();
			
			// notLink stays true under auto-login alone. In demo mode it becomes the negation of
			// the checkbox, and a null checkbox value stays null; for example, a ticked box gives
			// false.
			Boolean notLink = true;
			if ( AppSettings.demoModeOverride) {
				notLink = (Boolean) getModel().getValue("REGISTRATION_NOT_LINK");
				notLink = (notLink == null) ? notLink : !notLink;
			} 
			
			option.setSelected(notLink);
			option.setExtra(linkNum);
			option.setDetail(pinNum);
			
		}
		
		// save Option object to AppState
		AppState.setLoyalty(option);
		
	}
	
}
