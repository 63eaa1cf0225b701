/*
 * Holds a status code, a temporary access key pair, a security token and an expiration, with no
 * accessors.
 */
package com.sl.myapp.database.entity;

/**
 * 阿里云 OSS 临时凭证（STS），字段名与服务端 JSON 一致
 */
public class AliOssToken {
    private int StatusCode;

    private String AccessKeyId;

    private String AccessKeySecret;

    private String SecurityToken;

    private String Expiration;
}
