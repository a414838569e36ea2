/*
 * Static helpers that convert between JSON text and Java objects with Gson. Each call builds its
 * own Gson instance, so the methods share no state and can be called in any order. The three
 * parsing helpers differ in which exceptions they catch and whether they log them. Both toJson
 * wrappers without a catch let Gson exceptions reach the caller.
 */
package com.dorribex.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * json字符串数组转成List<T> 数组
	 * 
	 * @param obj
	 * @param type
	 * @return List<T> list
	 */
	public static <T> List<T> parseToList(String obj, Type type) {
		Gson gson = new Gson();
		List list = null;
		try {
			// Any exception, including malformed JSON, prints a stack trace and leaves null as the
			// result.
			list = gson.fromJson(obj, type);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * json字符串转成T类
	 * 
	 * @param obj
	 * @param t
	 * @return T class
	 */
	public static <T> T parseToT(String obj, Class<T> t) {
		T entity = null;
		Gson gson = new Gson();
		try {
			// Only JsonSyntaxException is caught and turned into null; any other runtime exception
			// from Gson reaches the caller.
			entity = gson.fromJson(obj, t);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		return entity;
	}

	/**
	 * 通过JsonArray 生成Java对象
	 * 
	 * @param jsonArr
	 * @param type
	 */
	public static <T> List<T> jsonArrayToJava(String jsonArr, Type type) {
		Gson gson = new GsonBuilder().create();
		List reports = null;
		try {
			// Failures are swallowed without logging, so a null result gives no sign of why
			// parsing failed.
			reports = gson.fromJson(jsonArr, type);
		} catch (Exception e) {
		}
		return reports;
	}

	/**
	 * 将需要解析的类转成Json字符串
	 * 
	 * @param reports
	 * @param type
	 */
	public static String javaToJson(Object reports, Type type) {
		Gson gson = new GsonBuilder().create();
		String json = null;
		try {
			// Failures give null silently; the declared type, not the runtime class, guides
			// serialization.
			json = gson.toJson(reports, type);
		} catch (Exception e) {
		}
		return json;
	}

	/**
	 * json序列转化
	 * 
	 * @param e
	 */
	public static String getJsonStringByEntity(Object e) {
		Gson gson = new Gson();
		return gson.toJson(e);
	}

	/**
	 * json序列转化
	 * 
	 * @param list
	 */
	public static <E> String getJsonStringByList(List<E> list) {
		StringBuilder json = new StringBuilder();
		json.append("[");
		Gson gson = new Gson();
		// Each element is serialized on its own and joined with commas, so a two-item list becomes
		// "[{...},{...}]" and an empty list gives "[]"; a null list throws NullPointerException at
		// size().
		for (int i = 0; i < list.size(); i++) {
			if (i != list.size() - 1) {
				json.append(gson.toJson(list.get(i)) + ",");
			} else {
				json.append(gson.toJson(list.get(i)));
			}
		}
		json.append("]");
		return json.toString();
	}

}
