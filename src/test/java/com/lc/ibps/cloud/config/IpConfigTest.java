/*
 * Starts IpConfig in a minimal Spring context with blacklist and whitelist properties, then checks
 * that addresses are matched against each entry under its mask.
 */
package com.lc.ibps.cloud.config;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class IpConfigTest {

	@Test
	void matchesWholeEntriesUnderTheirMask() {
		new ApplicationContextRunner().withUserConfiguration(IpConfig.class).withPropertyValues("ip.black[0]=bad", "ip.black[1]=10.1.0.0,255.255.0.0", "ip.white[0]=0.0.0.0,0.0.0.0").run(context -> {
			IpConfig ipConfig = context.getBean(IpConfig.class);
			assertThat(ipConfig.isBlack("10.1.2.3")).isTrue();
			assertThat(ipConfig.isBlack("10.2.2.3")).isFalse();
			assertThat(ipConfig.isBlack("")).isTrue();
			assertThat(ipConfig.isWhite("10.2.2.3")).isTrue();
		});
	}
}
