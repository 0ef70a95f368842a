package app.ui.home.events;

import android.widget.TextView;

import app.databinding.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import com.velrivex.samaya.data.model.ClockTick;
import com.velrivex.samaya.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

/**
 * Copies each clock tick into four cached text views: date, hour, minute and meridiem.
 */
public final class ClockObserver implements Observer {
    public final HomeFragment fragment;

    public ClockObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        ClockTick clockTick = (ClockTick) o;
        // Views are updated one after another, so a failure partway leaves the earlier views
        // already changed.
        TextView textView = (TextView) this.fragment.getCachedView(ViewIds.tv_date);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_date");
        textView.setText(clockTick.getCurrentDate());
        TextView textView2 = (TextView) this.fragment.getCachedView(ViewIds.tv_hour);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_hour");
        textView2.setText(clockTick.getHour());
        TextView textView3 = (TextView) this.fragment.getCachedView(ViewIds.tv_minute);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_minute");
        textView3.setText(clockTick.getMinute());
        TextView textView4 = (TextView) this.fragment.getCachedView(ViewIds.tv_am);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "tv_am");
        textView4.setText(clockTick.getMeridiem());
    }
}
