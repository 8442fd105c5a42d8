package cn.com.dalrerio.util;

import java.util.Map;

/**
 * @Description: 集合工具类
 */
public class ListUtil {

	/**
	 * @Description: map 为 null 或没有数据时返回 true
	 * @param map
	 * @return
	 */
	public static boolean isEmpty(Map<?, ?> map) {
		// Null counts as empty, so callers need no separate null check.
		return map == null || map.isEmpty();
	}
}
