/*
 * Copies each ClockTick emitted by the observed LiveData into four TextViews of the fragment:
 * date, hour, minute and meridiem. Each view is looked up through the fragment's cache on every
 * change. A null lookup fails its Intrinsics check before that view's setText, so views already
 * updated keep their new text.
 */
package app.ui.home.events;

import android.widget.TextView;

import app.databinding.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import com.velrivex.samaya.data.model.ClockTick;
import com.velrivex.samaya.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

public final class ClockObserver implements Observer {
    public final HomeFragment fragment;

    public ClockObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        // A value that is not a ClockTick throws ClassCastException here, while a null passes the
        // cast and fails at the first getter.
        ClockTick clockTick = (ClockTick) o;
        TextView dateView = (TextView) this.fragment.getCachedView(ViewIds.tv_date);
        Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_date");
        dateView.setText(clockTick.getCurrentDate());
        TextView hourView = (TextView) this.fragment.getCachedView(ViewIds.tv_hour);
        Intrinsics.checkExpressionValueIsNotNull(hourView, "tv_hour");
        hourView.setText(clockTick.getHour());
        TextView minuteView = (TextView) this.fragment.getCachedView(ViewIds.tv_minute);
        Intrinsics.checkExpressionValueIsNotNull(minuteView, "tv_minute");
        minuteView.setText(clockTick.getMinute());
        TextView meridiemView = (TextView) this.fragment.getCachedView(ViewIds.tv_am);
        Intrinsics.checkExpressionValueIsNotNull(meridiemView, "tv_am");
        meridiemView.setText(clockTick.getMeridiem());
    }
}
