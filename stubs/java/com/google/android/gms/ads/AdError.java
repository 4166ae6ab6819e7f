// Stand-in for Google Mobile Ads (AdError): the error a full-screen ad reports.
package com.google.android.gms.ads;

public class AdError {
}
