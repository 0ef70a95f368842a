/*
 * Converts between java.util.Date and the yyyy-MM-dd HH:mm:ss text stored in the database, in the
 * device's default time zone both ways, and passes null through as null. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.velrivex.samaya.data.db.dao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateConverter {
    public static final DateConverter INSTANCE = new DateConverter();

    public static final Date toDate(String stringDate) throws ParseException {
        if (stringDate == null) {
            return null;
        }
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(timeZone, "TimeZone.getDefault()");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(timeZone);
        // Text with no time part throws ParseException; parse(String) reads from the start and
        // ignores anything after the seconds.
        Date parse = dateFormat.parse(stringDate);
        Intrinsics.checkExpressionValueIsNotNull(parse, "dateFormat.parse(stringDate)");
        return parse;
    }

    public static final String fromDate(Date date) {
        if (date == null) {
            return null;
        }
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(timeZone, "TimeZone.getDefault()");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(timeZone);
        // Milliseconds are dropped: a time of 12:00:00.750 is written as 12:00:00, and toDate
        // reads it back as 12:00:00.000.
        String format = dateFormat.format(date);
        Intrinsics.checkExpressionValueIsNotNull(format, "dateFormat.format(date)");
        return format;
    }
}
