package com.dorribex.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 加载本地图片
 */
public class LoadLocalImageUtil {

	private static LoadLocalImageUtil instance;

	private LoadLocalImageUtil() {
	}

	public static synchronized LoadLocalImageUtil getInstance() {
		if (instance == null) {
			instance = new LoadLocalImageUtil();
		}
		return instance;
	}

	/**
	 * 加载SDCard中的图片
	 *
	 * @param context 上下文
	 * @param uri     图片路径
	 * @param iv      ImageView
	 */
	public void loadFile(Context context, String uri, ImageView iv) {
		//加载SDCard里面的图片时，uri地址必须要用file://标识
		String path = "file://" + uri;
		// The prefix is added before the input, so uri must be a bare path without a scheme.
		ImageLodingUtil.fromContext(context).loadImageWithPlaceholder(path,iv);
	}

	/**
	 * 加载assets中的图片
	 *
	 * @param context 上下文
	 * @param uri     图片路径
	 * @param iv      ImageView
	 */
	public void loadAsset(Context context, String uri, ImageView iv) {
		//加载assets里面的图片时，uri地址必须要用assets://标识
		String path = "assets://" + uri;
		ImageLodingUtil.fromContext(context).loadImageWithPlaceholder(path,iv);
	}

	/**
	 * 加载drawable中的图片
	 *
	 * @param context 上下文
	 * @param uri     图片资源id
	 * @param iv      ImageView
	 */
	public void loadDrawable(Context context, int uri, ImageView iv) {
		//加载drawable里面的图片时，uri地址必须要用drawable://标识
		String path = "drawable://" + uri;
		ImageLodingUtil.fromContext(context).loadImageWithPlaceholder(path,iv);
	}

	/**
	 * 加载相册中的图片
	 *
	 * @param context 上下文
	 * @param uri     图片路径
	 * @param iv      ImageView
	 */
	public void loadContent(Context context, String uri, ImageView iv) {
		//加载相册里面的图片时，uri地址必须要用content://标识
		String path = "content://" + uri;
		ImageLodingUtil.fromContext(context).loadImageWithPlaceholder(path,iv);
	}

}
