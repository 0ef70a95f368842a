/*
 * Opens the HR communication details screen when a list row is tapped, passing the tapped entry's
 * mobile id under the extra key "id". The holder and entry are fixed when the listener is built at
 * bind time, so each bind needs a new listener to point at the current entry.
 */
package app.ui.engagement.askhr.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;
import com.velrivex.samaya.ui.cysaDex.asktoHR.view.ViewAskToHrDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HrCommunicationClickListener implements View.OnClickListener {
	public final HrCommunicationAdapter.HrCommunicationViewHolder holder;
	public final HrCommunicationDetail detail;

	public HrCommunicationClickListener(HrCommunicationAdapter.HrCommunicationViewHolder hrCommunicationViewHolder,
												HrCommunicationDetail hrCommunicationDetail) {
		this.holder = hrCommunicationViewHolder;
		this.detail = hrCommunicationDetail;
	}

	@Override
	public final void onClick(View view) {
		View itemView = holder.itemView;
		Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
		Context context = itemView.getContext();
		Intent intent = new Intent(context, ViewAskToHrDetailsActivity.class);
		// The details screen receives only the mobile id, not the entry itself.
		intent.putExtra("id", detail.getMobileId());
		itemView.getContext().startActivity(intent);
	}
}
