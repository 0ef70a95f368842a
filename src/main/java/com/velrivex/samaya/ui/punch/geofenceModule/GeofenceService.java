package com.velrivex.samaya.ui.punch.geofenceModule;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;

import java.util.Iterator;
import java.util.List;

import dagger.android.AndroidInjection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Queued work service for geofence events.
 */
public final class GeofenceService extends JobIntentService {

  public SharedPreferences preferences;
  public OfflinePunchDao offlinePunchDao;

  /**
   * Returns the request id of the first geofence, or "" for an empty list.
   */
  public final String getFirstRequestId(List<? extends Geofence> list) {
    Iterator<? extends Geofence> iterator = list.iterator();
    if (iterator.hasNext()) {
      String requestId = iterator.next().getRequestId();
      Intrinsics.checkExpressionValueIsNotNull(requestId, "it.requestId");
      return requestId;
    } else {
      return "";
    }
  }

  /**
   * Only 1 and 2 have names; any other value gives "Error".
   */
  public final String transitionName(int transition) {
    switch (transition) {
      case 1:
        return "Entered";
      case 2:
        return "Exited";
      default:
        return "Error";
    }
  }

  @Override
  public void onCreate() {
    // Called before super.onCreate().
    AndroidInjection.inject(this);

    super.onCreate();
  }

  /**
   * Queued geofence events are not handled yet (gaps.md C-L2).
   */
  @Override
  protected void onHandleWork(Intent intent) {
  }
}
