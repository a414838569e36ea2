/*
 * Static wrappers over android.util.Log at five levels; each logs only while the compile-time flag
 * ENABLED is true, so setting it false turns every method into a no-op.
 */
package com.dorribex.util;

import android.util.Log;

/**
 *	普通形式的日志打印工具
 */
public class Logger {

	private static final boolean ENABLED = true;

	public static void info(String tag, String msg) {
		if(ENABLED) {
			Log.i(tag, msg);
		}
	}
	public static void verbose(String tag, String msg) {
		if(ENABLED) {
			Log.v(tag, msg);
		}
	}
	public static void debug(String tag, String msg) {
		if(ENABLED) {
			Log.d(tag, msg);
		}
	}
	public static void warn(String tag, String msg) {
		if(ENABLED) {
			Log.w(tag, msg);
		}
	}
	public static void error(String tag, String msg) {
		if(ENABLED) {
			Log.e(tag, msg);
		}
	}
}
