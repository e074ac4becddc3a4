/*
 * Shows the page from the "url" extra, first appending the optional "value" extra as a query
 * parameter, then loads it in a WebView with JavaScript and DOM storage enabled. Three of the four
 * starters pass a null value, so only startWithTypeAndValue can add the parameter. The right-hand
 * title action appears only when the final URL equals URL_DB_RECHARGE_LIST. The two WebView
 * clients drive the progress bar and the title, and onDestroy tears the WebView down.
 */
package com.xp.im.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;

/**
 * Shows one web page in a WebView. The title bar takes the page title, the progress bar follows
 * loading, and back first walks back through the page history. Links stay inside this screen.
 */
public class ShowH5Activity extends BaseActivity {
    private static final String EXTRA_URL = "url";
    /**
     * This key is also used as the query parameter name, so the extra key and the URL key change
     * together.
     */
    private static final String EXTRA_VALUE = "value";

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.id_llayout)
    LinearLayout mIdLlayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    private String url;

    public static void start(Context context, String url) {
        startWithTypeAndValue(context, url, null);
    }

    public static void startWithUrl(Context context, String url) {
        startWithTypeAndValue(context, url, null);
    }

    public static void startWithType(Context context, String url) {
        startWithTypeAndValue(context, url, null);
    }

    /**
     * Opens the page with {@code value} (a recommender code or group id) added as the "value"
     * query parameter; an empty value adds nothing.
     */
    public static void startWithTypeAndValue(Context context, String url, String value) {
        Intent intent = new Intent(context, ShowH5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_VALUE, value);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_h5);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra(EXTRA_URL);
        String value = getIntent().getStringExtra(EXTRA_VALUE);
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(value)) {
            // Example: a url ending in page?a=1 with value 42 becomes page?a=1&value=42. Existing
            // parameters are kept and the new one goes last.
            url = Uri.parse(url).buildUpon().appendQueryParameter(EXTRA_VALUE, value).build().toString();
        }

        // The diamond recharge page links to the recharge records.
        if (AppConstants.URL_DB_RECHARGE_LIST.equals(url)) {
            // The comparison is exact and happens after the parameter is appended, so the recharge
            // URL opened with a value no longer matches and shows no records button.
            mTvRight.setText("充值记录");
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setOnClickListener(new ShowH5LaunchClickListener(this));
        } else {
            mTvRight.setVisibility(View.GONE);
        }

        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                view.loadUrl(newUrl);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // Only onPageFinished hides the bar again; in between, onProgressChanged moves it.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTvTitle.setText(title);
            }
        });
        // A missing or empty url leaves the WebView blank, while the title bar and back button
        // still work.
        if (!TextUtils.isEmpty(url)) {
            mWebview.loadUrl(url);
        }
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Each press steps back one page in the WebView history. Only when no history is left does
        // the activity handle back itself.
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached before it is destroyed so it no longer holds this activity.
        if (mWebview != null) {
            mIdLlayout.removeView(mWebview);
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
