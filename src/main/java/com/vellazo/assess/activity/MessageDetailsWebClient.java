/*
 * Keeps link navigation inside the message details WebView: each clicked URL loads in the same
 * view, and returning true stops the system from handling it elsewhere.
 */
package com.vellazo.assess.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MessageDetailsWebClient extends WebViewClient {

    final MessageDetailsActivity activity;

    MessageDetailsWebClient(MessageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
