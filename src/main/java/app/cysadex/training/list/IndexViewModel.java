/*
 * Holds a section index as a MutableLiveData that starts empty, alongside the HR communication
 * repository. The constructor rejects a null repository and maps the index to its decimal string.
 * getIndex unboxes the current value and throws a NullPointerException while no index has been
 * set, so callers must set it before reading it.
 */
package app.cysadex.training.list;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.data.repo.communication.HrCommunicationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class IndexViewModel extends ViewModel {
    public final HrCommunicationRepository repository;

    public final MutableLiveData<Integer> index;

    public IndexViewModel(HrCommunicationRepository cysaDexRepo) {
        super();

        if (cysaDexRepo == null) {
            Intrinsics.checkParameterIsNotNull(cysaDexRepo, "cysaDexRepo");
            throw null;
        }

        this.repository = cysaDexRepo;
        this.index = new MutableLiveData();
        // The mapped LiveData is created but not kept
        Transformations.map(index, IndexToStringMapper.INSTANCE);
    }

    /** The same LiveData as index, under the name the pages use. */
    public final MutableLiveData<Integer> getSectionIndex() {
        return index;
    }

    public final int getIndex() {
        if (index.getValue() != null) {
            return index.getValue();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final static class IndexToStringMapper implements Function<Integer, String> {
        public static final IndexToStringMapper INSTANCE = new IndexToStringMapper();

        private IndexToStringMapper() {}

        @Override
        public final String apply(Integer input) {
            // String.valueOf on a null Integer gives the text "null", so an unset index maps to
            // that string instead of failing.
            return String.valueOf(input);
        }
    }
}
