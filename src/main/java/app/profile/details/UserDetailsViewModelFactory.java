/*
 * Provider whose get() builds a new UserDetailsViewModel on every call; INSTANCE holds no state,
 * so one shared object serves all callers.
 */
package app.profile.details;

/**
 * View model factory
 */
public final class UserDetailsViewModelFactory implements javax.inject.Provider {

    public static final UserDetailsViewModelFactory INSTANCE = new UserDetailsViewModelFactory();

    @Override
    public Object get() {

        /**
         * create an instance
         */
        return new UserDetailsViewModel();

    }
}
