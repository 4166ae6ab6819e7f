// Stand-in for Facebook Audience Network (Ad): the common ad type.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
