// Stand-in for OneSignal (internal outcome-event type named by com.onesignal.outcomes.domain.OSOutcomeEventsRepository): empty.
package com.onesignal.outcomes.model;

public class OSOutcomeEventParams {
}
