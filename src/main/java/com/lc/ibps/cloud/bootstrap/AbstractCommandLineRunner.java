/*
 * Runs once after Spring Boot starts: subclass init runs first, then ext; an exception thrown by
 * init propagates and ext is skipped.
 */
package com.lc.ibps.cloud.bootstrap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.CommandLineRunner;

/**
 * 启动后先执行 init，再执行 ext
 */
public abstract class AbstractCommandLineRunner implements CommandLineRunner {

	protected Logger logger = LoggerFactory.getLogger(getClass());

	protected abstract void init();

	protected abstract void ext();

	@Override
	public void run(String... args) throws Exception {
		init();
		ext();
	}
}
