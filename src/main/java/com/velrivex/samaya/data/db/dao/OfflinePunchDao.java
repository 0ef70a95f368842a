/*
 * Declares direct-return, non-suspending saves, deletes and reads for offline punch records,
 * looked up by id or by exact punchTimeString; the list overload of saveOfflinePunch stores many
 * records in one call.
 */
package com.velrivex.samaya.data.db.dao;

import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;

import java.util.List;

/*
* Operations on the offline punches stored in the database
* */
public interface OfflinePunchDao {

    void saveOfflinePunch(OfflinePunchRecord offlinePunchRecord);

    void saveOfflinePunch(List<OfflinePunchRecord> offlinePunchRecords);

    void deleteOfflinePunch(OfflinePunchRecord offlinePunchRecord);

    List<OfflinePunchRecord> getAllOfflinePunches();

    List<OfflinePunchRecord> getAllOfflinePunchesForParticularDate(String punchTimeString);

    OfflinePunchRecord getOfflinePunchById(String id);

    void deleteOfflinePunchById(long id);

    void deleteOfflinePunchForParticularDate(String punchTimeString);
}
