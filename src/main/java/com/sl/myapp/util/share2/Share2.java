/*
 * Builder collects the activity, content type, file URI, chooser title and chooser flag. Share2
 * keeps the builder itself and reads its fields only when shareBySystem runs, so setters called on
 * that builder after build still change the share.
 */
package com.sl.myapp.util.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares a file through the system: the share intent of its content type, or the system's chooser
 * when forced.
 */
public class Share2 {

    private final Builder builder;

    private Share2(Builder builder) {
        this.builder = builder;
    }

    public void shareBySystem() {
        // The read-URI grant lets the receiving app open the content URI passed as the stream
        // extra.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(builder.contentType)
                .putExtra(Intent.EXTRA_STREAM, builder.shareFileUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The title is used only when the chooser is forced; otherwise the system resolves the
        // send intent directly.
        builder.activity.startActivity(builder.forcedUseSystemChooser ? Intent.createChooser(intent, builder.title) : intent);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Shares default to the FILE content type until setContentType is called.
         */
        private String contentType = ShareContentType.FILE;
        private Uri shareFileUri;
        private String title;
        private boolean forcedUseSystemChooser;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(@ShareContentType String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder forcedUseSystemChooser(boolean forcedUseSystemChooser) {
            this.forcedUseSystemChooser = forcedUseSystemChooser;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
