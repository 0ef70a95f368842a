package app.profile.details;

import com.velrivex.samaya.data.model.UserDetails;

import l.r.a0;
import l.r.i0;

/**
 * view model
 */
public final class UserDetailsViewModel extends i0 {

    /**
     * userDetails
     */
    public a0<UserDetails> userDetails;
}
