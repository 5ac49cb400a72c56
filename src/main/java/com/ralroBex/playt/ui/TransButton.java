package com.ralroBex.playt.ui;

import com.codename1.m.c_2;
import com.codename1.m.i.b_2;
import com.ralroBex.playt.actions.ActionKeys;

public class TransButton extends c_2 {
    public TransButton() {
        a_("TransButton");
    }
    
    public static TransButton createLoginButton() {
        TransButton btn = new TransButton();
        btn.a(ActionKeys.GOTO_EMAIL_LOGIN);
        btn.b("Login");
        return btn;
    }
    
    public static TransButton createForgotPasswordButton() {
        TransButton btn = new TransButton();
        btn.a(ActionKeys.EMAIL_LOGIN_FORGOT_PWD);
        btn.b("Forgot Password?");
        return btn;
    }
    
    public static TransButton createSignUpButton() {
        TransButton btn = new TransButton();
        btn.a(ActionKeys.GOTO_REGISTRATION);
        btn.b("Sign Up");
        return btn;
    }
    
    /**
     * Unlike createLoginButton, this goes to GOTO_HOME_SCREEN and reads "Log in".
     */
    public static TransButton createLogInButton() {
        TransButton btn = new TransButton();
        btn.a(ActionKeys.GOTO_HOME_SCREEN);
        btn.b("Log in");
        return btn;
    }
    
    /**
     * Returns a new object on each call, holding 100 and 48.
     */
    public static b_2.a_2 createTransButtonStyle() {
        b_2.a_2 retval = new b_2.a_2();
        retval.c(100);
        retval.d(48);
        return retval;
    }
}
