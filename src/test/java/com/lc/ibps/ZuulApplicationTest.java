package com.lc.ibps;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.BDDMockito.given;

import com.lc.ibps.cloud.gateway.client.AuthClient;

import java.net.URI;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.RequestEntity;

// demo 路由经 ribbon 回到网关自身；X-Forwarded-For 给出调用方地址
@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = { "zuul.routes.demo.path=/demo/**", "demo.ribbon.listOfServers=localhost:${local.server.port}", "zuul.routes.legacy.path=/legacy/**", "ip.black[0]=0.0.0.0,0.0.0.0", "ip.white[0]=127.0.0.1,255.255.255.255", "server.forward-headers-strategy=native" })
class ZuulApplicationTest {

	@Autowired
	private TestRestTemplate rest;

	@MockBean
	private AuthClient authClient;

	@Test
	void startsAndLogsIgnoredServices(CapturedOutput output) {
		assertThat(output).contains("ignore services ==> [].");
	}

	@Test
	void routesAndLogsOnlyRequestsWithValidToken(CapturedOutput output) {
		given(authClient.check("good")).willReturn(true);
		// Missing and bad tokens get 401 because an unstubbed mock returns false; only good is
		// routed back to the gateway's own /swagger-resources.
		assertThat(rest.getForEntity("/demo/swagger-resources", String.class).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
		assertThat(rest.getForEntity("/demo/swagger-resources?access_token=bad", String.class).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
		assertThat(rest.getForEntity("/demo/swagger-resources?access_token=good", String.class).getStatusCode()).isEqualTo(HttpStatus.OK);
		// Requests for api-docs skip the token check, so no token is needed.
		assertThat(rest.getForEntity("/demo/v2/api-docs", String.class).getStatusCode()).isEqualTo(HttpStatus.OK);
		assertThat(output).contains("GET /demo/swagger-resources 127.0.0.1");
	}

	@Test
	void refusesBlackListedCaller() {
		RequestEntity<Void> request = RequestEntity.get(URI.create("/demo/swagger-resources")).header("X-Forwarded-For", "10.0.0.9").build();
		assertThat(rest.exchange(request, String.class).getStatusCode()).isEqualTo(HttpStatus.FORBIDDEN);
	}

	@Test
	void listsApiDocsOfRoutesButIgnored() {
		assertThat(rest.getForObject("/swagger-resources", String.class)).contains("/demo/v2/api-docs").doesNotContain("legacy");
	}
}
