/*
 * Sends password resets for an unknown, an empty and a known e-mail; requestReset types into the
 * dialog's only text field on the app's thread and taps Send.
 */
package com.ralroBex.playt;

import com.codename1.ui.TextField;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.screens.LoginScreen;
import com.ralroBex.playt.ui.ResetPasswordForm;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;

public class ForgotPasswordTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    private static void requestReset(String email) {
        tap(ActionKeys.EMAIL_LOGIN_FORGOT_PWD);
        ResetPasswordForm dialog = waitForForm(ResetPasswordForm.class);
        edt(() -> ((TextField) find(dialog, c -> c instanceof TextField)).setText(email));
        tap("Send");
    }

    @Test
    public void resetDialogSendsTheTypedEmail() {
        LoginTest.openLogin();
        requestReset("nobody@example.com");
        answerDialog("No account uses the e-mail nobody@example.com.", "OK");
        requestReset("");
        // An empty e-mail is still sent, and the reply quotes it as nothing.
        answerDialog("No account uses the e-mail .", "OK");
        requestReset("sam@example.com");
        answerDialog("Password Recovered.", "OK");
        // After a successful reset the login screen is shown again.
        waitForForm(LoginScreen.class);
    }
}
