// Sign-in stand-in for CN1 FaceBookAccess (scrambled d.b_2): no Facebook is reached; it signs in an account of its own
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

    public static b_2 a() { return INSTANCE; }
    public static void d(String token) { FaceBookAccess.setToken(token); }
    public static void a(String clientId) { FaceBookAccess.setClientId(clientId); }
    public static void b(String secret) { FaceBookAccess.setClientSecret(secret); }
    public static void c(String uri) { FaceBookAccess.setRedirectURI(uri); }
    public static void a(String[] permissions) { FaceBookAccess.setPermissions(permissions); }

    /** Answers at once with the stand-in's token as the event source. */
    public void a(ActionListener listener) {
        FaceBookAccess.setToken(TOKEN);
        listener.actionPerformed(new ActionEvent(TOKEN));
    }

    public void b(ActionListener listener) { FaceBookAccess.getInstance().addResponseCodeListener(listener); }

    /** Fills user with the stand-in's account and calls listener. */
    public void a(String userId, User user, ActionListener listener) throws IOException {
        Hashtable<String, String> account = new Hashtable<>();
        account.put("id", "100000000000001");
        account.put("name", "Facebook Tester");
        account.put("email", "facebook.tester@example.com");
        user.copy(account);
        listener.actionPerformed(new ActionEvent(user));
    }
}
