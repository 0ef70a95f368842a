/*
 * Keeps the HR communication repository and a settable id for the communication detail screen. The
 * constructor throws on a null repository. Otherwise the id LiveData starts empty and is mapped to
 * the current value of the repository's training-detail LiveData for that id.
 */
package app.cysadex.communication.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.data.repo.communication.HrCommunicationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CommunicationDetailViewModel extends ViewModel {
    public final HrCommunicationRepository repository;

    public final MutableLiveData<String> idLiveData;

    public CommunicationDetailViewModel(HrCommunicationRepository cysaDexRepo) {
        super();

        if (cysaDexRepo == null) {
            Intrinsics.checkParameterIsNotNull(cysaDexRepo, "cysaDexRepo");
            throw null;
        }

        this.repository = cysaDexRepo;
        this.idLiveData = new MutableLiveData<>();
        // The mapped LiveData is created but not kept
        Transformations.map(this.idLiveData, input ->
            repository.getTrainingDetail(this.idLiveData.getValue()).getValue());
    }
}
