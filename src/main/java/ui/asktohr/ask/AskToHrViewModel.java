/*
 * Holds the HR communication repository given at construction; a null repository throws at once,
 * so the field is never null afterwards.
 */
package ui.asktohr.ask;

import androidx.lifecycle.ViewModel;

import app.data.repo.communication.HrCommunicationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AskToHrViewModel extends ViewModel {
	public final HrCommunicationRepository repository;

	public AskToHrViewModel(HrCommunicationRepository cysaDexRepo) {
		if (cysaDexRepo == null) {
			Intrinsics.checkParameterIsNotNull(cysaDexRepo, "cysaDexRepo");
			throw null;
		}
		this.repository = cysaDexRepo;
	}
}
