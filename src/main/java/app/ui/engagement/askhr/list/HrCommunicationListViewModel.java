package app.ui.engagement.askhr.list;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;

import app.data.repo.communication.HrCommunicationRepository;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the repository's HR communications as live data, built once per view model.
 */
public final class HrCommunicationListViewModel extends ViewModel {
	public final HrCommunicationRepository repository;
	public final LiveData<List<HrCommunicationDetail>> hrCommunicationsLiveData;

	public HrCommunicationListViewModel(HrCommunicationRepository
														  cysaDexRepo) {
		if (cysaDexRepo == null) {
			Intrinsics.checkParameterIsNotNull(cysaDexRepo, "cysaDexRepo");
			throw null;
		}
		this.repository = cysaDexRepo;
		// The flow is fetched once, here. A null flow makes construction fail.
		Flow<List<HrCommunicationDetail>> flow = cysaDexRepo.observeCommunications();
		EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
		if (flow == null) {
			Intrinsics.checkParameterIsNotNull(flow, "$this$asLiveData");
			throw null;
		}
		if (context == null) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			throw null;
		}
		// Collects the flow into the live data, with a 5 second timeout after the last observer leaves.
		// Collection starts only when the live data gains an active observer, not at construction.
		this.hrCommunicationsLiveData = FlowLiveDataConversions.asLiveData(flow, context, 5000L);
	}
}
