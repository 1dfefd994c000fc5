/*
 * Defers a callback through an Android AsyncTask. Each public run method starts the same task,
 * whose background step does no work and returns null. The callback's loadSuccess is therefore
 * invoked later on the main thread with null as its data.
 */
package com.garvafen.app.homework.loader;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.garvafen.app.homework.callback.LoadCallback;

public class AsyncLoader {

    private void runAsyncTask(LoadCallback callback) {
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Object, Integer, Object> task = new AsyncTask<Object, Integer, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Object data) {
                callback.loadSuccess(data);
            }

        };
        // A new task is built for every call because an AsyncTask instance can execute only once.
        task.execute();
    }

    public void runFirstTask(LoadCallback callback) {
        runAsyncTask(callback);
    }

    public void runSecondTask(LoadCallback callback) {
        runAsyncTask(callback);
    }

    public void runThirdTask(LoadCallback callback){
        runAsyncTask(callback);
    }

    public void runFourthTask(LoadCallback callback){
        runAsyncTask(callback);
    }

    public void runFifthTask(LoadCallback callback){
        runAsyncTask(callback);
    }

    public void runSixthTask(LoadCallback callback){
        runAsyncTask(callback);
    }
}
