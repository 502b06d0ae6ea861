package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ee.i_2.h(view, "view");
        ee.i_2.h(url, "url");
        // Every link is loaded in this same WebView; returning true stops the default handling of
        // the URL.
        view.loadUrl(url);
        return true;
    }
}
