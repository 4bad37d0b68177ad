// Stand-in for the Facebook SDK's link content: it holds what a share would post.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {

    public String contentTitle;
    public String contentDescription;
    public Uri contentUrl;
    public Uri imageUrl;

    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentTitle(String contentTitle) {
            content.contentTitle = contentTitle;
            return this;
        }

        public Builder setContentDescription(String contentDescription) {
            content.contentDescription = contentDescription;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            content.contentUrl = contentUrl;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            content.imageUrl = imageUrl;
            return this;
        }

        /**
         * Unlike the SDK, whose build() makes a new object, this returns the one instance that
         * later setter calls still change.
         */
        public ShareLinkContent build() {
            return content;
        }
    }
}
