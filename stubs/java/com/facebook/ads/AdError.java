// Stand-in for Facebook Audience Network (AdError): the "no fill" error every load reports.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
