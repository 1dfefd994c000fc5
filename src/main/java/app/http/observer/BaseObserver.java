/*
 * RxJava observer base that funnels every error into a single abstract onError taking an
 * ApiException; subscribe and complete events are ignored.
 */
package app.http.observer;

import android.util.Log;

import app.http.error.ApiErrorMapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("", String.valueOf(e.getMessage()));

        if (e instanceof ApiErrorMapper.ApiException) {
            onError((ApiErrorMapper.ApiException) e);
        } else {
            // Errors not already mapped are wrapped with code 1000, the ErrorCode2.UNKNOWN value.
            onError(new ApiErrorMapper.ApiException(e, 1000));
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(ApiErrorMapper.ApiException e);
}
