/*
 * Lists the user's Ask HR entries and lets them start a new one. initViews binds a RecyclerView
 * adapter to the view model's hrCommunicationsLiveData. It then calls loadAskHrList, which runs
 * again on each swipe-to-refresh, asks the server for the entries and, on a 200 response, replaces
 * the stored copy in the repository. The list on screen is fed only by that LiveData, never by the
 * response itself. The floating button opens AskToHrActivity, and Back goes to HomeActivity.
 */
package com.velrivex.samaya.ui.cysaDex.asktoHR.list;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.auth.ApiResult;
import com.app.main.ui.base.BackNavigation;
import app.location.base.BaseLocationActivity;
import app.location.base.ViewModelFactory;
import app.ui.engagement.askhr.list.HrCommunicationAdapter;
import app.ui.engagement.askhr.list.HrCommunicationListViewModel;
import app.ui.engagement.askhr.list.RefreshAskHrDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;
import com.velrivex.samaya.data.model.GetAskHrDetailsResponse;
import com.velrivex.samaya.ui.cysaDex.asktoHR.ask.AskToHrActivity;
import com.velrivex.samaya.ui.home.HomeActivity;

import com.velrivex.samaya.utils.AppUtils;

import in.velrivex.samaya.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProviders;

public final class AskToHrListActivity extends BaseLocationActivity {
   /**
    * Maps view ids to views found once with findViewById, kept for the activity's lifetime and
    * never cleared.
    */
   public HashMap viewCache;
   public ViewModelFactory viewModelFactory;
   /**
    * The Kotlin lazy runs its lambda on the first getValue call and returns the same view model
    * afterwards. viewModelFactory is therefore read then, not in the constructor, and only needs
    * to be assigned before the first getHrListViewModel call.
    */
   public final Lazy viewModelDelegate;

   public AskToHrListActivity() {
      this.viewModelDelegate = LazyKt.lazy(new Function0<HrCommunicationListViewModel>() {
         @Override
         public HrCommunicationListViewModel invoke() {
            AskToHrListActivity activity = AskToHrListActivity.this;
            ViewModelFactory factory = activity.viewModelFactory;
            return (HrCommunicationListViewModel)ViewModelProviders.of(activity, factory).get(HrCommunicationListViewModel.class);
         }
      });
   }

   public final HrCommunicationListViewModel getHrListViewModel() {
      Lazy delegate = this.viewModelDelegate;
      return (HrCommunicationListViewModel)delegate.getValue();
   }

   /**
    * Each online call both starts the view model refresh and attaches a new observer, bound to
    * this activity's lifecycle, to the LiveData that fetchAskHrDetails returns.
    */
   public final void loadAskHrList() {
      if (AppUtils.isOnline(this)) {
         HrCommunicationListViewModel viewModel = this.getHrListViewModel();
         // The refresh runs as a coroutine in the view model's scope on the main dispatcher, so it
         // is cancelled with the view model rather than with this activity.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> RefreshAskHrDetails.refreshAskHrDetails(viewModel, continuation));
         this.getHrListViewModel().repository.fetchAskHrDetails().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
               ApiResult result = (ApiResult)o;
               if (result instanceof ApiResult.Success) {
                  GetAskHrDetailsResponse response = (GetAskHrDetailsResponse)((ApiResult.Success)result).data;
                  // A success with a status other than 200, or with a null list, leaves the stored
                  // entries as they are but still ends the spinner and progress below.
                  if (response.getStatus() == 200) {
                     List<HrCommunicationDetail> askHrDetail = response.getAskHrDetail();
                     if (askHrDetail != null) {
                        // Replace the locally stored list with the fresh server copy
                        AskToHrListActivity.this.getHrListViewModel().repository.clearCache();
                        AskToHrListActivity.this.getHrListViewModel().repository.saveCommunications(askHrDetail);
                     }
                  }

                  SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)AskToHrListActivity.this.findCachedViewById(R.id.srl_refresh);
                  refreshLayout.setRefreshing(false);
                  AskToHrListActivity.this.hideProgress();
               } else if (result instanceof ApiResult.Failure) {
                  SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)AskToHrListActivity.this.findCachedViewById(R.id.srl_refresh);
                  refreshLayout.setRefreshing(false);
                  AskToHrListActivity.this.hideProgress();
                  // The error dialog appears only when the throwable carries a message; otherwise
                  // the failure ends quietly once the spinner stops.
                  String message = ((ApiResult.Failure)result).throwable.getMessage();
                  if (message != null) {
                     AskToHrListActivity activity = AskToHrListActivity.this;
                     String title = activity.getString(R.string.error);
                     activity.showMessage(title, message);
                  }
               } else {
                  // Any other ApiResult is handed to handleResource, and the spinner and progress
                  // are left as they are on this path.
                  AskToHrListActivity activity = AskToHrListActivity.this;
                  activity.handleResource(result, false);
               }

            }
         });
      } else {
         // Offline, no request is made: the spinner is stopped and a no-connection snackbar shows
         // on root_layout for 1000 ms.
         SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.findCachedViewById(R.id.srl_refresh);
         refreshLayout.setRefreshing(false);
         Snackbar.make((CoordinatorLayout)this.findCachedViewById(R.id.root_layout), this.getString(R.string.no_internet_connection), 1000).show();
      }
   }

   /**
    * Every lookup is cached, null included. A cached null is looked up again on the next call,
    * because get also returns null for it.
    */
   public View findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_ask_to_hr_list;
   }

   @Override
   public void initViews() {
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle(this.getString(R.string.ask_hr));
      }

      // The adapter starts empty, and HrListObserver swaps in each non-empty list the view model
      // emits.
      ArrayList<HrCommunicationDetail> list = new ArrayList<>();
      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.msg_recyclerview);
      HrCommunicationAdapter adapter = new HrCommunicationAdapter(list);
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      // Registered with this activity as lifecycle owner, so updates stop once it is destroyed.
      this.getHrListViewModel().hrCommunicationsLiveData.observe(this, new HrListObserver(adapter));
      ((FloatingActionButton)this.findCachedViewById(R.id.fabtest)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AppUtils.launchActivity(Reflection.getOrCreateKotlinClass(AskToHrActivity.class), AskToHrListActivity.this, null, false);
         }
      });
      // The first load happens here, and the refresh listener below repeats it on each pull-down.
      this.loadAskHrList();
      ((SwipeRefreshLayout)this.findCachedViewById(R.id.srl_refresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public final void onRefresh() {
            AskToHrListActivity.this.loadAskHrList();
         }
      });
   }

   @Override
   public void onBackPressed() {
      BackNavigation.onBack();
      // Back always leads to HomeActivity instead of whatever screen lay below, and finish removes
      // this list from the task.
      Intent intent = new Intent(this, HomeActivity.class);
      // A HomeActivity already on top is reused instead of stacked.
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      this.startActivity(intent);
      this.finish();
   }
}
