/*
 * Controller for the registration confirmation screen, on a RegistrationConfirmForm model.
 * refreshView copies the Option that RegistrationController saved in AppState into the fields
 * below, trimming each string, and shows a summary built from the email and nickname. Accepting
 * builds a RegisterCustomerRequest from those fields, sends it through WebService and shows the
 * result in an alert, resuming LoginController on success. Other commands go back, show the terms
 * text from a bundled resource, or resume this screen.
 */
package com.ralroBex.playt.screen.registration;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.controllers.LoginController;
import com.ralroBex.playt.menu.model.Option;
import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.request.security.RegisterCustomerRequest;
import com.ralroBex.playt.request.security.RegisterCustomerResponse;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.view.controllers.screens.registration.RegistrationConfirmForm;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.AppState;

import java.io.IOException;
import java.io.InputStream;
import com.codename1.io.Util;
import com.codename1.ui.Command;
import com.codename1.ui.Dialog;
import com.codename1.ui.Display;
import com.codename1.ui.events.ActionEvent;

public class RegistrationConfirmController extends BaseFormController {

	/**
	 * These fields are set by loadRegistration and read by submitRegistration, so a refresh must
	 * come before accept; they keep their old values when AppState has no loyalty Option.
	 */
	String email;
	String password;
	String nickname;
	boolean notLinked;
	String linkAccountNumber;
	String linkPinNumber;
	
	protected String buildConfirmInfo(String email, String nickname) {
		StringBuilder sbr = new StringBuilder();
		
		sbr.append("Information:\n");
		sbr.append("Email:  ");
		sbr.append(email);
		sbr.append("\n");
		sbr.append("Nickname: ");
		// The nickname must be non-null here; a blank one shows "(not set)", while a non-blank one
		// is shown as passed, untrimmed.
		sbr.append(nickname.trim().length() == 0 ? "(not set)" : nickname);
		sbr.append("\n\n");
		
		sbr.append("\tIf the information above is correct,");
		sbr.append("please read the Term of Use and Accept to get started.");
		
		return sbr.toString();
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		
		Command command = evt.getCommand();
		
		if ( command == ActionKeys.BACK ) {
			
			GuiManager.getController(RegistrationController.class).pause();
			
		} else if ( command == ActionKeys.REGISTRATION_CONFIRM_TERM_OF_USE) {
			
			showTermsOfUse();
			
		} else if ( command == ActionKeys.REGISTRATION_CONFIRM_ACCEPT ) {
			
			submitRegistration();  // Send registration request 
			
		} else if(command == ActionKeys.GOTO_REGISTRATION_CONFIRM ) {
			
			// RegistrationController forwards its GOTO_REGISTRATION_CONFIRM event here, and that
			// event brings this screen up.
			resume();
		}
		
	}

	@Override
	protected BaseController createModel() {
		return new RegistrationConfirmForm();
	}

	@Override
	protected void refreshView() {
		
		loadRegistration();
		
		getModel().refresh();
	}
	
	protected void loadRegistration() {
		
		Option userOption = AppState.getLoyalty();
		
		if(userOption != null) {
			email = userOption.getName();
			email = (email == null) ? email : email.trim();
			
			password = userOption.getLabel();
			password = (password == null) ? password : password.trim();
			
			nickname = userOption.getHint();
			nickname = (nickname == null) ? nickname : nickname.trim();
			
			// In demo mode RegistrationController stores the negated not-link checkbox as the
			// selected flag, and auto-login forces true. Example: in demo mode with the box
			// ticked, the flag is false, so notLinked is false.
			notLinked = AppSettings.autoLoginOverride ? true :  userOption.isSelected();
			
			linkAccountNumber = userOption.getExtra();
			linkAccountNumber = (linkAccountNumber == null)? 
					linkAccountNumber : linkAccountNumber.trim();
			
			linkPinNumber = userOption.getDetail();
			linkPinNumber = (linkPinNumber == null)? linkPinNumber : linkPinNumber.trim();
					
			
			String info = buildConfirmInfo(email, nickname);
			getModel().setValue("REGISTRATION_CONFIRM_INFO", info);
		}
		
	}
	
	protected void submitRegistration() {
		
		try {
			
			RegisterCustomerRequest registerRequest;
			
			if( AppSettings.demoModeOverride || AppSettings.autoLoginOverride) {
				
				// linkAccount is true under auto-login and otherwise equals notLinked; this branch
				// also sends the link account and PIN.
				boolean linkAccount = AppSettings.autoLoginOverride ? true : notLinked;
				
				registerRequest = new RegisterCustomerRequest (
						email,
						password,
						nickname,
						linkAccount,
						linkAccountNumber,
						linkPinNumber);
				
			} else {
				
				// The other constructor carries no link details, only fixed platform and
				// authenticator ids.
				int authenticatorId = 0;
				int devicePlatformId = 1 ;
				
				registerRequest = new RegisterCustomerRequest(
						email,
						password,
						nickname,
						devicePlatformId,
						authenticatorId
					);
				
			}
			
			String responseText = WebService.getInstance().send(registerRequest);
			RegisterCustomerResponse response = new RegisterCustomerResponse(responseText);
			
			// On failure the server's error description is shown with a translated title and
			// button, and the screen stays where it is.
			if(response.isSuccess() == false) {
				
				String errorHeader = ThemeManager.getInstance().translate("Error");
				String errorDescription = response.getErrorDescription();
			
				String buttonTitle = ThemeManager.getInstance().translate("OK");
				
				getModel().showAlert(errorHeader, errorDescription, buttonTitle, null );
				
			} else {
				
				getModel().showAlert("SUCCESS", "Registration Succeeded", "OK", null);
				
				GuiManager.getController(LoginController.class).resume();
				
			}
			
			
		} catch (Exception e) {
			// Any exception from building, sending or parsing ends up here, and its message is
			// shown in a translated alert.
			getModel().showAlert(ThemeManager.getInstance().translate("Error"), e.getMessage(),
					ThemeManager.getInstance().translate("OK"), null);
		}
		
		
		
	}
	
	protected void showTermsOfUse() {
		
		InputStream termsOfUse = Display.getInstance().getResourceAsStream(null, "/Agreements.txt");
		
		// The fallback text stays if reading throws an IOException.
		String content = "Agreement is not available";
		try {
			content = Util.readToString(termsOfUse);
		} catch (IOException e) {
			
		}
		
		Dialog.show("Term of Use", content, "OK", null);
		
	}

}
