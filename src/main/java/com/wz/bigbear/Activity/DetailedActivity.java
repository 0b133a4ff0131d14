/*
 * Shows one store activity's detail, loaded by the id in the Intent, and drives sign-up from it.
 * init_data reads the id and calls HttpDetailed, whose callback stores the parsed
 * ShopDetailedEntity and fills the views. Click handlers and dialogs later read that shared field,
 * so taps that need it are ignored until the request has succeeded. Submitting opens NotifyDialog:
 * choice 1 creates the order at once, while choice 2 first calls create_order_before, then
 * HttpAddNum and RedDialog, whose confirm button calls VxUtil.goMin and then creates the order. A
 * successful order shows a toast, posts 1 under "HomeFragment" on RxBus and closes the screen.
 */
package com.wz.bigbear.Activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Dialog.NotifyDialog;
import com.wz.bigbear.Dialog.RedDialog;
import com.wz.bigbear.Entity.ShopDetailedEntity;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.MyUtil;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.ActivityDetailedBinding;
import com.wz.bigbear.uikit.VxUtil;

public class DetailedActivity extends BaseActivity<ActivityDetailedBinding> implements View.OnClickListener{
    /**
     * Set only in the HttpDetailed callback and null until the detail request succeeds, which is
     * what the guard in onClick checks.
     */
    private ShopDetailedEntity shopDetailedEntity;
    /**
     * Stays 0 when the Intent carries no "id" extra, and the detail request is still sent with
     * that value.
     */
    private int id = 0;
    @Override
    public void init_view() {
        title(true,"活动详情");
        viewBinding.tvCopy.setOnClickListener(this);
        viewBinding.tvDraw.setOnClickListener(this);
        viewBinding.tvGoto.setOnClickListener(this);
        viewBinding.tvHome.setOnClickListener(this);
        viewBinding.btSubmit.setOnClickListener(this);
        // Clears the image until HttpDetailed supplies store_img.
        viewBinding.img.setImageURI("");
        // text3 and text4 recolor the text already in tvContent3 and tvContent4, so they run once
        // here and do not wait for the detail.
        text3();
        text4();
    }

    @Override
    public void init_data() {
        id = getIntent().getIntExtra("id",0);
        HttpDetailed();
    }


