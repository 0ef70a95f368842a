/*
 * Declares the queries over the HrCommunicationDetail table: observable lists ordered newest-first
 * by createdDate, a blocking lookup by status, and a watch on one row by mobileId. It also
 * declares replacing inserts, an update that sets status to SUBMITTED, and a delete that keeps
 * rows whose status is DATA_READY_TO_SYNC.
 */
package com.velrivex.samaya.data.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface HrCommunicationDetailDao {

    @Query("select * from HrCommunicationDetail ORDER BY createdDate DESC")
    LiveData<List<HrCommunicationDetail>> getHrListMessage();

    /**
     * Returns a plain list at once rather than an observable one.
     */
    @Query("select * from HrCommunicationDetail where status =:status")
    List<HrCommunicationDetail> getHrDetailsReadyToSync(String status);

    @Query("select * from HrCommunicationDetail")
    LiveData<List<HrCommunicationDetail>> getAllHrMessage();


    @Query("SELECT * FROM HrCommunicationDetail ORDER BY createdDate DESC")
    Flow<List<HrCommunicationDetail>> getHrCommunicationDetails();


    @Query("SELECT * FROM HrCommunicationDetail WHERE mobileId=:mobileId")
    LiveData<HrCommunicationDetail> fetchAskToHrMessage(String mobileId);

    //for ask to hr
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveHrMessage(HrCommunicationDetail hrCommunicationDetail);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveHrMessage(List<HrCommunicationDetail> hrCommunicationDetail);

    /**
     * Only rows whose mobileId equals askHrId change; a null askHrId matches nothing, because a
     * comparison with NULL is never true in SQL.
     */
    @Query("UPDATE HrCommunicationDetail SET status = 'SUBMITTED' WHERE mobileId=:askHrId")
    void alterAskHrStatus(final String askHrId);

    /**
     * Rows whose status is NULL are kept too, because NULL != 'DATA_READY_TO_SYNC' does not
     * evaluate to true.
     */
    @Query("DELETE FROM HrCommunicationDetail where status != 'DATA_READY_TO_SYNC'")
    void  deleteAllAskHrData();

}
