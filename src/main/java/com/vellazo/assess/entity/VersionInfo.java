/*
 * Holds a release's version code, version, description and address as plain strings.
 */
package com.vellazo.assess.entity;

public class VersionInfo {
    /**
     * 版本
     */
    public String versionCode;
    /**
     * 描述
     */
    public String description;
    /**
     * 地址
     */
    public String url;
    
    public String version;
}
