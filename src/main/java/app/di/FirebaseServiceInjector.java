/*
 * Builder base that Dagger's Android injection uses for AppFirebaseMessagingService injectors.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.utils.common.firebaseMessaging.AppFirebaseMessagingService;

public abstract class FirebaseServiceInjector extends AndroidInjector.Builder<AppFirebaseMessagingService> {}
