package com.lc.ibps.cloud.config;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.cloud.util.IpV4Util;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class IpConfig {

	@Autowired
	private Environment env;

	private static final String ALL_IP = "0.0.0.0,0.0.0.0";

	private Logger logger = LoggerFactory.getLogger(getClass());

	public static final String blackKey = "ip.black";

	private final List<String> black = new ArrayList<String>();

	public static final String whiteKey = "ip.white";
	private final List<String> white = new ArrayList<String>();

	public List<String> getBlack() {
		return Binder.get(env).bind(blackKey, Bindable.listOf(String.class)).orElse(black);
	}

	public List<String> getWhite() {
		return Binder.get(env).bind(whiteKey, Bindable.listOf(String.class)).orElse(white);
	}

	/**
	 * 判断是否是有效的白名单
	 * 
	 * @param ip
	 * @return true 是白名单ip false 不是白名单ip
	 */
	public boolean isWhite(String ip) {
		if (BeanUtils.isEmpty(ip)) {
			return true;
		}

		if (getWhite().contains(ALL_IP)) {
			return true;
		}

		String[] sourceArray = null;
		for (String source : getWhite()) {
			sourceArray = source.split(",");
			if (sourceArray.length != 2) {
				logger.warn("Illegal ip data [{}], right format is [{}].", source, ALL_IP);
				continue;
			}
			// The first part is passed as it is and the second as its numeric IPv4 value; the
			// first entry that matches returns true.
			if (IpV4Util.checkSameSegment(sourceArray[0], IpV4Util.getIpV4Value(sourceArray[1]), ip)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 是否是有效的黑名单
	 * 
	 * @param ip
	 * @return true 黑名单ip false 不是黑名单ip
	 */
	public boolean isBlack(String ip) {

		// As in isWhite, an empty ip returns true, so a missing ip is treated as blacklisted.
		if (BeanUtils.isEmpty(ip)) {
			return true;
		}

		if (getBlack().contains(ALL_IP)) {
			return true;
		}

		String[] sourceArray = null;
		for (String source : getBlack()) {
			sourceArray = source.split(",");
			if (sourceArray.length != 2) {
				logger.warn("Illegal ip data [{}], right format is [{}].", source, ALL_IP);
				continue;
			}
			if (IpV4Util.checkSameSegment(sourceArray[0], IpV4Util.getIpV4Value(sourceArray[1]), ip)) {
				return true;
			}
		}

		return false;
	}

}
