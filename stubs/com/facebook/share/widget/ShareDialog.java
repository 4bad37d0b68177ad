// Stand-in for the Facebook SDK's share dialog. Facebook can't be reached here: link content can
// always be shown, and show() logs what would be posted under the tag "ShareDialog". Nothing opens
// a connection.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void show(ShareLinkContent content) {
        Log.i("ShareDialog", content.contentTitle + "\n" + content.contentDescription + "\n"
                + content.contentUrl + "\n" + content.imageUrl);
    }
}
