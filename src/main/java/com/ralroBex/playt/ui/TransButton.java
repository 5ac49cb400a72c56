/*
 * Button with the "TransButton" style. Its factories each return a new button tied to one
 * navigation command and label, and a helper gives a table constraint of full width and 48 percent
 * height.
 */
package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.ActionKeys;
import com.codename1.ui.Button;
import com.codename1.ui.table.TableLayout;

public class TransButton extends Button {
    public TransButton() {
        setUIID("TransButton");
    }
    
    public static TransButton createLoginButton() {
        TransButton btn = new TransButton();
        btn.setCommand(ActionKeys.GOTO_EMAIL_LOGIN);
        btn.setText("Login");
        return btn;
    }
    
    public static TransButton createForgotPasswordButton() {
        TransButton btn = new TransButton();
        btn.setCommand(ActionKeys.EMAIL_LOGIN_FORGOT_PWD);
        btn.setText("Forgot Password?");
        return btn;
    }
    
    public static TransButton createSignUpButton() {
        TransButton btn = new TransButton();
        btn.setCommand(ActionKeys.GOTO_REGISTRATION);
        btn.setText("Sign Up");
        return btn;
    }
    
    /**
     * Easy to mix up with createLoginButton: this one is labeled "Log in" and issues
     * GOTO_HOME_SCREEN rather than GOTO_EMAIL_LOGIN.
     */
    public static TransButton createLogInButton() {
        TransButton btn = new TransButton();
        btn.setCommand(ActionKeys.GOTO_HOME_SCREEN);
        btn.setText("Log in");
        return btn;
    }
    
    /**
     * Returns a new constraint on each call, so callers can adjust it without affecting others.
     */
    public static TableLayout.Constraint createTransButtonStyle() {
        TableLayout.Constraint retval = new TableLayout.Constraint();
        retval.setWidthPercentage(100);
        retval.setHeightPercentage(48);
        return retval;
    }
}
