package com.ralvovio.presentation.vm.user;

import com.ralvovio.presentation.vm.BaseViewModel;

/**
 * Loads the signed-in user's balance into the account store, and with withProfile their profile
 * first.
 */
public final class UserInfoViewModel extends BaseViewModel {
    public void info(boolean withProfile) {
        load(withProfile ? store.info().flatMap(response -> store.balance()) : store.balance());
    }
}
