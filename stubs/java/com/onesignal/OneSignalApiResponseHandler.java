// Stand-in for OneSignal (internal callback type named by com.onesignal.outcomes.domain.OSOutcomeEventsRepository): empty.
package com.onesignal;

public interface OneSignalApiResponseHandler {
}
