/*
 * Publishes the current date and a twelve-hour clock as a ClockTick, refreshed once a minute. When
 * the first observer becomes active, onActive posts the time at once and registers a receiver for
 * the system minute tick, whose callback calls publishTime again. onInactive unregisters that
 * receiver when the last observer goes away. Each value is set through setValue, so every call
 * must come on the main thread, as onActive and the receiver callback do.
 */
package app.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.model.ClockTick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ClockLiveData extends LiveData<ClockTick> {
    public final Context context;
    /**
     * Created once in the constructor and reused, so the same instance is registered in onActive
     * and unregistered in onInactive.
     */
    public final BroadcastReceiver timeTickReceiver;

    /**
     * Takes one Calendar snapshot so every part comes from the same instant; at 3:07:09 PM the
     * tick holds hour "03", minute "07", second "9" and "PM", plus the date text.
     */
    public final void publishTime() {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
        Date time = instance.getTime();
        Intrinsics.checkExpressionValueIsNotNull(time, "calendar.time");
        // Abbreviated weekday and month, day without padding and four-digit year, in the default
        // locale.
        String format = new SimpleDateFormat("EEE, d MMM yyyy").format(time);
        Intrinsics.checkExpressionValueIsNotNull(format, "dateFormat.format(date)");
        String hour;
        // Calendar.HOUR is 0 at twelve o'clock, which shows "12" at noon and at midnight.
        if (instance.get(Calendar.HOUR) == 0) {
            hour = "12";
        } else {
            hour = String.format("%02d", instance.get(Calendar.HOUR));
            Intrinsics.checkExpressionValueIsNotNull(hour, "java.lang.String.format(format, *args)");
        }
        String minute = String.format("%02d", instance.get(Calendar.MINUTE));
        Intrinsics.checkExpressionValueIsNotNull(minute, "java.lang.String.format(format, *args)");
        String second = String.valueOf(instance.get(Calendar.SECOND));
        String amPm = instance.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
        setValue(new ClockTick(format, hour, minute, second, amPm));
    }

    @Override
    public void onActive() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // Posting before registering gives a new observer the time at once instead of waiting up
        // to a minute for the first tick.
        publishTime();
        this.context.registerReceiver(this.timeTickReceiver, intentFilter);
    }

    @Override
    public void onInactive() {
        // Must pair with the registration in onActive(), because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        this.context.unregisterReceiver(this.timeTickReceiver);
    }

    public ClockLiveData(Context context) {
        if (context != null) {
            this.context = context;
            this.timeTickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (context == null) {
                        Intrinsics.checkParameterIsNotNull(context, "context");
                        throw null;
                    }
                    if (intent == null) {
                        Intrinsics.checkParameterIsNotNull(intent, "intent");
                        throw null;
                    }
                    // Only the minute tick action triggers an update, matching the single action
                    // in the filter.
                    if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                        publishTime();
                    }
                }
            };
        } else {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
    }
}
