// Scrambled name of CN1 LocalNotificationCallback: a(id) is the scrambled localNotificationReceived.
package com.codename1.h;

import com.codename1.notifications.LocalNotificationCallback;

public interface b_2 extends LocalNotificationCallback {
    void a(String notificationId);
    @Override default void localNotificationReceived(String notificationId) { a(notificationId); }
}
