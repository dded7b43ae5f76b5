/*
 * Boots the gateway as a Spring Boot application with service discovery, Feign clients, Hystrix
 * and a Zuul proxy, while excluding the JDBC, JPA and transaction auto-configurations so that no
 * data source is needed. main hands startup to IbpsApplication.run, and run calls the parent
 * runner and then logs the Zuul ignored-services setting.
 */
package com.lc.ibps;

import com.lc.ibps.cloud.bootstrap.AbstractCommandLineRunner;
import com.lc.ibps.cloud.bootstrap.IbpsApplication;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.netflix.hystrix.EnableHystrix;
import org.springframework.cloud.netflix.zuul.EnableZuulProxy;
import org.springframework.cloud.netflix.zuul.filters.ZuulProperties;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 网关入口
 */
@EnableDiscoveryClient
@EnableFeignClients
@EnableHystrix
@EnableZuulProxy
@EnableAutoConfiguration(exclude = { DataSourceAutoConfiguration.class, HibernateJpaAutoConfiguration.class, DataSourceTransactionManagerAutoConfiguration.class })
@SpringBootApplication
public class ZuulApplication extends AbstractCommandLineRunner {
	@Autowired
	private ZuulProperties zuulProperties;

	private static final Logger LOGGER = LoggerFactory.getLogger(ZuulApplication.class);

	public static void main(String[] args) throws IOException {
		try {
			// Startup exceptions are caught and logged here rather than rethrown, so a failed
			// start shows up only in the log.
			IbpsApplication.run(ZuulApplication.class, args);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}
	

	// Both startup hooks are empty, so the gateway adds no initialization or extension steps of
	// its own.
	@Override
	protected void init() {
	}
	
	@Override
	protected void ext() {
	}
	
	@Override
	public void run(String... args) throws Exception {
		// The parent run is called before the log line, so this override keeps the inherited
		// startup behaviour.
		super.run(args);
		
		logger.info("ignore services ==> {}.",zuulProperties.getIgnoredServices());
	}
}
