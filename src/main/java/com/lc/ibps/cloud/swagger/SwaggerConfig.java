/*
 * Replaces the default Swagger resource list with one entry per Zuul route, so the gateway's
 * documentation UI gathers each routed service's /v2/api-docs.
 */
package com.lc.ibps.cloud.swagger;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.netflix.zuul.filters.Route;
import org.springframework.cloud.netflix.zuul.filters.RouteLocator;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;

import springfox.documentation.swagger.web.SwaggerResource;
import springfox.documentation.swagger.web.SwaggerResourcesProvider;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * 汇总各路由的 API 文档
 */
@EnableSwagger2
public class SwaggerConfig {

	@Autowired
	private RouteLocator routeLocator;

	// 忽略的路由
	public List<String> getIgnoreRoutes() {
		// Route ids returned here are left out of the list; because the list is empty here, every
		// route is listed.
		return new ArrayList<>();
	}

	@Bean
	@Primary
	public SwaggerResourcesProvider swaggerResourcesProvider() {
		// Routes are read on each call of the provider, not once at startup.
		return () -> {
			List<String> ignoreRoutes = getIgnoreRoutes();
			List<SwaggerResource> resources = new ArrayList<>();
			for (Route route : routeLocator.getRoutes()) {
				if (!ignoreRoutes.contains(route.getId())) {
					SwaggerResource resource = new SwaggerResource();
					resource.setName(route.getId());
					// For route prefix /demo this gives /demo/v2/api-docs, a path the token filter
					// lets through unchecked.
					resource.setLocation(route.getPrefix() + "/v2/api-docs");
					resource.setSwaggerVersion("2.0");
					resources.add(resource);
				}
			}
			return resources;
		};
	}
}
