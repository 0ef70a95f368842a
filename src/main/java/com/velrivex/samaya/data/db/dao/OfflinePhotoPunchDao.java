/*
 * Declares suspend-style calls for the OfflinePhotoPunch table: read every row, insert with
 * replace on conflict, and delete by photoUrl. Each call takes a Continuation and returns Object,
 * which under Kotlin coroutine rules is either the result or a marker that the call suspended.
 */
package com.velrivex.samaya.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velrivex.samaya.data.db.punch.OfflinePhotoPunch;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface OfflinePhotoPunchDao {

    @Query("Select * from OfflinePhotoPunch ")
    Object fetchOfflinePhotoPunches(Continuation<? super List<OfflinePhotoPunch>> promise)throws Exception;

    /**
     * A row that clashes with an existing key or unique constraint is replaced rather than
     * rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertOfflinePhotoPunch(OfflinePhotoPunch offlinePhotoPunch, Continuation<? super Unit> promise) throws Exception;

    /**
     * Deletes rows whose photoUrl (the punch's mobile id) equals mobileId. If nothing matches, nothing is deleted.
     */
    @Query("Delete from OfflinePhotoPunch where photoUrl=:mobileId")
    Object deleteOfflinePhotoPunch(String mobileId,Continuation<? super Unit> promise) throws Exception;

}
