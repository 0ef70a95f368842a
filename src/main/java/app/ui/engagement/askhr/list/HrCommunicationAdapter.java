/*
 * Shows HR communications in a RecyclerView, one row per entry of the items list.
 * onCreateViewHolder inflates a row and keeps its four text views in HrCommunicationViewHolder.
 * onBindViewHolder fills them from the entry at the position, relabels one status value and
 * reformats the created date, then attaches an HrCommunicationClickListener that opens the details
 * screen.
 */
package app.ui.engagement.askhr.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;

import app.databinding.ViewIds;

import in.velrivex.samaya.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HrCommunicationAdapter extends RecyclerView.Adapter<HrCommunicationAdapter.HrCommunicationViewHolder> {
	/**
	 * Starts empty; whatever list is later assigned here is what the adapter counts and binds.
	 */
	public List<HrCommunicationDetail> items;

	public HrCommunicationAdapter(ArrayList<HrCommunicationDetail> arrayList) {
		this.items = (List) EmptyList.INSTANCE;
	}

	@Override
	public void onBindViewHolder(HrCommunicationViewHolder holder, int position) {
		if (holder == null) {
			Intrinsics.checkParameterIsNotNull(holder, "holder");
			throw null;
		}
		try {
			HrCommunicationDetail hrCommunicationDetail = this.items.get(position);
			holder.type.setText(hrCommunicationDetail.getType());
			holder.message.setText(hrCommunicationDetail.getMessage());
			// The match ignores case, so data_ready_to_sync also shows as PENDING; every other
			// status is shown as stored.
			if (StringsKt.equals(hrCommunicationDetail.getStatus(), "DATA_READY_TO_SYNC", true)) {
				holder.status.setText("PENDING");
			} else {
				holder.status.setText(hrCommunicationDetail.getStatus());
			}
			TextView dateView = holder.date;
			String stringDate = hrCommunicationDetail.getCreatedDate();
			if (stringDate != null) {
				// The created date must match yyyy-MM-dd HH:mm:ss in the default locale. Text that
				// fails to parse throws ParseException, which the catch rethrows unchecked, so
				// this bind leaves the row's date and click listener unset.
				Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stringDate);
				Intrinsics.checkExpressionValueIsNotNull(date, "dateFormat.parse(stringDate)");
				String formattedDate = new SimpleDateFormat("MMM dd, yyyy").format(date);
				Intrinsics.checkExpressionValueIsNotNull(formattedDate, "dateFormat.format(date)");
				dateView.setText(formattedDate);
				// This is set only after the date is formatted, so a row that fails above keeps
				// any listener from an earlier bind.
				holder.itemView.setOnClickListener(new HrCommunicationClickListener(holder, hrCommunicationDetail));
			} else {
				// A null created date also throws here, through the Kotlin null check.
				Intrinsics.checkParameterIsNotNull(stringDate, "stringDate");
				throw null;
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@Override
	public HrCommunicationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		if (viewGroup != null) {
			// attachToRoot is false because the RecyclerView adds the row to itself.
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ask_hr_list_item, viewGroup, false);
			Intrinsics.checkExpressionValueIsNotNull(view, "view");
			return new HrCommunicationViewHolder(view);
		}
		Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
		throw null;
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	// Rethrows a checked exception (such as a date parse failure) without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original throwable, checked or not, propagates
		// unchanged and this method never returns.
		throw (T) thrown;
	}

	public final class HrCommunicationViewHolder extends RecyclerView.ViewHolder {
		public final TextView date;
		public final TextView message;
		public final TextView status;
		public final TextView type;

		public HrCommunicationViewHolder(View view) {
			super(view);
			TextView typeView = view.findViewById(ViewIds.tv_hr_type);
			Intrinsics.checkExpressionValueIsNotNull(typeView, "itemView.tv_hr_type");
			this.type = typeView;
			TextView messageView = view.findViewById(ViewIds.tv_hr_message);
			Intrinsics.checkExpressionValueIsNotNull(messageView, "itemView.tv_hr_message");
			this.message = messageView;
			TextView statusView = view.findViewById(ViewIds.tv_status);
			Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_status");
			this.status = statusView;
			TextView dateView = view.findViewById(ViewIds.tv_date);
			Intrinsics.checkExpressionValueIsNotNull(dateView, "itemView.tv_date");
			this.date = dateView;
		}
	}
}
