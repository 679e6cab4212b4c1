package com.ralvovio.demo.ui;

import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.ralvovio.CredentialStore;
import com.ralvovio.SignStatus;
import com.ralvovio.Strings;
import com.ralvovio.presentation.bean.UserEditor;
import com.ralvovio.presentation.store.HttpRetrofitNetImpl;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The base of the main screen: it sets up its views and answers sign-in requests from every
 * screen by signing in with the saved credentials.
 */
public abstract class MainBaseActivity extends ParentActivity {
    private Subscription signIn;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setupViews(savedInstanceState);
    }

    public void setupViews(Bundle state) {
    }

    protected abstract ParentFragment getCurrentFragment();

    /**
     * Signs in with the saved credentials, loads the user and posts "sign_in_status_changed". With
     * none saved it only says so: the app has no sign-in screen.
     */
    public void onSignRequest(String tag) {
        CredentialStore saved = CredentialStore.getInstance();
        if (saved.getEmail() == null) {
            showMessageRes(Strings.sign_in_first);
            return;
        }
        if (signIn != null && !signIn.isUnsubscribed()) {
            return;
        }
        UserEditor editor = new UserEditor();
        editor.email = saved.getEmail();
        editor.password = saved.getPassword();
        editor.code = saved.getCode();
        editor.auto = true;
        showLoading();
        signIn = HttpRetrofitNetImpl.INSTANCE.login(editor)
                .flatMap(response -> HttpRetrofitNetImpl.INSTANCE.info())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> runOnUiThread(() -> RxBus.get().post("sign_in_status_changed", SignStatus.User)),
                        error -> runOnUiThread(() -> {
                            hideLoading();
                            showMessage(error.getMessage());
                        }));
    }

    public void onSignStatusChanged(SignStatus state) {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        if (signIn != null) {
            signIn.unsubscribe();
        }
        super.onDestroy();
    }
}
