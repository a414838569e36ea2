/*
 * Creates folders on demand; makeDir returns false when the path is a plain file or mkdirs fails.
 */
package com.dorribex.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 目录不存在时创建(含上级目录)
     */
    public static boolean makeDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
