package app.realm;

import com.rental.core.service.RealmService;

import javax.inject.Inject;

/**
 * The local database. Nothing is stored in it in this version of the app.
 */
public class RealmManager implements RealmService {

    @Inject
    public RealmManager() {
    }
}
