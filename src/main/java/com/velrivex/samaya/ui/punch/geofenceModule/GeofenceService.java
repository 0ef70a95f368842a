package com.velrivex.samaya.ui.punch.geofenceModule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;
import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;
import com.velrivex.samaya.data.model.GeofencingTriggerEvent;
import com.velrivex.samaya.utils.worker.SavePunchWorker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;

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
   * Only enter and exit have names; any other value gives "Error".
   */
  public final String transitionName(int transition) {
    switch (transition) {
      case Geofence.GEOFENCE_TRANSITION_ENTER:
        return "Entered";
      case Geofence.GEOFENCE_TRANSITION_EXIT:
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
   * Stores an entered geofence as a punch in and a left one as a punch out, ready to sync, queues
   * its sync and posts the transition on the event bus. An event that carries an error does nothing.
   */
  @Override
  protected void onHandleWork(Intent intent) {
    GeofencingEvent event = GeofencingEvent.fromIntent(intent);
    if (event.hasError()) {
      return;
    }
    int transition = event.getGeofenceTransition();
    String geofenceTag = getFirstRequestId(event.getTriggeringGeofences());
    Location location = event.getTriggeringLocation();
    String punchTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    String direction = transition == Geofence.GEOFENCE_TRANSITION_ENTER ? "IN" : "OUT";
    // Same record and time format as a punch made on the home screen while offline.
    offlinePunchDao.saveOfflinePunch(new OfflinePunchRecord(
        UUID.randomUUID().toString(),
        preferences.getLong("USER_ACC_NO", 0L), geofenceTag,
        String.valueOf(location.getLatitude()),
        String.valueOf(location.getLongitude()),
        direction,
        punchTime,
        preferences.getString("EMPLOYEE_ID", ""),
        "DATA_READY_TO_SYNC",
        TimeZone.getDefault().getID()));
    // Synced as the home screen queues an offline punch: SavePunchWorker sends the rows of this punch time.
    SavePunchWorker.enqueue(punchTime, direction, 0L);
    EventBus.getDefault().post(new GeofencingTriggerEvent(geofenceTag, transitionName(transition)));
  }
}
