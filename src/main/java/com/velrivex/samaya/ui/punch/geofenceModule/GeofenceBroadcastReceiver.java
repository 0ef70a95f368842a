/*
 * Forwards each geofence broadcast, unchanged, to GeofenceService as JobIntentService work.
 */
package com.velrivex.samaya.ui.punch.geofenceModule;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(intent, "intent");
    ComponentName component = new ComponentName(context, GeofenceService.class);
    // JobIntentService needs the same job id for all work sent to one service, so every enqueue
    // for GeofenceService must use this id.
    JobIntentService.enqueueWork(context, component, 127,
        intent);
  }
}
