/*
 * Runs each submitted task on a newly created thread, with no pooling or queueing.
 */
package com.garvafen.app.view.activity;

import java.util.concurrent.Executor;

class ThreadExecutor implements Executor {

	@Override
	public void execute(Runnable r) {
		new Thread(r).start();
	}
}
