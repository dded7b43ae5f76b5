/*
 * Registers the gateway, IP and access-token filters as Spring beans, each built by a no-argument
 * constructor.
 */
package com.lc.ibps.cloud.config;

import com.lc.ibps.cloud.gateway.filter.AccessTokenFilter;
import com.lc.ibps.cloud.gateway.filter.GatewayFilter;
import com.lc.ibps.cloud.gateway.filter.IpFilter;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 过滤器
 */
@Configuration
public class FilterInitialConfigure {

	/**
	 * The container creates each filter once as a singleton; nothing here sets the order the
	 * filters run in.
	 */
	@Bean
	public GatewayFilter gatewayFilter() {
		return new GatewayFilter();
	}

	// ip 过滤
	@Bean
	public IpFilter ipFilter() {
		return new IpFilter();
	}
	
	// 对token的合法性进行验证，不合法不让进行访问
	@Bean
	public AccessTokenFilter accessTokenFilter() {
		return new AccessTokenFilter();
	}
}
