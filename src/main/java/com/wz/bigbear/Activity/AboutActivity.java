/*
 * Shows the app version and opens the privacy policy or the service agreement in WebActivity,
 * passing the page title and address as the "title" and "url" extras.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.view.View;

import com.wz.bigbear.R;
import com.wz.bigbear.Util.MyUtil;
import com.wz.bigbear.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements View.OnClickListener {

    @Override
    public void init_view() {
        title(true, "关于我们");
        // Prefixes V to whatever MyUtil.getVersion returns.
        viewBinding.tvVersion.setText("V" + MyUtil.getVersion(mContext));
        viewBinding.tvConceal.setOnClickListener(this);
        viewBinding.tvService.setOnClickListener(this);
    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View v) {
        // Only the two agreement texts register this listener, so any other id falls through
        // without action.
        switch (v.getId()) {
            case R.id.tv_conceal:
                Intent intentc = new Intent(mContext, WebActivity.class);
                intentc.putExtra("title", "隐私政策");
                intentc.putExtra("url", "https://www.service.example/privacy_agreement.html");
                startActivity(intentc);
                break;
            case R.id.tv_service:
                Intent intents = new Intent(mContext, WebActivity.class);
                intents.putExtra("title", "服务协议");
                intents.putExtra("url", "https://www.service.example/service_agreement.html");
                startActivity(intents);
                break;
        }
    }
}
