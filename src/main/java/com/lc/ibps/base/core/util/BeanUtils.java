/*
 * Null-or-empty-string test; whitespace strings and other empty objects do not count as empty.
 */
package com.lc.ibps.base.core.util;

public class BeanUtils {

	// null 或空字符串
	public static boolean isEmpty(Object o) {
		return o == null || "".equals(o);
	}
}
