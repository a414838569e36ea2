/*
 * Read-only holder for a version-check reply with no setters, so its values come only from
 * deserialization; version and path are plain strings the class does not check.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * checkVerApi的返回。isneedupd为1时需要升级,is_force为1时强制升级;info各行以"|"分隔;path为APK地址
 */
public class Version implements Serializable {

    /**
     * Fixing serialVersionUID keeps saved copies readable by Java serialization after compatible
     * field changes; a changed value makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private int isneedupd;
    private String version;
    private String info;
    private int is_force;
    private String path;

    public int getIsneedupd() {
        return isneedupd;
    }

    public String getVersion() {
        return version;
    }

    public String getInfo() {
        return info;
    }

    public int getIs_force() {
        return is_force;
    }

    public String getPath() {
        return path;
    }
}
