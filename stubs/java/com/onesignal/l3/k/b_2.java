// Stand-in for OneSignal (internal outcome-event type named by com.onesignal.l3.j.a): empty.
package com.onesignal.l3.k;

public class b_2 {
}
