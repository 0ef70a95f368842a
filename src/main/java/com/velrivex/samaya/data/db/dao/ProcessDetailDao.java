package com.velrivex.samaya.data.db.dao;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.employee.ProcessDetail;

import java.util.List;

/**
 * Fetch methods hand back LiveData for observers, rather than returning rows directly. Range
 * and date arguments are strings matched against stored values.
 */
public interface ProcessDetailDao {

    LiveData<List<ProcessDetail>> fetchProcessDetailForMonth(long employeeAccountNo, String startDate, String endDate);

    LiveData<ProcessDetail> fetchProcessDetailByDate(long employeeAccountNo, String processingDate);

    LiveData<List<ProcessDetail>> fetchProcessDetailForPressedDate
            (long employeeAccountNo, String pressedDate);

    void deleteProcessDetailForProcessingDate(long employeeAccountNo, String processingDate);

    /**
     * Returns an int count for the account and date rather than a boolean.
     */
    int isProcessDetailPresent(long employeeAccountNo, String processingDate);

    void insertProcessDetails(List<ProcessDetail> processDetails);
}
