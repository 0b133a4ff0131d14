/*
 * Loads one order by the id passed in the intent, fills the screen from the server's reply, and
 * lets the user upload screenshots, edit the feedback fields, then submit them or accept a
 * deduction. init_view wires the listeners, colours two fixed texts and builds two horizontal
 * picture lists; init_data reads the id and calls HttpData, whose callback stores detailedEntity
 * for onClick, upPicture, upPicture2, title1 and HttpFile. selectP asks for storage permission,
 * opens a single-image gallery and passes the file to HttpFile. HttpFile uploads it and appends
 * the returned URL to the list that typeFile picks. submit checks the text fields and posts
 * everything; HttpTY posts only the id.
 */
package com.wz.bigbear.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Adapter.PictureAdapter;
import com.wz.bigbear.Dialog.AddKfDialog;
import com.wz.bigbear.Entity.DetailedEntity;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.FormatHelper;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.Util.MyUtil;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.View.GlideEngine;
import com.wz.bigbear.databinding.ActivityDetailed2Binding;
import com.wz.bigbear.uikit.VxUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Detail screen for one order, loaded by id. The user can upload order and evaluation screenshots,
 * fill in the order number, suggestion and payout account, and submit, or agree to a deduction.
 * detailedEntity stays null until HttpData's response arrives, and the taps that read it wait for
 * it.
 */
