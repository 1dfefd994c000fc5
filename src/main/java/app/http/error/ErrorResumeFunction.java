/*
 * Shaped for RxJava's onErrorResumeNext: re-emits any upstream error as the ApiException that
 * ApiErrorMapper builds.
 */
package app.http.error;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ErrorResumeFunction<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ApiErrorMapper.toApiException(throwable));
    }

}
