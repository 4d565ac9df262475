/*
 * Push messages that carry a notification payload open the login screen with the notification
 * body.
 */
package quaretia.io.quaretia.Utils;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import quaretia.io.quaretia.LoginActivity;

public class FireMsgService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){

        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null) {
            return;
        }

        Intent intent = new Intent(this, LoginActivity.class);
        // An activity started from a service context needs this flag, otherwise Android throws a
        // runtime exception.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The body goes to the login screen under the "message" extra and may be null.
        intent.putExtra("message", remoteMessage.getNotification().getBody());
        Log.v("TAG",String.valueOf(remoteMessage.getNotification().getBody()));
        startActivity(intent);
    }
}
