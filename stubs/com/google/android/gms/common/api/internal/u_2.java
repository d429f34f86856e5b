// play-services-base's RemoteCall under its minified name: the call a TaskApiCall runs on the
// connected client with the task's completion source.
package com.google.android.gms.common.api.internal;

public interface u_2 extends RemoteCall<Object, Object> {
}
