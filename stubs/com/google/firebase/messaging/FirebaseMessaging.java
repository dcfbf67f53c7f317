// Stand-in for Firebase Messaging's FirebaseMessaging: no push service; the token is made on the device, one per process.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public static FirebaseMessaging getInstance(Context context) {
        return getInstance();
    }

    /** A task that is already complete with this process's token. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
