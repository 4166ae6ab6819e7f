// Stand-in for OneSignal (internal influence type named by com.onesignal.outcomes.domain.OSOutcomeEventsRepository): empty.
package com.onesignal.influence.model;

public class OSInfluence {
}
