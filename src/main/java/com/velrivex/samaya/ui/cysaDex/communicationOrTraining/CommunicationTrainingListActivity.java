/*
 * Shows a two-page tabbed list inside a swipe-to-refresh layout and decides which page opens from
 * the launching intent. initViews wires the pager adapter, tab titles and the refresh colour and
 * listener, then calls fetchData. Last, it selects a tab from the "EXTRA_TYPE" extra or from the
 * type inside a JSON "data" extra, and onNewIntent repeats that selection for a reused instance.
 * fetchData drives the refresh spinner from the view model's repository results, or shows an
 * offline snackbar. The view model is built lazily through viewModelFactory on first use, and
 * views are looked up through a per-activity id cache.
 */
package com.velrivex.samaya.ui.cysaDex.communicationOrTraining;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.app.main.ui.base.BackNavigation;
import app.databinding.ViewIds;
import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;
import app.network.auth.ApiResult;
import app.location.base.BaseLocationActivity;
import app.location.base.ViewModelFactory;
import com.velrivex.samaya.ui.home.HomeActivity;

import com.velrivex.samaya.utils.AppUtils;
import androidx.lifecycle.ViewModelProviders;
import app.cysadex.training.list.CommunicationListViewModel;
import app.cysadex.training.list.CommunicationTabsAdapter;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CommunicationTrainingListActivity extends BaseLocationActivity {
    /**
     * Maps boxed view ids to the views getViewById found; the map is created on the first lookup.
     */
    public HashMap viewCache;
    public ViewModelFactory viewModelFactory;
    /**
     * Parses the JSON "data" extra in initViews; if it is still unset when that branch runs,
     * initViews throws.
     */
    public Gson gson;
    /**
     * Holds the CommunicationListViewModel until its first getValue; that first read throws if
     * viewModelFactory has not been assigned yet.
     */
    public final Lazy viewModelDelegate;

    /**
     * Turns the spinner on and watches the repository's training-detail results, bound to this
     * activity's lifecycle so delivery stops once it is destroyed.
     */
    public final void fetchData() {
        if (AppUtils.isOnline(this)) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) getViewById(ViewIds.sr_refresh_list);
            Intrinsics.checkExpressionValueIsNotNull(layout, "sr_refresh_list");
            layout.setRefreshing(true);
            Lazy delegate = viewModelDelegate;
            ((CommunicationListViewModel) delegate.getValue()).repository.observeTrainingDetails().observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    ApiResult result = (ApiResult) o;
                    // Only Success or Failure clear the spinner; any other ApiResult leaves it
                    // spinning until one of those arrives.
                    if (result instanceof ApiResult.Success || result instanceof ApiResult.Failure) {
                        SwipeRefreshLayout layout = (SwipeRefreshLayout) CommunicationTrainingListActivity.this.getViewById(ViewIds.sr_refresh_list);
                        Intrinsics.checkExpressionValueIsNotNull(layout, "sr_refresh_list");
                        layout.setRefreshing(false);
                    }
                }
            });
        } else {
            // The spinner is cleared here too, because a pull gesture has already switched it on
            // before onRefresh calls this method; the snackbar stays for 1000 ms.
            SwipeRefreshLayout layout = (SwipeRefreshLayout) getViewById(ViewIds.sr_refresh_list);
            Intrinsics.checkExpressionValueIsNotNull(layout, "sr_refresh_list");
            layout.setRefreshing(false);
            Snackbar.make((CoordinatorLayout) getViewById(ViewIds.root_layout),
                    getString(in.velrivex.samaya.R.string.no_internet_connection), 1000).show();
        }
    }

    @Override
    public void onBackPressed() {
        BackNavigation.onBack();
        // After BackNavigation.onBack, Back opens HomeActivity and finishes this screen instead of
        // returning to the previous one.
        Intent intent = new Intent(this, HomeActivity.class);
        // A HomeActivity already at the top of the task is reused instead of a second copy being
        // created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void initViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(in.velrivex.samaya.R.string.employee_engagement));
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycle");
        // The adapter builds the page fragments from this activity's fragment manager and
        // lifecycle.
        CommunicationTabsAdapter adapter = new CommunicationTabsAdapter(fragmentManager, lifecycle);
        ViewPager2 pager = (ViewPager2) getViewById(ViewIds.view_pager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "view_pager");
        pager.setAdapter(adapter);
        TabLayout layout = (TabLayout) getViewById(ViewIds.tabs);
        ViewPager2 tabPager = (ViewPager2) getViewById(ViewIds.view_pager);
        TabLayoutMediator.TabConfigurationStrategy strategy = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                Activity activity = CommunicationTrainingListActivity.this;
                // position indexes TAB_TITLES directly, so that array needs an entry for every
                // page the adapter reports; each entry is a string resource id.
                tab.setText(activity.getString(CommunicationTabsAdapter.TAB_TITLES[position].intValue()));
            }
        };
        TabLayoutMediator mediator = new TabLayoutMediator(layout, tabPager, strategy);
        mediator.attach();
        // Loading starts on first display, before the user pulls to refresh.
        fetchData();
        ((SwipeRefreshLayout) getViewById(ViewIds.sr_refresh_list))
                .setColorSchemeColors(getResources().getColor(in.velrivex.samaya.R.color.md_blue_500));
        ((SwipeRefreshLayout) getViewById(ViewIds.sr_refresh_list)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                CommunicationTrainingListActivity.this.fetchData();
            }
        });
        ((ViewPager2) getViewById(ViewIds.view_pager)).setPageTransformer(new ViewPager2.PageTransformer() {
            // Runs for each visible page on every scroll step, so the options menu is re-created
            // while pages move.
            @Override
            public final void transformPage(View view, float position) {
                CommunicationTrainingListActivity.this.invalidateOptionsMenu();
            }
        });
        // "EXTRA_TYPE" takes precedence over "data"; with neither extra the method returns early
        // and the pager stays on page 0.
        String type;
        if (getIntent().hasExtra("EXTRA_TYPE")) {
            type = getIntent().getStringExtra("EXTRA_TYPE");
            Intrinsics.checkExpressionValueIsNotNull(type, "type");
        } else {
            if (!getIntent().hasExtra("data")) {
                return;
            }
            String data = getIntent().getStringExtra("data");
            Gson gson = this.gson;
            if (gson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gson");
                throw null;
            }
            // For example, a "data" extra whose JSON type is "training" ends up selecting page 1
            // below.
            type = gson.fromJson(data, CommunicationTrainingDetail.class).getType();
        }
        selectTab(type);
    }

    public CommunicationTrainingListActivity() {
        final class ViewModelCreator extends Lambda<CommunicationListViewModel> implements Function0<CommunicationListViewModel> {
            @Override
            public CommunicationListViewModel invoke() {
                CommunicationTrainingListActivity activity = CommunicationTrainingListActivity.this;
                ViewModelFactory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return (CommunicationListViewModel) ViewModelProviders.of(activity, factory).get(CommunicationListViewModel.class);
            }

            public ViewModelCreator() {
                super(0);
            }
        }
        viewModelDelegate = LazyKt.lazy(new ViewModelCreator());
    }

    @Override
    public int getLayoutId() {
        return in.velrivex.samaya.R.layout.activity_communication_training;
    }

    /**
     * The match ignores case, so "TRAINING" or "training" selects page 1 and every other value
     * selects page 0.
     */
    public final void selectTab(String type) {
        if (StringsKt.equals(type, "TRAINING", true)) {
            ((ViewPager2) getViewById(ViewIds.view_pager)).setCurrentItem(1);
        } else {
            ((ViewPager2) getViewById(ViewIds.view_pager)).setCurrentItem(0);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("EXTRA_TYPE")) {
            String type = intent.getStringExtra("EXTRA_TYPE");
            Intrinsics.checkExpressionValueIsNotNull(type, "type");
            selectTab(type);
        }
    }

    /**
     * A lookup that finds nothing stores null, and a null entry counts as a miss, so findViewById
     * is retried on each call until the view exists.
     */
    @Override
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