    @Override
    public void onClick(View v) {
        // Taps that read the detail wait until it has loaded.
        if(shopDetailedEntity==null&&v.getId()!=R.id.tv_copy&&v.getId()!=R.id.tv_home) return;
        switch (v.getId()){
            case R.id.tv_draw:
                // This button is hidden by HttpDetailed when origid is empty. HttpAddNum runs
                // right after VxUtil.goMin, and nothing reads its response.
                VxUtil.goMin(mContext,shopDetailedEntity.getData().getOrigid(),shopDetailedEntity.getData().getPage_url());
                HttpAddNum();
                break;
            case R.id.bt_submit://提交报名
                dialogNotify();
                break;
            case R.id.tv_copy://复制
                // Copies whatever tvName shows at that moment, so it also works before the detail
                // has loaded.
                MyUtil.copy(mContext,viewBinding.tvName.getText().toString().trim());
                break;
            case R.id.tv_home://首页
                // Posts 2 under the "HomeFragment" key before closing, while HttpSubmit posts 1
                // under the same key.
                RxBus.get().post("HomeFragment",2);
                finish();

                break;
            case R.id.tv_goto://去点餐

                // Uses the program_origid and program_path pair, not the origid and page_url pair
                // that tv_draw and RedDialog use.
                VxUtil.goMin(mContext,shopDetailedEntity.getData().getProgram_origid(),shopDetailedEntity.getData().getProgram_path());

                break;
        }

    }
    /**
     * Colors characters 0–3 and the single "返" with text_333. Example: how_full 20 and much_back 5
     * give "实付满20返5". Indices 0–3 cover "实付满", and "返" sits at index 5, so the second span is 5–6.
     * The caller always puts "返" in the string, so indexOf does not return -1 here.
     */
    private void text_Hd1(String str ){
        SpannableStringBuilder span = new SpannableStringBuilder(str);
        int startIndex = str.indexOf("返");
        ForegroundColorSpan span100 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_333));
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_333)),0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(span100, startIndex, startIndex+1,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvHdyq11.setText(span);
    }
    /**
     * The offsets are fixed, so tvContent3's text must be at least 12 characters long, or setSpan
     * throws IndexOutOfBoundsException.
     */
    private void text3(){
        SpannableStringBuilder span = new SpannableStringBuilder(viewBinding.tvContent3.getText().toString());
        ForegroundColorSpan span100 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.hint));
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.hint)),0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(span100, 10, 12,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvContent3.setText(span);

    }
    /**
     * Only characters 14–16 are colored, so tvContent4's text needs at least 16 characters.
     */
    private void text4(){
        SpannableStringBuilder span = new SpannableStringBuilder(viewBinding.tvContent4.getText().toString());
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.hint)),14, 16,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvContent4.setText(span);

    }
    //获取详情
    private void HttpDetailed(){
        HttpParams params = new HttpParams();
        params.put("id",id);
        HttpUtil.getInstance().Post(mContext, "https://api.service.example/api/store/detail", params, ld, s -> {
            // Every view update below runs inside this callback, after the shared field has been
            // replaced.
            shopDetailedEntity = APP.gson.fromJson(s,new TypeToken<ShopDetailedEntity>(){}.getType());
            viewBinding.img.setImageURI(shopDetailedEntity.getData().getStore_img());
            viewBinding.tvName.setText(shopDetailedEntity.getData().getTask_title());
            viewBinding.tvAddress.setText(shopDetailedEntity.getData().getStore_address());
            viewBinding.tvDate.setText(shopDetailedEntity.getData().getStart_date()+" "+shopDetailedEntity.getData().getStart_time() +"-"+shopDetailedEntity.getData().getEnd_time());
            viewBinding.tvShopType.setText(shopDetailedEntity.getData().getStatus_name());
            // A dilate of 0 hides the extra line, and any other value is shown as an amount in
            // yuan.
            if(shopDetailedEntity.getData().getDilate() ==0){
                viewBinding.tvHdyq12.setVisibility(View.GONE);
            }else{
                viewBinding.tvHdyq12.setVisibility(View.VISIBLE);
                viewBinding.tvHdyq12.setText("大熊红包膨胀至"+shopDetailedEntity.getData().getDilate()+"元");
            }
            text_Hd1("实付满"+shopDetailedEntity.getData().getHow_full()+"返"+shopDetailedEntity.getData().getMuch_back());
            // Types 1 and 2 set the channel label, tag background, icon and tvGoto's left icon,
            // and type 2 also recolors tvGoto. Any other type hides the label and icon and removes
            // tvGoto's drawables.
            switch (shopDetailedEntity.getData().getStore_type()){
                case 1:
                    viewBinding.tvType.setText("美团");
                    viewBinding.tvType.setBackgroundResource(R.drawable.bg_item_mt);
                    viewBinding.imgType.setImageResource(R.mipmap.img_mt);
                    viewBinding.tvGoto.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.img_mt44),null,null,null);
                    break;
                case 2:
                    viewBinding.tvType.setText("饿了么");
                    viewBinding.tvType.setBackgroundResource(R.drawable.bg_item_elm);
                    viewBinding.imgType.setImageResource(R.mipmap.img_elm);
                    viewBinding.tvGoto.setTextColor(ContextCompat.getColor(mContext,R.color.elm));
                    viewBinding.tvGoto.setBackgroundResource(R.drawable.bg_w_r36_elm);
                    viewBinding.tvGoto.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.img_elm44),null,null,null);
                    break;
                default:
                    viewBinding.tvType.setVisibility(View.GONE);
                    viewBinding.imgType.setVisibility(View.GONE);
                    viewBinding.tvGoto.setCompoundDrawables(null,null,null,null);
                    break;
            }
            viewBinding.tvGoto.setText(shopDetailedEntity.getData().getThe_shop());
            // An empty origid hides tv_draw, so that click never passes an empty origid to
            // VxUtil.goMin.
            if(shopDetailedEntity.getData().getOrigid().equals("")){
                viewBinding.tvDraw.setVisibility(View.GONE);
            }else {
                viewBinding.tvDraw.setVisibility(View.VISIBLE);
            }
            // Status 1 and status 2 each get their own color and background, and every other
            // status gets the red style.
            switch (shopDetailedEntity.getData().getStatus()){
                case 1:
                    viewBinding.tvShopType.setTextColor(ContextCompat.getColor(mContext,R.color.c04));
                    viewBinding.tvShopType.setBackgroundResource(R.drawable.bg_home_location);
                    break;
                case 2:
                    viewBinding.tvShopType.setTextColor(ContextCompat.getColor(mContext,R.color.g02));
                    viewBinding.tvShopType.setBackgroundResource(R.drawable.bg_home_green);
                    break;
                default:
                    viewBinding.tvShopType.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                    viewBinding.tvShopType.setBackgroundResource(R.drawable.bg_home_red);
                    break;

            }
            // The *1000L treats start_time2 and end_time2 as seconds and compares them in long
            // milliseconds. Example: start_time2 = 6 with the clock at 5,000 ms gives 6,000 >
            // 5,000, so the button shows "还未开始" and is disabled. The button is enabled, showing
            // the surplus count, only between the two times.
            if(shopDetailedEntity.getData().getStart_time2()*1000L >System.currentTimeMillis()){//还未开始
                viewBinding.btSubmit.setText("还未开始");
                viewBinding.btSubmit.setEnabled(false);
            }else if(shopDetailedEntity.getData().getEnd_time2()*1000L <System.currentTimeMillis()){//活动结束
                viewBinding.btSubmit.setText("活动结束");
                viewBinding.btSubmit.setEnabled(false);
            }else {
                viewBinding.btSubmit.setEnabled(true);
                viewBinding.btSubmit.setText("剩余"+shopDetailedEntity.getData().getSurplus()+"份,立即参与");
            }
        });
    }

    //弹窗提示
    private void dialogNotify(){
        NotifyDialog notifyDialog = new NotifyDialog(mContext);
        // 1 submits directly, 2 goes through HttpRedSubmit and RedDialog, and other values do
        // nothing.
        notifyDialog.setOnDialog(where -> {
            switch (where){
                case 1:
                    HttpSubmit();
                    break;
                case 2:
                    HttpRedSubmit();
                    break;
            }
        });
        notifyDialog.show();
    }
    //弹窗提示
    private void dialogRed(){
        // Only a tap on tv_submit is handled; the same origid and page_url jump as tv_draw is
        // followed by the order request.
        RedDialog redDialog = new RedDialog(mContext,shopDetailedEntity);
        redDialog.setOnDialog(view -> {
            switch (view.getId()){
                case R.id.tv_submit://去报名
                    VxUtil.goMin(mContext,shopDetailedEntity.getData().getOrigid(),shopDetailedEntity.getData().getPage_url());
                    HttpSubmit();
                    break;
            }
        });
        redDialog.show();
    }
    private void HttpAddNum(){
        HttpParams params = new HttpParams();
        // 美团渠道 type_id = 6，
        // 饿百渠道 type_id = 5
        params.put("type_id",shopDetailedEntity.getData().getStore_type()==1 ? "6":"5");
        // The response is ignored, and null is passed where the other requests pass ld.
        HttpUtil.getInstance().Post(mContext, "https://api.service.example/api/prize/tripartite_redpacket", params, null, s -> {

        });

    }
    //提交报名
    private void HttpSubmit(){
        HttpParams params = new HttpParams();
        // The task id comes from the loaded data, not from the Intent's id field.
        params.put("task_id",shopDetailedEntity.getData().getId());
        HttpUtil.getInstance().Post(mContext, "https://api.service.example/api/order/create_order", params, ld, s -> {
            TM.showShort(mContext,"报名成功");
            RxBus.get().post("HomeFragment",1);
            finish();
        });
    }
    private void HttpRedSubmit(){
        HttpParams params = new HttpParams();
        params.put("task_id",shopDetailedEntity.getData().getId());
        // HttpAddNum and RedDialog run only after this pre-order call returns. The real order is
        // created later, from RedDialog's button.
        HttpUtil.getInstance().Post(mContext, "https://api.service.example/api/order/create_order_before", params, ld, s -> {
            HttpAddNum();
            dialogRed();
        });
    }
}
