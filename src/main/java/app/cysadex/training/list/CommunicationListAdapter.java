/*
 * Shows communication training details in a RecyclerView, one row per item with its title and
 * message. AsyncListDiffer diffs each list given to submitList on a background thread, then posts
 * the row changes and swaps its current list. Item count and binding both read that current list.
 * Rows are matched across lists by id and rebound when equality reports a change. Clicks go to the
 * callback passed in at construction.
 */
package app.cysadex.training.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;

import in.velrivex.samaya.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CommunicationListAdapter extends
    RecyclerView.Adapter<CommunicationListAdapter.CommunicationViewHolder> {

    public final Function2<CommunicationTrainingDetail, View, Unit> onItemClick;
    public final DiffUtil.ItemCallback<CommunicationTrainingDetail> diffCallback = new CommunicationDiffCallback();
    public final AsyncListDiffer<CommunicationTrainingDetail>
        itemDiffer = new AsyncListDiffer(this, diffCallback);

    public CommunicationListAdapter(
        Function2<? super CommunicationTrainingDetail, ? super View, Unit> onItemClick) {
        // The unchecked cast only narrows the wildcard types. A function that accepts supertypes
        // of these arguments also accepts the arguments themselves.
        this.onItemClick = (Function2<CommunicationTrainingDetail, View, Unit>) onItemClick;
    }

    /**
     * A null list clears the adapter. AsyncListDiffer ignores the same list instance submitted
     * again, so a changed list must be a new object to be diffed.
     */
    public final void submitList(List<CommunicationTrainingDetail> list) {
        itemDiffer.submitList(list);
    }

    @Override
    public int getItemCount() {
        // Before the first submitList the current list is empty, so the count is 0.
        return itemDiffer.getCurrentList()
            .size();
    }

    @Override
    public void onBindViewHolder(@NotNull CommunicationViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
        }

        CommunicationTrainingDetail trainingDetail = itemDiffer.getCurrentList()
            .get(position);

        // Rows are recycled, so the listener is replaced on each bind to carry the current item.
        holder.itemView.setOnClickListener(
            new CommunicationItemClickListener(holder, trainingDetail));

        TextView titleTextView = holder.itemView.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(titleTextView, "itemView.tv_title");
        titleTextView.setText(trainingDetail.getTitle());

        TextView messageTextView = holder.itemView.findViewById(R.id.tv_description);
        Intrinsics.checkExpressionValueIsNotNull(messageTextView, "itemView.tv_description");
        messageTextView.setText(trainingDetail.getMessage());
    }

    @NotNull
    @Override
    public CommunicationViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_communication_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");

        return new CommunicationViewHolder(this, view);
    }

    public final class CommunicationViewHolder extends RecyclerView.ViewHolder {

        // Adapter whose click callback receives this holder's item clicks
        public final CommunicationListAdapter adapter;

        public CommunicationViewHolder(CommunicationListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }

    /**
     * Drives AsyncListDiffer. areItemsTheSame decides whether two entries are the same row, and
     * areContentsTheSame decides whether that row must be rebound.
     */
    public static final class CommunicationDiffCallback extends
        DiffUtil.ItemCallback<CommunicationTrainingDetail> {

        CommunicationDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(
            @NotNull CommunicationTrainingDetail oldItem, @NotNull CommunicationTrainingDetail newItem) {
            if (oldItem == null) {
                Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            }

            if (newItem == null) {
                Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            }

            // Relies on CommunicationTrainingDetail.equals; a matched row is rebound only when
            // this returns false.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(
            @NotNull CommunicationTrainingDetail oldItem, @NotNull CommunicationTrainingDetail newItem) {
            if (oldItem == null) {
                Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            }

            if (newItem == null) {
                Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            }

            // Ids are compared with null-aware equality, so two items whose ids are both null
            // count as the same row.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }
}
