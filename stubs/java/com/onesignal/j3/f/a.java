// Stand-in for OneSignal (internal influence type named by com.onesignal.l3.j.a): empty.
package com.onesignal.j3.f;

public class a {
}
