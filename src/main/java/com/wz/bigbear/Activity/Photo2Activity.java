/*
 * Shows one photo under a title bar, taking the title text and the image address from the intent
 * extras "title" and "url".
 */
package com.wz.bigbear.Activity;

import android.net.Uri;
import android.view.View;

import com.wz.bigbear.databinding.ActivityPhoto2Binding;

public class Photo2Activity extends BaseActivity<ActivityPhoto2Binding> implements View.OnClickListener {

    @Override
    public void init_view() {
        title(true, getIntent().getStringExtra("title"));
        viewBinding.pdv.setPhotoUri(Uri.parse(getIntent().getStringExtra("url")));

    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View v) {

    }

}
