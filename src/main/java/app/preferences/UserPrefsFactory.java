package app.preferences;

import dagger.internal.Factory;

public final class UserPrefsFactory implements Factory<UserPrefs> {

    /**
     * Returns the shared factory instance.
     *
     * @see SingletonHolder
     */
    public static UserPrefsFactory getInstance() {
        return UserPrefsFactory.SingletonHolder.getInstance();
    }

    public static UserPrefs createPrefs() {
        return new UserPrefs();
    }

    @Override
    public UserPrefs get() {
        return createPrefs();
    }

    /**
     * Holds the single {@link UserPrefsFactory} instance, created when first requested.
     */
    public static final class SingletonHolder {
        private static final UserPrefsFactory INSTANCE = new UserPrefsFactory();

        private SingletonHolder() {}

        public static UserPrefsFactory getInstance() {
            return INSTANCE;
        }
    }
}
