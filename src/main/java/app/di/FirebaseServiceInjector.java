package app.di;

import com.velrivex.samaya.utils.common.firebaseMessaging.AppFirebaseMessagingService;

/**
 * Injector base typed to AppFirebaseMessagingService; adds no members.
 */
public abstract class FirebaseServiceInjector extends m.a.a.a_2<AppFirebaseMessagingService> {}
