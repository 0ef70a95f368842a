/*
 * Pushes each emitted list of training details into the fragment's list adapter, which diffs it
 * against the rows already shown. The fragment's listAdapter must be set before the first
 * emission, or the observer throws an uninitialized-property exception naming listAdapter.
 */
package app.cysadex.training.list;

import java.util.List;

import androidx.lifecycle.Observer;

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;

import kotlin.jvm.internal.Intrinsics;

public final class CommunicationListObserver implements Observer<List<CommunicationTrainingDetail>> {
    public final CommunicationTrainingFragment fragment;

    public CommunicationListObserver(CommunicationTrainingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<CommunicationTrainingDetail> detailsList) {
        CommunicationListAdapter adapter = this.fragment.listAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
        }
        Intrinsics.checkExpressionValueIsNotNull(detailsList, "it");
        adapter.submitList(detailsList);
    }
}
