/*
 * Runs a prize-draw screen. init_data fetches the prize list, the remaining draw count, sign-in
 * data, winner messages and up to six tasks, then fills the horizontal prize list, the count label
 * and the task rows. A draw starts either when the device is shaken or when the ll area is tapped;
 * both paths vibrate and need loaded data with at least one draw left. The draw request pauses
 * shake detection until its result dialog closes. A handler cycles through winner messages every
 * three seconds until the activity is destroyed.
 */
package com.wz.bigbear.Activity;

import android.Manifest;
import android.app.Service;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Adapter.CjAdapter;
import com.wz.bigbear.Dialog.BillDialog;
import com.wz.bigbear.Dialog.QdDialog;
import com.wz.bigbear.Dialog.QdRedDialog;
import com.wz.bigbear.Entity.CarryEntity;
import com.wz.bigbear.Entity.CjEntity;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.SensorManagerHelper;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.ActicityCjBinding;

import java.util.ArrayList;

public class CjActivity extends BaseActivity<ActicityCjBinding> implements View.OnClickListener {
    private Vibrator vibrator;
    private SensorManagerHelper sensorHelper;
    /**
     * Created with the activity on the main thread, so the ticker runnable posted here runs on the
     * UI thread and may update views; onDestroy clears its queue.
     */
    private Handler handler = new Handler();
    private CjAdapter cjAdapter;
    /* 信息 */
    private CjEntity cjEntity;
    /* 滚动信息*/
    private int userItem = 0;

    @Override
    public void init_view() {
        title(true, "幸运抽奖");
        rv();
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        sensorHelper = new SensorManagerHelper(this);
        // Shaking applies the same checks as a tap on ll in onClick, so the two paths must change
        // together; the 1000 ms vibration fires even when no draw is made.
        sensorHelper.setOnShakeListener(() -> {
            // 摇一摇震动
            vibrator.vibrate(1000);
            // Nothing to draw until the prize list has loaded.
            if (cjEntity == null) return;
            if (cjEntity.getDraw_num() < 1) {
                TM.showShort(mContext, "您的没有次数了");
            } else HttpCarry();
        });
        viewBinding.tvQd.setOnClickListener(this);
        viewBinding.ll.setOnClickListener(this);
        viewBinding.tvSubmit1.setOnClickListener(this);
        viewBinding.tvSubmit2.setOnClickListener(this);
        viewBinding.tvSubmit3.setOnClickListener(this);
        viewBinding.tvSubmit4.setOnClickListener(this);
        viewBinding.tvSubmit5.setOnClickListener(this);
        viewBinding.tvSubmit6.setOnClickListener(this);
    }

    @Override
    public void init_data() {
        HttpData();
    }

    @Override
    public void onClick(View view) {
        // tv_submit1 to 3, 5 and 6 have no case of their own and fall to default, which closes the
        // screen; only tv_submit4 opens the bill dialog.
        switch (view.getId()) {
            case R.id.ll:
                vibrator.vibrate(1000);
                if (cjEntity == null) break;
                if (cjEntity.getDraw_num() < 1) {
                    TM.showShort(mContext, "您的没有次数了");
                } else HttpCarry();
                break;
            case R.id.tv_qd:
                dialog();
                break;
            case R.id.tv_submit4:
                BillDialog();
                break;
            default:
                finish();
                break;
        }
    }

    /* 奖品列表 */
    private void rv() {
        // Starts with an empty list; HttpData replaces it through upData once the response
        // arrives.
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        cjAdapter = new CjAdapter(mContext, new ArrayList<>());
        viewBinding.rv.setAdapter(cjAdapter);
    }

