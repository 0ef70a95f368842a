/*
 * Declares batch saving, deleting all, and listing reporting employees, whose fetch returns
 * LiveData for observers instead of a plain list.
 */
package com.velrivex.samaya.data.db.dao;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.manager.ReportingEmployees;

import java.util.List;

public interface ReportingEmployeesDao {
    void saveReportingEmployees(List<ReportingEmployees> reportingEmployees);

    LiveData<List<ReportingEmployees>> fetchAllReportingEmployees();

    void deleteAllReportingEmployees();

}
