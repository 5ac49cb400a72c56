/*
 * Checks the registration form's refusals: each row gives an email, a password, a confirmation and
 * the dialog expected. After each refusal the form must stay, so the same form instance is filled
 * again. The last fill, with a 12-character password, is accepted and the confirmation opens.
 */
package com.ralroBex.playt;

import com.ralroBex.playt.view.controllers.screens.registration.RegistrationConfirmForm;
import com.ralroBex.playt.view.controllers.screens.registration.RegistrationForm;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;

public class RegistrationChecksTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    @Test
    public void formRefusesBadEmailPasswordAndConfirmation() {
        RegistrationForm form = RegistrationTest.openRegistration();
        // "ab-cd" is only five characters, yet it is refused with the length message, while "ab_1"
        // passes. So the character set also matters, not just the 4 to 12 length.
        String[][] cases = {
            {" ", "abcd", "abcd", "Please type in Email address!"},
            {"sam", "abcd", "abcd", "Email format is incorrect!"},
            {"sam@example", "abcd", "abcd", "Email format is incorrect!"},
            {"a@b.c", "", "", "Please type in password!"},
            {"a@b.c", "abc", "abc", "Password should be 4 to 12 digits!"},
            {"a@b.c", "abcdefghijklm", "abcdefghijklm", "Password should be 4 to 12 digits!"},
            {"a@b.c", "ab-cd", "ab-cd", "Password should be 4 to 12 digits!"},
            {"a@b.c", "ab_1", "", "Please confirm password!"},
            {"a@b.c", "ab_1", "ab_2", "Two passwords are not the same!"},
        };
        for (String[] c : cases) {
            RegistrationTest.fill(form, c[0], c[1], c[2]);
            answerDialog(c[3], "OK");
            waitForForm(RegistrationForm.class);
        }
        RegistrationTest.fill(form, "a@b.c", "abcdefghijkl", "abcdefghijkl");
        waitForForm(RegistrationConfirmForm.class);
    }
}
