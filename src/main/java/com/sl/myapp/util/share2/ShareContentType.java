/*
 * MIME type strings for shared content, with a wildcard for unknown files; the annotation itself
 * is kept only in source.
 */
package com.sl.myapp.util.share2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    String TEXT = "text/plain";

    String IMAGE = "image/*";

    String AUDIO = "audio/*";

    String VIDEO = "video/*";

    String FILE ="*/*"; //未知文件类型
}
