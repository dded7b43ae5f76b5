/*
 * Converts dotted IPv4 addresses to 32-bit ints and compares two addresses under a mask.
 */
package com.lc.ibps.cloud.util;

public class IpV4Util {

	// 点分 IPv4 地址或掩码转为 int
	public static int getIpV4Value(String ip) {
		int value = 0;
		for (String part : ip.split("\\.")) {
			value = value << 8 | Integer.parseInt(part);
		}
		return value;
	}

	// 两个地址在掩码下是否同一网段
	public static boolean checkSameSegment(String ip, int mask, String other) {
		return (getIpV4Value(ip) & mask) == (getIpV4Value(other) & mask);
	}
}
