/*
 * Carries upload settings: bucket name, endpoint, target directory and token URL, all exposed
 * through getters only.
 */
package com.sl.myapp.database.entity;

/**
 * 上传位置：bucket、endpoint、目录，以及 OSS SDK 取临时凭证的地址
 */
public class AliOssTokenInfo {
    private String bucketName;

    private String endpoint;

    private String fileDir;

    private String getTokenUrl;

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getGetTokenUrl() {
        return getTokenUrl;
    }

}
