/*
 * Abstract Room database that fixes the schema at VERSION 7 and hands out seven DAOs, one per data
 * area, through abstract accessors. A concrete subclass supplies the accessors, and callers reach
 * tables only through the DAOs they return.
 */
package com.velrivex.samaya.data.db;

import com.velrivex.samaya.data.db.dao.CommunicationTrainingDao;
import com.velrivex.samaya.data.db.dao.GeofenceDetailDao;
import com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao;
import com.velrivex.samaya.data.db.dao.OfflinePhotoPunchDao;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;
import com.velrivex.samaya.data.db.dao.ProcessDetailDao;
import com.velrivex.samaya.data.db.dao.ReportingEmployeesDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Schema version number; it has to change whenever a table's columns change, or an existing
     * database no longer matches the schema.
     */
    public static final int VERSION = 7;

    public abstract GeofenceDetailDao geofenceDetailDao();

    public abstract CommunicationTrainingDao communicationTrainingDao();

    public abstract HrCommunicationDetailDao hrCommunicationDetailDao();

    public abstract OfflinePhotoPunchDao offlinePhotoPunchDao();

    public abstract OfflinePunchDao offlinePunchDao();

    public abstract ProcessDetailDao processDetailDao();

    public abstract ReportingEmployeesDao reportingEmployeeDao();
}
