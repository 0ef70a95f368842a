/*
 * Parses time strings and formats hours and minutes as zero-padded text joined by a dot.
 */
package app.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
    /**
     * Builds a fresh formatter on each call; text that does not fit the pattern throws
     * ParseException.
     */
    public static final Date parseDate(String stringDate, String pattern) throws ParseException {
        Date parse = new SimpleDateFormat(pattern).parse(stringDate);
        Intrinsics.checkExpressionValueIsNotNull(parse, "dateFormat.parse(stringDate)");
        return parse;
    }

    public static final String formatHourMinute(String time) throws ParseException {
        if (time == null) {
            return "00.00";
        }
        // With "9:05", hour 9 and minute 5 become "09.05"; a null input skips parsing and returns
        // "00.00".
        Date parseDate = parseDate(time, "H:mm");
        return padTwoDigits((long) parseDate.getHours()) + '.' + padTwoDigits((long) parseDate.getMinutes());
    }

    public static final String padTwoDigits(long value) {
        // Values 0 to 9 get a leading zero, so 7 becomes "07"; values of two or more digits stay
        // as they are.
        return value == 0 ? "00" : value / 10 == 0 ? "0" + value : String.valueOf(value);
    }
}
