/*
 * Dismisses its share popup when a post completes, whatever the platform or status code; the start
 * callback does nothing.
 */
package com.vellazo.assess.view;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SharePostListener implements SocializeListeners.SnsPostListener {
    final SharePopupWindow owner;

    SharePostListener(SharePopupWindow sharePopupWindow) {
        this.owner = sharePopupWindow;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
        owner.dismiss();
    }
}
