/*
 * Shows a titled screen whose WebView loads the url extra with JavaScript enabled; both the title
 * and the url come from the launching intent, as the span clicks in WeLoginActivity supply them.
 */
package com.wz.bigbear.Activity;

import android.webkit.WebSettings;

import com.wz.bigbear.databinding.ActivityWebBinding;

/**
 * Web
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {
    @Override
    public void init_view() {
        title(true, getIntent().getStringExtra("title"));
        WebSettings webSettings = viewBinding.web.getSettings();
        //允许使用js
        webSettings.setJavaScriptEnabled(true);
        viewBinding.web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void init_data() {

    }
}
