/*
 * Hosts the employee engagement screen: onCreateView inflates fragment_employee_engagement, and
 * onViewCreated gives each of four cards an EngagementClickListener whose index, 0 to 3, picks the
 * action. Views are looked up through a per-fragment map cache that onDestroyView empties, since
 * the cached views belong to the view hierarchy being torn down.
 */
package com.velrivex.samaya.ui.cysaDex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.velrivex.samaya.R;

import java.util.HashMap;

public final class CysaDexFragment extends Fragment {
   public HashMap viewCache;

   /**
    * Returns null without caching anything when the fragment has no view, before creation or after
    * destruction. Otherwise the first lookup of an id searches the root, and later lookups are
    * served from the map.
    */
   public View findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_employee_engagement, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      this.findCachedViewById(R.id.com_or_training).setOnClickListener(new EngagementClickListener(0, this));
      this.findCachedViewById(R.id.ask_hr).setOnClickListener(new EngagementClickListener(1, this));
      this.findCachedViewById(R.id.survey).setOnClickListener(new EngagementClickListener(2, this));
      this.findCachedViewById(R.id.expense_management).setOnClickListener(new EngagementClickListener(3, this));
   }
}
