package app.http;

import app.http.error.AppDataErrorHandler;
import app.http.error.ErrorResumeFunction;
import app.http.interceptor.HeaderInterceptor;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the Retrofit requests: one Retrofit per base URL whose OkHttp client adds the headers of
 * HeaderBuilder to every request; ApiSubscribe runs a call on the IO scheduler, passes the reply
 * through AppDataErrorHandler and delivers it to the observer on the main thread.
 */
public class BaseRequest {
    /** Header source of the clients made after it is set (CommonBaseActivity sets a HeaderBuilder). */
    private static HeaderProvider networkRequestInfo = new HeaderBuilder();

    protected Retrofit retrofit;

    public static void setNetworkRequestInfo(HeaderProvider headers) {
        networkRequestInfo = headers;
    }

    public BaseRequest(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(networkRequestInfo))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    @SuppressWarnings("unchecked")
    public <T> void ApiSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .map(new AppDataErrorHandler())
                .onErrorResumeNext(new ErrorResumeFunction<T>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
