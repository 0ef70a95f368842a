package com.velrivex.samaya.ui.cysaDex;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.velrivex.samaya.ui.cysaDex.asktoHR.list.AskToHrListActivity;
import com.velrivex.samaya.ui.cysaDex.communicationOrTraining.CommunicationTrainingListActivity;

import in.velrivex.samaya.R;

// Handles the four engagement cards; index selects which card was tapped
public final class EngagementClickListener implements View.OnClickListener {
   public final int index;
   public final Object target;

   public EngagementClickListener(int index, Object target) {
      this.index = index;
      this.target = target;
   }

   /**
    * Index 0 opens CommunicationTrainingListActivity and 1 opens AskToHrListActivity. Indexes 2
    * and 3 only show the coming_soon toast, where duration 0 is Toast.LENGTH_SHORT. target must be
    * an CysaDexFragment, since every branch casts it.
    */
   @Override
   public final void onClick(View view) {
      int which = this.index;
      Intent intent;
      if (which != 0) {
         if (which != 1) {
            if (which != 2) {
               if (which != 3) {
                  // Any index outside 0 to 3 ends in a NullPointerException.
                  throw null;
               }

               Toast.makeText(((CysaDexFragment)this.target).getContext(),
                       ((CysaDexFragment)this.target).getString(R.string.coming_soon), 0).show();
            } else {
               Toast.makeText(((CysaDexFragment)this.target).getContext(),
                       ((CysaDexFragment)this.target).getString(R.string.coming_soon), 0).show();
            }
         } else {
            intent = new Intent(((CysaDexFragment)this.target).getActivity(), AskToHrListActivity.class);
            ((CysaDexFragment)this.target).startActivity(intent);
         }
      } else {
         intent = new Intent(((CysaDexFragment)this.target).getActivity(), CommunicationTrainingListActivity.class);
         ((CysaDexFragment)this.target).startActivity(intent);
      }
   }
}
