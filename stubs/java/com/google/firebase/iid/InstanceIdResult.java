// Plain stand-in for Firebase's instance id result (com.google.firebase.iid.InstanceIdResult); no Firebase here.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
