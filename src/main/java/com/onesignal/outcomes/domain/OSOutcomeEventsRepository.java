/*
 * Declares the storage and request operations an implementation supplies for outcome events:
 * reading and saving a set of string ids, filtering a list of influences for an id, listing saved
 * event params, and a measure request that reports back through a OneSignalApiResponseHandler.
 */
package com.onesignal.outcomes.domain;

import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.influence.model.OSInfluence;
import com.onesignal.outcomes.model.OSOutcomeEventParams;

import java.util.List;
import java.util.Set;

public interface OSOutcomeEventsRepository {

  Set<String> getUnattributedUniqueOutcomeEventsSent();

  void saveUnattributedUniqueOutcomeEventsSent(Set<String> ids);

  List<OSInfluence> getNotCachedUniqueOutcome(String id, List<OSInfluence> influences);

  void a(OSOutcomeEventParams event);

  void e(OSOutcomeEventParams event);

  List<OSOutcomeEventParams> getSavedOutcomeEvents();

  void g(OSOutcomeEventParams event);

  void requestMeasureOutcomeEvent(String name, int value, OSOutcomeEventParams event, OneSignalApiResponseHandler callback);
}
