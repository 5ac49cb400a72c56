// Sign-in stand-in for CN1 FaceBookAccess, under the name the app gives it (d.b_2), with its members' names: no Facebook is reached; it signs in an account of its own
// so the app's login code runs. The static setters keep their values in the real FaceBookAccess.
package com.codename1.d;

import com.codename1.facebook.FaceBookAccess;
import com.codename1.facebook.User;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;

import java.io.IOException;
import java.util.Hashtable;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private static final String TOKEN = "standin-facebook-token";
    private b_2() {}

    public static b_2 getInstance() { return INSTANCE; }
    public static void setToken(String token) { FaceBookAccess.setToken(token); }
    public static void setClientId(String clientId) { FaceBookAccess.setClientId(clientId); }
    public static void setClientSecret(String secret) { FaceBookAccess.setClientSecret(secret); }
    public static void setRedirectURI(String uri) { FaceBookAccess.setRedirectURI(uri); }
    public static void setPermissions(String[] permissions) { FaceBookAccess.setPermissions(permissions); }

    /** Answers at once with the stand-in's token as the event source. */
    public void showAuthentication(ActionListener listener) {
        // No login page opens, unlike FaceBookAccess.showAuthentication, which signs in through
        // Facebook's web page.
        FaceBookAccess.setToken(TOKEN);
        listener.actionPerformed(new ActionEvent(TOKEN));
    }

    public void addResponseCodeListener(ActionListener listener) { FaceBookAccess.getInstance().addResponseCodeListener(listener); }

    /** Fills user with the stand-in's account and calls listener. */
    public void getUser(String userId, User user, ActionListener listener) throws IOException {
        // userId is ignored; this one account fills user, where FaceBookAccess.getUser fetches
        // that user from Facebook.
        Hashtable<String, String> account = new Hashtable<>();
        account.put("id", "100000000000001");
        account.put("name", "Facebook Tester");
        account.put("email", "facebook.tester@example.com");
        user.copy(account);
        listener.actionPerformed(new ActionEvent(user));
    }
}
