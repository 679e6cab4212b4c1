/*
 * Shared base of the screens: a lazily built modal progress dialog, toast messages, keyboard
 * hiding, and a queue of actions waiting for a signed-in user. onCreate keeps the saved state for
 * initialize to hand to initView and registers a watcher on the RxBus. requireUser either runs an
 * action at once or queues it and posts "sign_in_request"; the watcher runs the queue when
 * "sign_in_status_changed" arrives with a user. onDestroy unregisters the watcher and closes the
 * dialog.
 */
package com.ralvovio.demo.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ralvovio.AccountStore;
import com.ralvovio.SignStatus;
import com.ralvovio.presentation.bean.User;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The base of the app's screens: building the views once created, loading and messages, and
 * actions that need a signed-in user.
 */
public class ParentActivity extends AppCompatActivity {
    /**
     * Filled only by requireUser and emptied only by the watcher, on the main thread, once a
     * signed-in user is present.
     */
    private final List<Action1<User>> waitingForUser = new ArrayList<>();
    private final Object signInWatcher = new Object() {
        @Subscribe(tags = {@Tag("sign_in_status_changed")}, thread = EventThread.MAIN_THREAD)
        public void onSignStatusChanged(SignStatus status) {
            User user = AccountStore.Companion.getInstance().getUser();
            // Any other status, or a User status while the store still has no user, leaves the
            // queued actions waiting.
            if (status == SignStatus.User && user != null) {
                // Copying and clearing before running means an action that queues more work does
                // not change the list being looped over.
                List<Action1<User>> actions = new ArrayList<>(waitingForUser);
                waitingForUser.clear();
                for (Action1<User> action : actions) {
                    action.call(user);
                }
            }
        }
    };
    private Bundle savedState;
    private Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        RxBus.get().register(signInWatcher);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(signInWatcher);
        // Closes a dialog that may still be showing, so it goes away with the activity.
        hideLoading();
        super.onDestroy();
    }

    /** Builds the views; subclasses call it once their content view is set. */
    public void initialize() {
        initView(savedState);
    }

    public void initView(Bundle savedInstanceState) {
    }

    public Context getContext() {
        return this;
    }

    /**
     * Runs the action with the signed-in user. With none, it asks for a sign-in on the bus
     * ("sign_in_request") and runs once a user has signed in.
     */
    public void requireUser(Action1<User> action) {
        User user = AccountStore.Companion.getInstance().getUser();
        if (user != null) {
            action.call(user);
        } else {
            waitingForUser.add(action);
            RxBus.get().post("sign_in_request", getClass().getName());
        }
    }

    public void showLoading() {
        // Built on first use and then reused; it cannot be cancelled by the user, so only
        // hideLoading closes it.
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showMessageRes(int message) {
        showMessage(getString(message));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