    /* 获取信息 */
    private void HttpData() {
        HttpParams httpParams = new HttpParams();
        // The response is parsed into cjEntity, which the draw, sign-in and ticker code all read;
        // until this callback runs, the draw and sign-in paths see null and return early.
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/prize/list", httpParams, ld, s -> {
            cjEntity = APP.gson.fromJson(s, new TypeToken<CjEntity>() {
            }.getType());
            cjAdapter.upData(cjEntity.getPrize());
            viewBinding.tvNum.setText("剩余抽奖次数：" + cjEntity.getDraw_num() + "次");

            // Starts the winner ticker only after the data exists, since userTv reads cjEntity
            // without a null check.
            userTv();
            // A sign value of 1 opens the sign-in dialog automatically on load.
            if (cjEntity.getSign() == 1) {
                dialog();
            }
            // 活动
            for (int i = 0; i < cjEntity.getChance().size(); i++) {
                CjEntity.ChanceBean chanceBean = cjEntity.getChance().get(i);
                switch (i) {
                    case 0:
                        viewBinding.tv1.setText(chanceBean.getTitle());
                        viewBinding.tvNum1.setText("抽奖次数+" + chanceBean.getNum());
                        viewBinding.tvContent1.setText(chanceBean.getDesc());
                        viewBinding.tvSubmit1.setEnabled(chanceBean.getStatus() == 0);
                        viewBinding.tvSubmit1.setText(chanceBean.getStatus_name());
                        break;
                    case 1:
                        viewBinding.tv2.setText(chanceBean.getTitle());
                        viewBinding.tvNum2.setText("抽奖次数+" + chanceBean.getNum());
                        viewBinding.tvContent2.setText(chanceBean.getDesc());
                        viewBinding.tvSubmit2.setEnabled(chanceBean.getStatus() == 0);
                        viewBinding.tvSubmit2.setText(chanceBean.getStatus_name());
                        break;
                    case 2:
                        viewBinding.tv3.setText(chanceBean.getTitle());
                        viewBinding.tvNum3.setText("抽奖次数+" + chanceBean.getNum());
                        viewBinding.tvContent3.setText(chanceBean.getDesc());
                        viewBinding.tvSubmit3.setEnabled(chanceBean.getStatus() == 0);
                        viewBinding.tvSubmit3.setText(chanceBean.getStatus_name());
                        break;
                    case 3:
                        viewBinding.tv4.setText(chanceBean.getTitle());
                        viewBinding.tvNum4.setText("抽奖次数+" + chanceBean.getNum());
                        viewBinding.tvContent4.setText(chanceBean.getDesc());
                        viewBinding.tvSubmit4.setEnabled(chanceBean.getStatus() == 0);
                        viewBinding.tvSubmit4.setText(chanceBean.getStatus_name());
                        break;
                    case 4:
                        viewBinding.tv5.setText(chanceBean.getTitle());
                        viewBinding.tvNum5.setText("抽奖次数+" + chanceBean.getNum());
                        viewBinding.tvContent5.setText(chanceBean.getDesc());
                        viewBinding.tvSubmit5.setEnabled(chanceBean.getStatus() == 0);
                        viewBinding.tvSubmit5.setText(chanceBean.getStatus_name());
                        break;
                    case 5:
                        viewBinding.tv6.setText(chanceBean.getTitle());
                        viewBinding.tvNum6.setText("抽奖次数+" + chanceBean.getNum());
                        viewBinding.tvContent6.setText(chanceBean.getDesc());
                        viewBinding.tvSubmit6.setEnabled(chanceBean.getStatus() == 0);
                        viewBinding.tvSubmit6.setText(chanceBean.getStatus_name());
                        break;
                }
            }
        });
    }

    /* 签到弹窗 */
    private void dialog() {
        // Guards taps on tv_qd that arrive before HttpData has stored the response.
        if (cjEntity == null) return;
        new QdDialog(mContext, cjEntity.getDraw_sign()).show();
    }

    /* 中奖弹窗 */
    private void HttpCarry() {
        // Shake detection is paused so that further shakes during the request cannot start
        // overlapping draws; it is restarted either when the result dialog is dismissed or by the
        // second callback.
        sensorHelper.stop();
        HttpParams httpParams = new HttpParams();
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/prize/carry", httpParams, ld, s -> {
            CarryEntity carryEntity = APP.gson.fromJson(s, new TypeToken<CarryEntity>() {
            }.getType());
            // The remaining count is decremented locally instead of being fetched again. For
            // example, 3 becomes 2, and once it reaches 0 the next tap or shake shows the no-draws
            // message without sending a request.
            cjEntity.setDraw_num(cjEntity.getDraw_num() - 1);
            viewBinding.tvNum.setText("剩余抽奖次数：" + cjEntity.getDraw_num() + "次");
            QdRedDialog qdRedDialog = new QdRedDialog(mContext, carryEntity);
            qdRedDialog.show();
            qdRedDialog.setOnDismissListener(dialog -> sensorHelper.start());
        },s->{
            sensorHelper.start();
        });
    }

    /* 滚动消息 */
    private void userTv() {
        if (cjEntity.getUser_prize() == null || cjEntity.getUser_prize().size() == 0) {
            return;
        }
        // Pre-increment with wrap-around: the first call shows index 1, so three messages display
        // in the order 1, 2, 0, 1 and so on, while a single message wraps straight to 0.
        if (++userItem >= cjEntity.getUser_prize().size()) userItem = 0;
        viewBinding.tvUserInfo.next();
        viewBinding.tvUserInfo.setText(cjEntity.getUser_prize().get(userItem).getText());
        // Reposts this method through runnable after 3000 ms; the chain ends only when the list is
        // empty or onDestroy removes the handler's pending callbacks.
        handler.postDelayed(runnable, 3000);
    }

    private Runnable runnable = () -> userTv();

    @Override
    protected void onDestroy() {
        // Stops the sensor and drops pending ticker posts, so neither the shake listener nor the
        // ticker fires after the screen is destroyed.
        sensorHelper.stop();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void BillDialog() {
        // The bill dialog opens only when the permission callback reports 1 for
        // write-external-storage; any other value leaves the screen unchanged.
        Permissions(integer -> {
            if (integer == 1) {
                new BillDialog(mContext).show();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
