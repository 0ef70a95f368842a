/*
 * Contract for geofence rows: a LiveData read of all of them, a batch insert and a delete of every
 * row.
 */
package com.velrivex.samaya.data.db.dao;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.punch.GeofenceDetails;

import java.util.List;

public interface GeofenceDetailDao {

	LiveData<List<GeofenceDetails>> fetchGeofenceDetails();

	void insertGeofenceDetails(List<GeofenceDetails> geofenceDetails);

	void deleteAllGeofenceDetails();

}
