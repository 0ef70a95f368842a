/*
 * Data access contract for CommunicationTrainingDetail rows: single and batch saves, deletes by id
 * or of every row, and reads returned as LiveData that re-query when the table changes, as
 * CommunicationTrainingDao_Impl carries out.
 */
package com.velrivex.samaya.data.db.dao;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;

import java.util.List;

public interface CommunicationTrainingDao {

    void saveCommunicationTrainingDetail(CommunicationTrainingDetail communicationTrainingDetail);

    void saveCommunicationTrainingDetails(List<CommunicationTrainingDetail> communicationTrainingDetail);

    LiveData<List<CommunicationTrainingDetail>> fetchCommunicationTrainingDetailsByType(String type);

    /**
     * query is used as a LIKE pattern, so the caller adds any % wildcards itself.
     */
    LiveData<List<CommunicationTrainingDetail>> searchCommunicationTraining(String query, String type);

    LiveData<List<CommunicationTrainingDetail>> fetchCommunicationTrainingDetail();

    void deleteCommunicationTraining(String id);

    void deleteAllCommunicationDetails();

    LiveData<CommunicationTrainingDetail> fetchCommunicationTrainingById(String id);

}
