package cn.com.dalrerio.sdk.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 系统日志
 */
public class SysLogger {

	/**
	 * @Description: 获取类的日志对象
	 * @param clazz
	 * @return
	 */
	public static Logger getLogger(Class<?> clazz) {
		// The logger is named after clazz, so log settings can target each class.
		return LoggerFactory.getLogger(clazz);
	}
}
