// Stand-in for OneSignal (push): the init builder only records its options; nothing goes to the network.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribeWhenDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            this.unsubscribeWhenDisabled = set;
            return this;
        }

        /**
         * Only logs the options, while OneSignal's init starts the SDK and registers with its
         * servers.
         */
        public void init() {
            Log.d("OneSignal", "init: inFocusDisplaying=" + displayOption + ", unsubscribeWhenDisabled=" + unsubscribeWhenDisabled);
        }
    }
}
