// Plain stand-in for Firebase's instance id (com.google.firebase.iid.FirebaseInstanceId); no Firebase here.
package com.google.firebase.iid;

import b.e.a.a.j.g_2;
import b.e.b.d.U;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /** The id, made once per process; it serves as the token. */
    private final String token = UUID.randomUUID().toString();

    /** getInstance */
    public static FirebaseInstanceId b() {
        return instance;
    }

    /** getInstanceId: a completed task of the id. */
    public g_2<InstanceIdResult> c() {
        return new g_2<InstanceIdResult>(new U(token));
    }
}
