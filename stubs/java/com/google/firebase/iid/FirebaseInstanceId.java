// Plain stand-in for Firebase's instance id (com.google.firebase.iid.FirebaseInstanceId); no Firebase here.
package com.google.firebase.iid;

import b.e.a.a.j.g_2;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /** The id, made once per process; it serves as the token. */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** A completed task of the id. */
    public Task<InstanceIdResult> getInstanceId() {
        // Already done here; Firebase's task can still be pending when returned.
        return new g_2<InstanceIdResult>(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
