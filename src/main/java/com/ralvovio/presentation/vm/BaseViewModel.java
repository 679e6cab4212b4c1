package com.ralvovio.presentation.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ralvovio.presentation.store.HttpRetrofitNetImpl;
import com.ralvovio.presentation.store.IDataStore;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A view model that runs data-store calls off the main thread and delivers each value as a
 * Resource.Success, or the error as a Resource.Failure, to the observers of its screen.
 */
public abstract class BaseViewModel extends ViewModel {
    protected final IDataStore store = HttpRetrofitNetImpl.INSTANCE;
    private final MutableLiveData<Resource> data = new MutableLiveData<>();
    private final CompositeSubscription calls = new CompositeSubscription();

    public void observerData(LifecycleOwner owner, Observer observer) {
        data.observe(owner, observer);
    }

    protected void load(Observable<?> call) {
        calls.add(call.subscribeOn(Schedulers.io()).subscribe(
                value -> data.postValue(new Resource.Success(value)),
                error -> data.postValue(new Resource.Failure(error))));
    }

    /** Drops the calls still running; the view model can load again afterwards. */
    public void destroy() {
        calls.clear();
    }

    @Override
    protected void onCleared() {
        destroy();
    }
}
