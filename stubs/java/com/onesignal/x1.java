// Stand-in for OneSignal (internal callback type named by com.onesignal.l3.j.a): empty.
package com.onesignal;

public interface x1 {
}
