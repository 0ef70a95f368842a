package app.profile.details;

import com.velrivex.samaya.data.model.UserDetails;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * view model
 */
public final class UserDetailsViewModel extends ViewModel {

    /**
     * userDetails
     */
    public MutableLiveData<UserDetails> userDetails;
}
