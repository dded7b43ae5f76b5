/*
 * Supplies the routes to leave out of the Swagger documentation, taken from the
 * swagger.ignore-routes property when it is present and from a built-in default otherwise.
 */
package com.lc.ibps.cloud.config;

import com.lc.ibps.cloud.swagger.SwaggerConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class DocumentSwaggerConfig extends SwaggerConfig {

	@Autowired
	private Environment env;

	public static final String ignoreRoutesKey = "swagger.ignore-routes";

	/**
	 * 忽略的路由
	 */
	private List<String> ignoreRoutes = new ArrayList<>();

	public DocumentSwaggerConfig() {
		ignoreRoutes.add("legacy");
	}

	public List<String> getIgnoreRoutes() {
		// env is injected after construction, so this works only once the bean is wired; the
		// default list holds just "legacy".
		if (env.containsProperty(ignoreRoutesKey)) {
			return env.getProperty(ignoreRoutesKey, List.class, ignoreRoutes);
		}
		return ignoreRoutes;
	}

}
