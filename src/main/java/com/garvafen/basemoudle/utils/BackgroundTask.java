package com.garvafen.basemoudle.utils;

import android.os.AsyncTask;

/**
 * Work run off the main thread with onPreExecute / onPostExecute on the main thread
 * (same contract as AsyncTask: override doInBackground, start with execute()).
 */
public abstract class BackgroundTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
