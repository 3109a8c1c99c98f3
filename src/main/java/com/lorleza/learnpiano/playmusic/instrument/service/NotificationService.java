/*
 * Registers a Firebase messaging service that adds nothing to its base class.
 */
package com.lorleza.learnpiano.playmusic.instrument.service;

import com.google.firebase.messaging.FirebaseMessagingService;

public class NotificationService extends FirebaseMessagingService {
}
