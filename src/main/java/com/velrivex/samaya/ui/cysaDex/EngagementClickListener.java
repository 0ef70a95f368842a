/*
 * Routes a tap on an engagement card by the index fixed at construction: the owning fragment
 * starts the matching list activity, or shows a short coming-soon toast for cards that have none.
 */
package com.velrivex.samaya.ui.cysaDex;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.velrivex.samaya.ui.cysaDex.asktoHR.list.AskToHrListActivity;
import com.velrivex.samaya.ui.cysaDex.communicationOrTraining.CommunicationTrainingListActivity;

import in.velrivex.samaya.R;

// Handles the four engagement cards; index selects which card was tapped
public final class EngagementClickListener implements View.OnClickListener {
   /**
    * Set once per card in CysaDexFragment.onViewCreated: 0 is communication/training, 1 ask HR, 2
    * survey, 3 expense management.
    */
   public final int index;
   public final CysaDexFragment fragment;

   public EngagementClickListener(int index, CysaDexFragment fragment) {
      this.index = index;
      this.fragment = fragment;
   }

   /**
    * Index 0 opens CommunicationTrainingListActivity and 1 opens AskToHrListActivity. Indexes 2
    * and 3 only show the coming_soon toast.
    */
   @Override
   public final void onClick(View view) {
      int which = this.index;
      Intent intent;
      if (which != 0) {
         if (which != 1) {
            if (which != 2) {
               if (which != 3) {
                  // An index outside 0 to 3 reaches throw null, which raises a
                  // NullPointerException.
                  throw null;
               }

               Toast.makeText(this.fragment.getContext(),
                       this.fragment.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
            } else {
               Toast.makeText(this.fragment.getContext(),
                       this.fragment.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
            }
         } else {
            // The intent takes the host activity as its context, while the fragment itself starts
            // it.
            intent = new Intent(this.fragment.getActivity(), AskToHrListActivity.class);
            this.fragment.startActivity(intent);
         }
      } else {
         intent = new Intent(this.fragment.getActivity(), CommunicationTrainingListActivity.class);
         this.fragment.startActivity(intent);
      }
   }
}
