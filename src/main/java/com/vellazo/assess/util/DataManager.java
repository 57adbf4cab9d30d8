/*
 * Lazily creates one shared single-thread executor, so the tasks given to execute run one at a
 * time, in the order given, on a thread named DataManager. That thread is a daemon, so it does not
 * keep the process alive.
 */
package com.vellazo.assess.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台任务执行器：所有任务在同一个后台线程上依次执行
 */
public class DataManager {

	private static DataManager instance;

	private final ExecutorService executor;

	private DataManager() {
		executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "DataManager");
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	public static synchronized DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	/** 在后台线程上执行任务 */
	public void execute(Runnable task) {
		// A task that throws ends its worker thread; the executor starts a new one for the next
		// task.
		executor.execute(task);
	}
}
