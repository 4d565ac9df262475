/*
 * Checks how the push service reacts to incoming messages. A notification payload opens
 * LoginActivity, with its body, if any, as the message extra, and a data-only message opens no
 * screen.
 */
package quaretia.io.quaretia.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import quaretia.io.quaretia.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class FireMsgServiceTest {

    private static Intent push(Bundle message) {
        // The message Bundle goes in as the starting Intent's extras. startCommand hands it to the
        // service, with flags 0 and start id 1.
        Robolectric.buildService(FireMsgService.class, new Intent().putExtras(message)).create().startCommand(0, 1);
        // This is null when the service started no activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent pushNotification(String key, String value) {
        Bundle notification = new Bundle();
        notification.putString(key, value);
        Bundle message = new Bundle();
        // The notification payload is a Bundle nested under "notification", holding a body or a
        // title.
        message.putBundle("notification", notification);
        return push(message);
    }

    @Test
    public void aNotificationOpensLoginWithItsBody() {
        Intent intent = pushNotification("body", "Homework due tomorrow");
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Homework due tomorrow", intent.getStringExtra("message"));
    }

    @Test
    public void aNotificationWithOnlyATitleStillOpensLogin() {
        Intent intent = pushNotification("title", "Timetable changed");
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // With no body, the message extra is null, yet login still opens and a log line is written
        // under TAG.
        assertNull(intent.getStringExtra("message"));
        // Android's Log throws on a null message, where Robolectric's records it
        assertNotNull(ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void aDataOnlyMessageOpensNothing() {
        Bundle message = new Bundle();
        message.putString("sectionId", "5A");
        // Without a nested notification Bundle, no activity is started.
        assertNull(push(message));
    }
}
