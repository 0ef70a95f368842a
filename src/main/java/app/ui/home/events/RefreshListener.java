/*
 * Handles a swipe-to-refresh by hiding the spinner at once and asking the fragment to register the
 * messaging token again.
 */
package app.ui.home.events;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ViewIds;

import com.velrivex.samaya.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public RefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.getCachedView(ViewIds.srl_refresh);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "srl_refresh");
        // The spinner is turned off before registration starts, not when it ends.
        swipeRefreshLayout.setRefreshing(false);
        this.fragment.registerMessagingToken();
    }
}
