/*
 * Detail page for one points-mall item, identified by the "id" extra, with a button that exchanges
 * points for it. init_data reads the id and requests the detail. The reply fills the cover image,
 * banner, HTML description, name, points price and market price. The submit button sends the same
 * id to the exchange endpoint; on success it shows a toast, posts 0 to the bus under "MyFragment"
 * and closes.
 */
package com.wz.bigbear.Activity;

import android.text.Html;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Entity.Shop2Entity;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.FormatHelper;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.View.FrescoImageLoader;
import com.wz.bigbear.databinding.ActicityShopDetailBinding;

import java.util.List;
import java.util.Map;

public class ShopDetailedActivity extends BaseActivity<ActicityShopDetailBinding> implements View.OnClickListener {

    private String id;
    /**
     * Set only by the detail response, so it stays null until that reply arrives.
     */
    private Shop2Entity shopDetailedEntity;

    @Override
    public void init_view() {
        title(true, "产品详情");
        viewBinding.btSubmit.setOnClickListener(this);
    }

    @Override
    public void init_data() {
        // Both the detail and the exchange requests send this value as their id parameter.
        id = getIntent().getStringExtra("id");
        HttpDetailed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                HttpSubmit();
                break;
        }
    }

    /**
     * 设置轮播图
     */
    private void setBanner(List<String> list) {
        // Auto-plays with 6000 ms between pages; the click listener is set but does nothing.
        viewBinding.banner.setBannerStyle(1)
                .setImageLoader(new FrescoImageLoader())
                .setImages(list)
                .isAutoPlay(true)
                .setDelayTime(6000)
                .setIndicatorGravity(6)
                .setOnBannerListener(position -> {
                });
        viewBinding.banner.start();
    }

    private void HttpDetailed() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().Post(mContext, "https://api.points-mall.example/api/goods/detail", params, ld, str -> {
            // The reply is a JSON object whose "info" member holds the item; any other members are
            // dropped.
            Map<String, Shop2Entity> map = APP.gson.fromJson(str, new TypeToken<Map<String, Shop2Entity>>() {
            }.getType());
            shopDetailedEntity = map.get("info");

            viewBinding.img.setImageURI(shopDetailedEntity.getGoods_img());
            setBanner(shopDetailedEntity.getBanner());
            // The content is HTML from the server, rendered as styled text rather than shown raw.
            viewBinding.tvContent.setText(Html.fromHtml(shopDetailedEntity.getContent()));

            viewBinding.tvTitle.setText(shopDetailedEntity.getGoods_name());
            viewBinding.tvIntegral.setText(shopDetailedEntity.getPrice() + "积分");
            viewBinding.tvMoney.setText("¥"+ FormatHelper.decimalTo2Bit_S(shopDetailedEntity.getMarket_price()));
        });
    }

    private void HttpSubmit() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().Post(mContext, "https://api.points-mall.example/api/goods/exchange", params, ld, str -> {
            TM.showShort(mContext, "兑换成功");
            // Posting 0 under "MyFragment" lets whatever is registered under that tag react to the
            // exchange before this screen closes.
            RxBus.get().post("MyFragment", 0);
            finish();
        });
    }

}
