/*
 * Keeps the HR communication repository and a settable id for the ask-HR detail screen. A null
 * repository makes the constructor throw before any field is set. Otherwise the id LiveData starts
 * with no value and is mapped to the repository's communication lookup for the id it currently
 * holds.
 */
package app.cysadex.askhr.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.data.repo.communication.HrCommunicationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AskHrDetailViewModel extends ViewModel {
    public final HrCommunicationRepository repository;

    public final MutableLiveData<String> idLiveData;

    public AskHrDetailViewModel(HrCommunicationRepository cysaDexRepo) {
        super();

        if (cysaDexRepo == null) {
            Intrinsics.checkParameterIsNotNull(cysaDexRepo, "cysaDexRepo");
            throw null;
        }

        this.repository = cysaDexRepo;
        this.idLiveData = new MutableLiveData<>();
        // The mapped LiveData is created but not kept
        Transformations.map(idLiveData, input -> {
            return repository.getCommunication(idLiveData.getValue());
        });
    }
}
