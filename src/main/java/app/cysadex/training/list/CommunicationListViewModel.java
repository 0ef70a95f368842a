/*
 * Holds the HR communication repository for the communication list screens. The constructor throws
 * when given a null repository and exposes the repository as a public final field.
 */
package app.cysadex.training.list;

import androidx.lifecycle.ViewModel;

import app.data.repo.communication.HrCommunicationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CommunicationListViewModel extends ViewModel {
    public final HrCommunicationRepository repository;

    public CommunicationListViewModel(HrCommunicationRepository cysaDexRepo) {
        super();

        if (cysaDexRepo == null) {
            Intrinsics.checkParameterIsNotNull(cysaDexRepo, "cysaDexRepo");
            throw null;
        }

        this.repository = cysaDexRepo;
    }
}
