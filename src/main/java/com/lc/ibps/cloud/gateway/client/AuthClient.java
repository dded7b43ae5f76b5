package com.lc.ibps.cloud.gateway.client;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 认证服务
 */
@FeignClient(name = "auth", url = "${auth.url}")
public interface AuthClient {

	// token 是否合法
	@GetMapping("/token/check")
	boolean check(@RequestParam("access_token") String accessToken);
}
