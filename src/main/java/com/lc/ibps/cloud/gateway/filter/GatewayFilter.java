/*
 * Logs the method, URI and remote address of every request at info level; as the lowest-ordered
 * pre filter (0) it runs before the IP (1) and token (2) checks, so refused requests are logged
 * too.
 */
package com.lc.ibps.cloud.gateway.filter;

import javax.servlet.http.HttpServletRequest;

import com.netflix.zuul.ZuulFilter;
import com.netflix.zuul.context.RequestContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 记录每个请求
 */
public class GatewayFilter extends ZuulFilter {

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Override
	public String filterType() {
		return "pre";
	}

	@Override
	public int filterOrder() {
		return 0;
	}

	@Override
	public boolean shouldFilter() {
		return true;
	}

	@Override
	public Object run() {
		HttpServletRequest request = RequestContext.getCurrentContext().getRequest();
		logger.info("{} {} {}", request.getMethod(), request.getRequestURI(), request.getRemoteAddr());
		return null;
	}
}
