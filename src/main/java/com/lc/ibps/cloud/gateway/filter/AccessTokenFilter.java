/*
 * Pre-route Zuul filter at order 2 that answers 401 and stops routing when the access_token query
 * or form parameter is absent, empty, or refused by the auth service; an empty token never reaches
 * the auth call.
 */
package com.lc.ibps.cloud.gateway.filter;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.cloud.gateway.client.AuthClient;

import javax.servlet.http.HttpServletResponse;

import com.netflix.zuul.ZuulFilter;
import com.netflix.zuul.context.RequestContext;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * access_token 缺失或不合法返回 401
 */
public class AccessTokenFilter extends ZuulFilter {

	@Autowired
	private AuthClient authClient;

	@Override
	public String filterType() {
		return "pre";
	}

	@Override
	public int filterOrder() {
		return 2;
	}

	// 仍要路由的请求才校验，路由的 API 文档不校验
	@Override
	public boolean shouldFilter() {
		RequestContext ctx = RequestContext.getCurrentContext();
		// sendZuulResponse is already false if an earlier filter, such as the IP filter at order
		// 1, refused the request, so no auth call is made for it.
		return ctx.sendZuulResponse() && !ctx.getRequest().getRequestURI().endsWith("/v2/api-docs");
	}

	@Override
	public Object run() {
		RequestContext ctx = RequestContext.getCurrentContext();
		String token = ctx.getRequest().getParameter("access_token");
		if (BeanUtils.isEmpty(token) || !authClient.check(token)) {
			ctx.setSendZuulResponse(false);
			ctx.setResponseStatusCode(HttpServletResponse.SC_UNAUTHORIZED);
			ctx.setResponseBody("Invalid access_token");
		}
		return null;
	}
}
