package com.sl.myapp.net.response;

/**
 * Answer of passport/identify_code; only the envelope's code and message are read.
 */
public class VerifyCodeResponse {
}
