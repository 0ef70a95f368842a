// Stand-in for Firebase's InstanceIdResult (firebase-iid).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
