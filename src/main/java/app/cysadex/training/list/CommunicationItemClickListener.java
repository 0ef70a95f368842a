/*
 * Forwards a click on a communication list row to the adapter's item-click callback, passing the
 * training detail captured when the row was bound and the holder's item view. The adapter sets a
 * new listener on every bind, so the detail always matches the row's latest binding rather than an
 * earlier recycled one.
 */
package app.cysadex.training.list;

import android.view.View;

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CommunicationItemClickListener implements View.OnClickListener {

    public final CommunicationListAdapter.CommunicationViewHolder holder;
    public final CommunicationTrainingDetail detail;

    public CommunicationItemClickListener(
        CommunicationListAdapter.CommunicationViewHolder holder,
        CommunicationTrainingDetail detail
    ) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        Function2<CommunicationTrainingDetail, View, Unit> onItemClick =
            holder.adapter.onItemClick;

        CommunicationTrainingDetail clickedDetail = this.detail;
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");

        onItemClick.invoke(clickedDetail, itemView);
    }
}
