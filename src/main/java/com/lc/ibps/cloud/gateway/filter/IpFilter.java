/*
 * Pre-route filter at order 1 that answers 403, with the caller's address in the body, when that
 * address matches the configured black list but not the white list, so a white-list match
 * overrides the black list. Turning off the response here also makes the later token filter skip
 * the request.
 */
package com.lc.ibps.cloud.gateway.filter;

import com.lc.ibps.cloud.config.IpConfig;

import javax.servlet.http.HttpServletResponse;

import com.netflix.zuul.ZuulFilter;
import com.netflix.zuul.context.RequestContext;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 黑名单且不在白名单的 ip 返回 403
 */
public class IpFilter extends ZuulFilter {

	@Autowired
	private IpConfig ipConfig;

	@Override
	public String filterType() {
		return "pre";
	}

	@Override
	public int filterOrder() {
		return 1;
	}

	@Override
	public boolean shouldFilter() {
		return true;
	}

	@Override
	public Object run() {
		RequestContext ctx = RequestContext.getCurrentContext();
		String ip = ctx.getRequest().getRemoteAddr();
		if (ipConfig.isBlack(ip) && !ipConfig.isWhite(ip)) {
			ctx.setSendZuulResponse(false);
			ctx.setResponseStatusCode(HttpServletResponse.SC_FORBIDDEN);
			ctx.setResponseBody("Forbidden ip: " + ip);
		}
		return null;
	}
}
