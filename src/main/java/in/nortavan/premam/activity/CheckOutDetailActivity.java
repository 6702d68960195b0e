/*
 * Shows a web page titled by the DATA extra, loading the URL given in the SUB_DATA extra.
 */
package in.nortavan.premam.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.nortavan.premam.R;

public class CheckOutDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out_detail);
        setToolBar(getIntent().getStringExtra("DATA"), false);
        WebView webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("SUB_DATA"));
    }
}
