/*
 * Banner image loader that creates Fresco views and feeds them a URL taken from an ad entry or
 * from a plain string.
 */
package com.wz.bigbear.View;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wz.bigbear.Entity.HomeEntity;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载 (Fresco): items are HomeEntity.AdveBean (its img) or URL strings.
 */
public class FrescoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any item other than an AdveBean is cast to String, so the banner list may hold only
        // these two types.
        String url = path instanceof HomeEntity.AdveBean ? ((HomeEntity.AdveBean) path).getImg() : (String) path;
        ((SimpleDraweeView) imageView).setImageURI(url);
    }

    @Override
    public ImageView createImageView(Context context) {
        // Creating the view here is what makes the SimpleDraweeView cast in displayImage hold.
        return new SimpleDraweeView(context);
    }
}