public class Detailed2Activity extends BaseActivity<ActivityDetailed2Binding> implements View.OnClickListener{
    /**
     * id is the order id from the intent, 0 if the extra is missing; typeFile picks the list the
     * next upload goes into: 0 for order screenshots, 1 for evaluation screenshots.
     */
    private int id,typeFile=0;
    /**
     * pictureAdapter backs rv with order screenshots and pictureAdapter2 backs rv2 with evaluation
     * screenshots; upPicture and upPicture2 refill them from the server lists.
     */
    private PictureAdapter pictureAdapter,pictureAdapter2;
    private DetailedEntity detailedEntity;
    /**
     * Set only when the order is in status 1 and its deadline is still ahead; otherwise it stays
     * null.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void init_view() {
        title(true,"提交订单及售后信息");
        viewBinding.tvCopy.setOnClickListener(this);
        viewBinding.tvDraw.setOnClickListener(this);
        viewBinding.tvGoto.setOnClickListener(this);
        viewBinding.btAdd.setOnClickListener(this);
        viewBinding.btSubmit.setOnClickListener(this);
        viewBinding.tvContent32.setOnClickListener(this);
        viewBinding.tvContent33.setOnClickListener(this);
        viewBinding.tvContent44.setOnClickListener(this);
        viewBinding.imgUp3.setOnClickListener(this);
        viewBinding.imgUp4.setOnClickListener(this);
        viewBinding.btTy.setOnClickListener(this);
        text3();
        text4();
        rv1();
        rv2();
    }

    @Override
    public void init_data() {
        // A missing extra gives 0, and that 0 is still sent to the server as the order id.
        id=getIntent().getIntExtra("id",0);
        HttpData();
    }

    @Override
    public void onClick(View v) {
        // Add-service, agree and copy are let through before the detail loads: they use only the
        // dialog, id or the text already in tvName, while every other case dereferences
        // detailedEntity.
        if(detailedEntity==null&&v.getId()!=R.id.bt_add&&v.getId()!=R.id.bt_ty&&v.getId()!=R.id.tv_copy) return;
        switch (v.getId()){
            case R.id.bt_add:
                dialogAddKf();
                break;
            case R.id.bt_submit://提交
                // For paid or cancelled orders this button is relabelled in HttpData and only
                // closes the screen; only status 1 goes on to submit.
                if(detailedEntity.getInfo().getOrder_status()!=1){
                    finish();
                }else {
                    submit();
                }
                break;
            case R.id.bt_ty://同意
                HttpTY();
                break;
            case R.id.tv_copy://复制
                MyUtil.copy(mContext,viewBinding.tvName.getText().toString().trim());
                break;
            case R.id.tv_goto://打开小程序
                // Opens the mini program with the origid and path that came with the order detail.
                VxUtil.goMin(mContext,detailedEntity.getInfo().getProgram_origid(), detailedEntity.getInfo().getProgram_path());
                break;
            case R.id.tv_content3_2://订单截图
                // Each of the three preview taps opens Photo2Activity with the tapped label's text
                // as title and one example image URL from the order info.
                Intent intent=new Intent(mContext,Photo2Activity.class);
                intent.putExtra("title", viewBinding.tvContent32.getText().toString());
                intent.putExtra("url", detailedEntity.getInfo().getOrder_sn_img());
                startActivity(intent);
                break;
            case R.id.tv_content3_3://预览
                Intent intent2=new Intent(mContext,Photo2Activity.class);
                intent2.putExtra("title",viewBinding.tvContent33.getText().toString());
                intent2.putExtra("url",detailedEntity.getInfo().getOrder_img());
                startActivity(intent2);
                break;
            case R.id.tv_content4_4://如何获取评价/截图
                Intent intent4=new Intent(mContext,Photo2Activity.class);
                intent4.putExtra("title",viewBinding.tvContent44.getText().toString());
                intent4.putExtra("url",detailedEntity.getInfo().getComment_img());
                startActivity(intent4);
                break;
            case R.id.img_up3://截图
                // typeFile must be set before the picker opens; HttpFile reads it when the upload
                // starts, so each image lands in the list it was picked for.
                typeFile=0;
                selectP();
                break;
            case R.id.img_up4://评价
                typeFile=1;
                selectP();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if HttpData started one; cancelling stops onTick from writing to
        // the views after the screen is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    private void rv1(){
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false));
        pictureAdapter=new PictureAdapter(mContext,new ArrayList<>());
        viewBinding.rv.setAdapter(pictureAdapter);
        // A delete tap removes the item at p and shows imgUp3 again, so another order screenshot
        // can be picked.
        pictureAdapter.setOnClickItem((view,p)->{
            if(view.getId()==R.id.img_del){
                pictureAdapter.del(p);
                viewBinding.imgUp3.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same setup as rv1, but for evaluation screenshots, with imgUp4 as the upload button.
     */
    private void rv2(){
        viewBinding.rv2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false));
        pictureAdapter2=new PictureAdapter(mContext,new ArrayList<>());
        viewBinding.rv2.setAdapter(pictureAdapter2);
        pictureAdapter2.setOnClickItem((view,p)->{
            if(view.getId()==R.id.img_del){
                pictureAdapter2.del(p);
                viewBinding.imgUp4.setVisibility(View.VISIBLE);
            }
        });
    }

    private void text3(){
        // The span offsets are fixed character positions in the layout text. If that string
        // changes, they must be moved, and a text shorter than 12 characters makes setSpan throw
        // IndexOutOfBoundsException.
        SpannableStringBuilder spannableString=new SpannableStringBuilder(viewBinding.tvContent3.getText().toString());
        ForegroundColorSpan span1=new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.hint));
        // A new span object is needed for each range: setting the same ForegroundColorSpan
        // instance a second time moves it instead of adding a second coloured range.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.hint)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span1, 10, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        viewBinding.tvContent3.setText(spannableString);
    }
    private void text4(){
        // Colours characters 14–16 and 23–24 (end index exclusive) in the hint colour; the layout
        // text must be at least 25 characters long.
        SpannableStringBuilder spannableString=new SpannableStringBuilder(viewBinding.tvContent4.getText().toString());
        ForegroundColorSpan span1=new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.hint));
        ForegroundColorSpan span2=new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.hint));
        spannableString.setSpan(span1, 14, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span2, 23, 25, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        viewBinding.tvContent4.setText(spannableString);
    }

    private void HttpData(){
        HttpParams httpParams=new HttpParams();
        httpParams.put("id",id);
        // The callback receives the response string and does all of the screen setup below; until
        // it runs, detailedEntity is null.
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/order/detail",httpParams,ld,result -> {
            Type type = new TypeToken<DetailedEntity>(){}.getType();
            detailedEntity =APP.gson.fromJson(result, type);
            // Keeps the service QR code URL in the shared static APP.kt_url.
            APP.kt_url = detailedEntity.getWeb_config().getService_qrcode();
            viewBinding.img.setImageURI(detailedEntity.getInfo().getStore_img());
            viewBinding.tvName.setText(detailedEntity.getInfo().getTask_title());
            viewBinding.tvAddress.setText(detailedEntity.getInfo().getStore_address());
            viewBinding.tvDate.setText(detailedEntity.getInfo().getStart_date()+" "+detailedEntity.getInfo().getStart_time()+"-"+detailedEntity.getInfo().getEnd_time());
            // The picture lists are filled before the status switch, so the switch's later
            // visibility choices for imgUp3 and imgUp4 override the ones set by upPicture.
            upPicture();
            upPicture2();
            // Store type 1 and store type 2 each get their own badge, icon and jump button style;
            // any other value hides the badge and strips the button's left icon.
            switch (detailedEntity.getInfo().getStore_type()){
                case 1://美团
                    viewBinding.tvType.setText("美团");
                    viewBinding.tvType.setBackgroundResource(R.drawable.bg_item_mt);
                    viewBinding.imgType.setImageResource(R.mipmap.img_mt);
                    viewBinding.tvGoto.setText("前往美团外卖");
                    viewBinding.tvGoto.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.img_mt44),null,null,null);
                    break;
                case 2://饿了么
                    viewBinding.tvType.setText("饿了么");
                    viewBinding.tvType.setBackgroundResource(R.drawable.bg_item_elm);
                    viewBinding.imgType.setImageResource(R.mipmap.img_elm);
                    viewBinding.tvGoto.setText("前往饿了么");
                    viewBinding.tvGoto.setTextColor(ContextCompat.getColor(mContext,R.color.elm));
                    viewBinding.tvGoto.setBackgroundResource(R.drawable.bg_w_r36_elm);
                    viewBinding.tvGoto.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.img_elm44),null,null,null);
                    break;
                default://其它
                    viewBinding.tvType.setVisibility(View.GONE);
                    viewBinding.imgType.setVisibility(View.GONE);
                    viewBinding.tvGoto.setText("前往小程序");
                    viewBinding.tvGoto.setCompoundDrawables(null,null,null,null);
                    break;
            }
            // Status 1 (signed up) stays editable; 2 (paid) and every other value (cancelled) lock
            // the fields and turn the submit button into a close button.
            switch (detailedEntity.getInfo().getOrder_status()){
                case 1://已报名
                    //未填的,是否显示审核不通过
                    if(detailedEntity.getInfo().getMachine_audit()==2&&detailedEntity.getInfo().getOrder_status2()!=3){
                        viewBinding.tvSh.setVisibility(View.VISIBLE);
                    }else {
                        viewBinding.tvSh.setVisibility(View.GONE);
                    }
                    viewBinding.tvOrderType.setText("已报名");
                    viewBinding.tvOrderType.setTextColor(ContextCompat.getColor(mContext,R.color.c04));
                    viewBinding.tvOrderType.setBackgroundResource(R.drawable.bg_home_location);
                    // djs is in seconds and is scaled to milliseconds as a long. For example, a
                    // deadline 90 seconds ahead gives x = 90000, and the label then updates once a
                    // second for 90 ticks.
                    long x=detailedEntity.getInfo().getDjs()*1000L-System.currentTimeMillis();
                    if(x>0){
                        viewBinding.tvContent31.setVisibility(View.VISIBLE);
                        //开始倒计时
                        countDownTimer=new CountDownTimer(x,1000){
                            @Override
                            public void onTick(long millisUntilFinished) {
                                String time= FormatHelper.formatDuring(millisUntilFinished);
                                viewBinding.tvContent31.setText("距离结束:"+time);
                            }
                            @Override
                            public void onFinish() {
                                viewBinding.tvContent31.setText("已经结束");
                                viewBinding.tvContent31.setVisibility(View.GONE);
                            }
                        }.start();
                    }else {
                        viewBinding.tvContent31.setText("已经结束");
                        viewBinding.tvContent31.setVisibility(View.GONE);
                    }
                    // The upload buttons show only when the server list exists and has fewer than
                    // three images, which replaces the visibility upPicture just set.
                    if(detailedEntity.getInfo().getOrder_screenshot()!=null&&detailedEntity.getInfo().getOrder_screenshot().size()<3){
                        viewBinding.imgUp3.setVisibility(View.VISIBLE);
                    }else {
                        viewBinding.imgUp3.setVisibility(View.GONE);
                    }
                    if(detailedEntity.getInfo().getEvaluation_screenshot()!=null&&detailedEntity.getInfo().getEvaluation_screenshot().size()<3){
                        viewBinding.imgUp4.setVisibility(View.VISIBLE);
                    }else {
                        viewBinding.imgUp4.setVisibility(View.GONE);
                    }
                    viewBinding.btSubmit.setText("确认提交反馈截图");
                    //是否可编辑
                    if(detailedEntity.getInfo().getIs_edit()==2){
                        not_et(viewBinding.etContent3);
                        not_et(viewBinding.etContent4);
                        viewBinding.imgUp4.setVisibility(View.GONE);
                        viewBinding.imgUp3.setVisibility(View.GONE);
                        pictureAdapter.setIs_edit(false);
                        pictureAdapter2.setIs_edit(false);
                        viewBinding.rlSubmit.setVisibility(View.GONE);
                    }
                    // order_status2 1 opens the deduction bar, which shows the reason and amount;
                    // its agree button leads to HttpTY.
                    if(detailedEntity.getInfo().getOrder_status2()==1){
                        viewBinding.rlBottom.setVisibility(View.VISIBLE);
                        viewBinding.tvTy.setText(detailedEntity.getInfo().getReason_deduction()+"需要从返现中扣除"+detailedEntity.getInfo().getAmount_deduction()+"元，您是否同意");
                    }
                    break;
                case 2://已打款
                    viewBinding.tvOrderType.setText("已打款");
                    viewBinding.tvOrderType.setTextColor(ContextCompat.getColor(mContext,R.color.g02));
                    viewBinding.tvOrderType.setBackgroundResource(R.drawable.bg_home_green);
                    viewBinding.tvSh.setVisibility(View.GONE);
                    // Paid orders lock all four text fields and hide the timer and upload buttons.
                    not_et();
                    viewBinding.tvContent31.setVisibility(View.GONE);
                    viewBinding.imgUp3.setVisibility(View.GONE);
                    viewBinding.imgUp4.setVisibility(View.GONE);
                    viewBinding.btSubmit.setText("继续参与活动");
                    break;
                default://已取消
                    viewBinding.tvOrderType.setText("取消");
                    viewBinding.tvOrderType.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                    viewBinding.tvOrderType.setBackgroundResource(R.drawable.bg_home_red);
                    viewBinding.tvSh.setVisibility(View.GONE);
                    // Cancelled or unknown statuses are treated the same way as paid ones, apart
                    // from the label and its colours.
                    not_et();
                    viewBinding.tvContent31.setVisibility(View.GONE);
                    viewBinding.imgUp3.setVisibility(View.GONE);
                    viewBinding.imgUp4.setVisibility(View.GONE);
                    viewBinding.btSubmit.setText("继续参与活动");
                    break;
            }

            title1();
            viewBinding.tvContent1.setText("实返金额"+detailedEntity.getInfo().getMuch_back()+"元");
            viewBinding.tvContent12.setText(detailedEntity.getInfo().getTask_reminder());
            // With feedback_status 1, the requirement shows the picture count and word count, e.g.
            // 3 and 50 give "3图50字"; any other value shows that no feedback is needed.
            viewBinding.tvContent13.setText("活动要求:"+(detailedEntity.getInfo().getFeedback_status()==1?detailedEntity.getInfo().getFeedback_pic_num()+"图"+detailedEntity.getInfo().getFeedback_text_num()+"字":"无需反馈"));
            // The order number rows appear only when the server already has a number; submit
            // checks rl4's visibility to decide whether the field is required.
            if(TextUtils.isEmpty(detailedEntity.getInfo().getTakeaway_order_number())){
                viewBinding.rl4.setVisibility(View.GONE);
                viewBinding.rl5.setVisibility(View.GONE);
            }else {
                viewBinding.rl4.setVisibility(View.VISIBLE);
                viewBinding.rl5.setVisibility(View.VISIBLE);
            }
            viewBinding.etContent3.setText(detailedEntity.getInfo().getTakeaway_order_number());
            viewBinding.etContent4.setText(detailedEntity.getInfo().getSuggestion());
            viewBinding.tvContent42.setText(detailedEntity.getInfo().getFeedback_status()==1?
                    "小熊提醒：反馈截图需要满足"+detailedEntity.getInfo().getFeedback_pic_num()+"图"+detailedEntity.getInfo().getFeedback_text_num()+"字":"小熊提醒：本订单无需反馈,但需上传已完成截图");
            viewBinding.tvImg4.setText(detailedEntity.getInfo().getFeedback_status()==1?"评价截图":"已完成截图");
            viewBinding.tvContent44.setText(detailedEntity.getInfo().getFeedback_status()==1?"如何获得评价截图?":"如何获取已完成截图");
            // Once the server holds a payout account or real name, that field is locked before it
            // is filled, so a saved value cannot be edited.
            if(!detailedEntity.getInfo().getAlipay_account().equals("")){
                not_et(viewBinding.etContent5);
            }
            viewBinding.etContent5.setText(detailedEntity.getInfo().getAlipay_account());
            if(!detailedEntity.getInfo().getAlipay_real_name().equals("")){
                not_et(viewBinding.etContent52);
            }
            viewBinding.etContent52.setText(detailedEntity.getInfo().getAlipay_real_name());

            //是否审核不通过

            if(detailedEntity.getInfo().getOrder_status2()==3){
                viewBinding.tvOrderStatus.setVisibility(View.VISIBLE);
                viewBinding.tvSh.setVisibility(View.VISIBLE);
                viewBinding.tvSh.setText(detailedEntity.getInfo().getGrounds_rejection());
            }
        });
    }

    //填充截图
    private void upPicture(){
        // upData loads the server list into the adapter; three images is the limit, and at that
        // count the upload button is hidden.
        pictureAdapter.upData(detailedEntity.getInfo().getOrder_screenshot());
        if(pictureAdapter.getList().size()<3){
            viewBinding.imgUp3.setVisibility(View.VISIBLE);
        }else {
            viewBinding.imgUp3.setVisibility(View.GONE);
        }
    }
    //评价截图
    private void upPicture2(){
        // Same as upPicture, for the evaluation screenshots and imgUp4.
        pictureAdapter2.upData(detailedEntity.getInfo().getEvaluation_screenshot());
        if(pictureAdapter2.getList().size()<3){
            viewBinding.imgUp4.setVisibility(View.VISIBLE);
        }else {
            viewBinding.imgUp4.setVisibility(View.GONE);
        }
    }

    //不可填写
    private void not_et(){
        // Locks all four input fields at once; the one-argument overload below does the same for a
        // single field.
        int color=ContextCompat.getColor(mContext,R.color.hint);
        //订单号
        viewBinding.etContent3.setEnabled(false);
        viewBinding.etContent3.setTextColor(color);
        viewBinding.etContent3.setBackgroundResource(R.color.white);
        //意见
        viewBinding.etContent4.setEnabled(false);
        viewBinding.etContent4.setTextColor(color);
        viewBinding.etContent4.setBackgroundResource(R.color.white);
        //支付宝账号
        viewBinding.etContent5.setEnabled(false);
        viewBinding.etContent5.setTextColor(color);
        viewBinding.etContent5.setBackgroundResource(R.color.white);
        //支付宝姓名
        viewBinding.etContent52.setEnabled(false);
        viewBinding.etContent52.setTextColor(color);
        viewBinding.etContent52.setBackgroundResource(R.color.white);
    }

    //不可填写
    private void not_et(EditText editText){
        int color=ContextCompat.getColor(mContext,R.color.hint);
        editText.setEnabled(false);
        editText.setTextColor(color);
        editText.setBackgroundResource(R.color.white);
    }

    //金额段加色
    private void title1(){
        // The prefix before how_full is 10 characters long. With how_full 30 and much_back 8,
        // span1 covers indices 10–12 ("30") and span2 covers the last character ("8").
        String org="报名成功，要求实付满"+detailedEntity.getInfo().getHow_full()+"返"+detailedEntity.getInfo().getMuch_back();
        SpannableStringBuilder spannableString=new SpannableStringBuilder(org);
        ForegroundColorSpan span1=new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.c04));
        ForegroundColorSpan span2=new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.c04));
        spannableString.setSpan(span1, 10, 10+ (""+detailedEntity.getInfo().getHow_full()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span2, org.length()-(""+detailedEntity.getInfo().getMuch_back()).length(), org.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        viewBinding.tvTitle1.setText(spannableString);
    }

    //打开本地图片
    private void selectP() {
        // The gallery opens only when the permission callback reports 1; any other result does
        // nothing.
        Permissions(n -> {
            if(n==1){
                // At most one image can be selected, in single mode, so result.get(0) is the only
                // item on a normal return.
                PictureSelector.create(Detailed2Activity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isPageStrategy(true)   // 是否开启分页模式
                        .setMaxSelectNum(1)  // 最大选择数量
                        .setSelectionMode(SelectModeConfig.SINGLE)  // 单选
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                L.e("ssd","sss");
                                // The width and height are measured and stored on the media item,
                                // but only its real path is passed on to the upload.
                                LocalMedia localMedia = result.get(0);
                                if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                                    MediaExtraInfo mediaExtraInfo = MediaUtils.getImageSize(mContext, localMedia.getPath());
                                    localMedia.setWidth(mediaExtraInfo.getWidth());
                                    localMedia.setHeight(mediaExtraInfo.getHeight());
                                } else if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                                    MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(mContext, localMedia.getPath());
                                    localMedia.setWidth(mediaExtraInfo.getWidth());
                                    localMedia.setHeight(mediaExtraInfo.getHeight());
                                }
                                HttpFile(localMedia.getRealPath());
                            }
                            @Override
                            public void onCancel() {
                            }
                        });
            }
        },Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    final void HttpFile(String path){
        // typeFile is copied at call time, so a tap on the other upload button while this file is
        // still uploading does not redirect its URL.
        int list=typeFile;
        HttpUtil.getInstance().PostFile(mContext, "https://api.shop.example/api/index/upload",new File(path),ld,result -> {
            Type type = new TypeToken<Map<String,String>>(){}.getType();
            Map<String,String> map=APP.gson.fromJson(result, type);
            // The stored URL is taken from result_path in the JSON reply; the same bean type, with
            // an empty name, is used for both lists.
            String img=map.get("result_path");
            DetailedEntity.InfoBean.OrderScreenshotBean files = new DetailedEntity.InfoBean.OrderScreenshotBean();
            files.setName("");
            files.setUrl(img);
            // typeFile is only ever set to 0 or 1; any other value would drop the uploaded URL
            // without showing it.
            switch (list){
                case 0:
                    detailedEntity.getInfo().getOrder_screenshot().add(files);
                    // Refreshing pushes the enlarged list to the adapter, which hides the upload
                    // button once it reaches three.
                    upPicture();
                    break;
                case 1:
                    detailedEntity.getInfo().getEvaluation_screenshot().add(files);
                    upPicture2();
                    break;
            }
        });
    }

    //提交
    private void submit(){
        // The checks run in order: order number, payout account, then real name; the first one
        // that fails shows a toast and stops the submit.
        String order=viewBinding.etContent3.getText().toString().trim();
        // The order number row shows only when the server already has one; then it may not be cleared.
        if(order.isEmpty()&&viewBinding.rl4.getVisibility()==View.VISIBLE){
            TM.showShort(mContext,"请填写订单号");
            return;
        }
        //截图
        String img1=APP.gson.toJson(pictureAdapter.getList());
        //评价截图
        String img2=APP.gson.toJson(pictureAdapter2.getList());
        // The suggestion text is optional and may be sent empty.
        String content4=viewBinding.etContent4.getText().toString().trim();
        String content5=viewBinding.etContent5.getText().toString().trim();
        if(content5.isEmpty()){
            TM.showShort(mContext,"填写支付宝账号");
            return;
        }
        String content52=viewBinding.etContent52.getText().toString().trim();
        if(content52.isEmpty()){
            TM.showShort(mContext,"请填写支付宝姓名");
            return;
        }
        HttpParams httpParams=new HttpParams();
        httpParams.put("id",id);
        httpParams.put("takeaway_order_number",order);
        httpParams.put("order_screenshot",img1);
        httpParams.put("evaluation_screenshot",img2);
        httpParams.put("suggestion",content4);
        httpParams.put("alipay_account",content5);
        httpParams.put("alipay_real_name",content52);
        // On success the screen shows a toast and closes; the server reply is not read.
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/order/submit",httpParams,ld,result -> {
            TM.showShort(mContext,"提交成功");
            finish();
        });
    }
    //手动添加客服
    private void dialogAddKf(){
        // Can be opened before the detail has loaded, since onClick lets bt_add through.
        new AddKfDialog(mContext).show();
    }
    //同意
    private void HttpTY(){
        // Sends only the order id, so it can run before detailedEntity is set; on success it shows
        // a toast and closes the screen.
        HttpParams httpParams=new HttpParams();
        httpParams.put("id",id);
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/order/agree",httpParams,ld,result -> {
            TM.showShort(mContext,"提交成功");
            finish();
        });
    }
}
