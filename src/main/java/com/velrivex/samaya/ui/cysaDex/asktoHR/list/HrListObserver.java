/*
 * Pushes each list of Ask HR entries into the list screen's adapter and redraws every row.
 */
package com.velrivex.samaya.ui.cysaDex.asktoHR.list;

import androidx.lifecycle.Observer;

import app.ui.engagement.askhr.list.HrCommunicationAdapter;
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;

import java.util.List;

public final class HrListObserver implements Observer<List<HrCommunicationDetail>> {
   public final HrCommunicationAdapter adapter;

   public HrListObserver(HrCommunicationAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onChanged(List<HrCommunicationDetail> list) {
      // An empty list is ignored, so the adapter keeps showing the last non-empty one.
      if (!list.isEmpty()) {
         HrCommunicationAdapter adapter = this.adapter;
         adapter.items = list;
         adapter.notifyDataSetChanged();
      }
   }
}
