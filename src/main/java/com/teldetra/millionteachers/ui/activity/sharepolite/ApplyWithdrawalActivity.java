/*
 * Shows the withdrawable balance passed in by the caller and enables or disables the withdraw
 * button against a minimum read from the user cache. It also lets the user bind an account or
 * submit a withdrawal. init works out the minimum and the button state from the intent extras,
 * then myAttr fetches the account name and username; onResume also calls myAttr, so the labels
 * refresh each time the screen resumes. The account-username label doubles as state: while it
 * shows the add-account prompt, ondata sends the user to add an account instead of withdrawing. A
 * confirmed withdrawal goes through applySharer, which on success opens the withdrawal detail
 * screen and finishes this one.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.TheCustomDialog;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MyPersonalDataRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.math.BigDecimal;

public class ApplyWithdrawalActivity extends BaseActivity  {


    /**
     * Withdraw button; init sets its enabled state and background, and ondata handles its clicks.
     */
    @BindView(R.id.btn_quick)
    TextView btn_quick;
    @BindView(R.id.text_desc)
    TextView text_desc;
    @BindView(R.id.tv_my_aliname)
    TextView tv_my_aliname;
    @BindView(R.id.tv_my_aliusername)
    TextView tv_my_aliusername;
    @BindView(R.id.tv_my_money)
    EditText tv_my_money;
    /**
     * Balance taken from the "aliusername_money" extra as text; it is also shown as-is in the
     * confirmation dialog.
     */
    String aliusername_money = "";
    @BindView(R.id.add_account)
    LinearLayout add_account;
    /**
     * Organisation flag from the "is_organ" extra; any value containing "1" locks the withdraw
     * button.
     */
    String is_organ = "";
    /**
     * Raw cached minimum; init divides it by 100 before comparing or displaying it.
     */
    String withdraw_cash_min = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_withdrawal;
    }

    @Override
    public void init() {
        withdraw_cash_min = UserBeanCacheHelper.getString("withdraw_cash_min");
        // Stays 0 when parsing the cached minimum throws, so the minimum shown is then 0.
        BigDecimal stringMan = new BigDecimal("0");
        // The cached minimum is divided by 100 and truncated to a whole number, e.g. "1050" gives
        // 10.50 and then 10; an empty or non-numeric value makes the constructor throw, and the
        // catch swallows it. Dividing by 100 always terminates, so divide without a scale cannot
        // throw here.
        try {
            //你要转换的String
            BigDecimal min = new BigDecimal(withdraw_cash_min);
            //除100
            min = min.divide(new BigDecimal(100));
            //BigDecimal.ROUND_DOWN:表示去掉后面多余的数,不保留
            min = min.setScale(0, BigDecimal.ROUND_DOWN);

            // Multiplying by 1 leaves both the value and the scale unchanged.
            stringMan = min.multiply(new BigDecimal(1));

        }catch (Exception e){

        }
        Intent intent=getIntent();
        // String concatenation turns each extra into text, so a missing extra becomes the text
        // "null".
        aliusername_money = intent.getSerializableExtra("aliusername_money")+"";
        is_organ = intent.getSerializableExtra("is_organ")+"";
        tv_my_money.setText(""+aliusername_money);
        // Only the exact string "0" takes this branch. Other zero spellings such as "0.00" reach
        // the comparison below, which disables the button only when the minimum is above zero.
        if (aliusername_money.equals("0")){
            btn_quick.setEnabled(false);
            btn_quick.setBackgroundResource(R.drawable.button_baground_shaphuise);
            text_desc.setText("最少提现金额为"+stringMan+"元，加油分享赚钱吧！");
        }else {
            //比较返回整数 -1  代表相比较小，0代表相等，1代表相比较大。
            BigDecimal newBigDecimalThree =new BigDecimal(aliusername_money);
            // The minimum is parsed again from its text so both sides are BigDecimal; compareTo
            // ignores scale, so 10.00 against 10 counts as equal and enables the button.
            BigDecimal newBigDecimalFour =new BigDecimal(stringMan+"");
            // A balance of 9.99 against a minimum of 10 gives -1 and disables the button; 10 or
            // more enables it with the tax notice.
            if (newBigDecimalThree.compareTo(newBigDecimalFour)==-1){
                btn_quick.setEnabled(false);
                btn_quick.setBackgroundResource(R.drawable.button_baground_shaphuise);
                text_desc.setText("最少提现金额为"+stringMan+"元，加油分享赚钱吧！");
            }else {
                btn_quick.setEnabled(true);
                btn_quick.setBackgroundResource(R.drawable.button_baground_shaptwo);
                text_desc.setText("星辰课堂未代扣税，请您自行缴纳税款");
            }
        }

        // Runs after the balance check, so it overrides that result: is_organ "1" disables the
        // button even when the balance is above the minimum.
        if (is_organ.contains("1")){
            btn_quick.setEnabled(false);
            btn_quick.setBackgroundResource(R.drawable.button_baground_shaphuise);
            text_desc.setText("按合作协议约定方式提现");
        }


        // First account fetch; onResume calls myAttr as well.
        myAttr();
        ButterKnife.bind(this);
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setText("申请提现");
        title_self_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_Back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_Back.setVisibility(View.VISIBLE);
        img_mycash_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.VISIBLE);
        right_button.setText("提现明细");
        // Opens the withdrawal detail list, gated by ClickUtil.isFastClick like the other click
        // handlers.
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()){
                    IntentUtils.openActivity(ApplyWithdrawalActivity.this,WithdrawalSubsidiaryActivity.class);
                }
            }
        });
    }

    /**
     * Handles clicks on add_account and btn_quick, which the view binding routes here through
     * debounced listeners. Each branch decides on the tv_my_aliusername text, which myAttr sets to
     * the add-account prompt when no username is on record.
     */
    @Optional
    @OnClick({R.id.add_account, R.id.btn_quick})
    @Nullable
    public void ondata(View v) {
        switch (v.getId()) {
            case R.id.add_account:
                if (ClickUtil.isFastClick()) {
                    // While the prompt is still shown, mode "1" opens AddAcountActivity with no
                    // account data; otherwise mode "2" passes the current name and username along.
                    if (tv_my_aliusername.getText().toString().contains("请添加本人支付宝账户")) {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("aliusername_child", "1");
                        IntentUtils.openActivity(mContext, AddAcountActivity.class, bundle);

                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("aliusername_child", "2");
                        bundle.putSerializable("aliusername_aliname", "" + tv_my_aliname.getText().toString());
                        bundle.putSerializable("aliusername_aliusername", "" + tv_my_aliusername.getText().toString());
                        IntentUtils.openActivity(mContext, AddAcountActivity.class, bundle);

                    }

                }

                break;
            case R.id.btn_quick:
                if (ClickUtil.isFastClick()) {

                    // Without a bound account the withdrawal is refused with a toast, and no
                    // request is sent.
                    if (tv_my_aliusername.getText().toString().contains("请添加本人支付宝账户")) {
                        ToastUtils.showLongToast("请添加本人支付宝账户");
                    } else {


                        // The dialog quotes the balance from the intent. Only continuePlay
                        // submits; exit is empty, so dismissing leaves the screen unchanged.
                        TheCustomDialog customDialog = new TheCustomDialog(ApplyWithdrawalActivity.this, new IsUseMobieNetwork() {
                            @Override
                            public void continuePlay() {
                                applySharer();
                            }

                            @Override
                            public void exit() {

                            }
                        }, "本次申请提现金额为" + aliusername_money + "元");
                        if (!customDialog.isShowing()) {
                            customDialog.show();
                        }

                    }


                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on resultCode rather than requestCode; codes 501 to 503 only log the
        // "tv_context" extra, and any other code does nothing.
        switch (resultCode) {

            case 501:
                Log.d("打印", "" + data.getExtras().getString("tv_context"));
                break;
            case 502:
                Log.d("打印", "" + data.getExtras().getString("tv_context"));
                break;
            case 503:
                Log.d("打印", "" + data.getExtras().getString("tv_context"));
                break;

        }
    }

    /**
     * Sends the withdrawal request, which takes no arguments, so no amount or account goes from
     * this screen. On success it toasts, opens the detail list and finishes. onFail toasts any
     * non-empty message, and onError only logs.
     */
    private void applySharer() {

        BaseModel.subscribe(this,HttpMethods.getInstance().getApi(ServiceApi.class)
                .shareapplymoney(),bindToLifecycle(),new ObserverResponseListener<Object>(){

            @Override
            public void onFail(String error){
                if (!TextUtils.isEmpty(error)){
                    ToastUtils.showLongToast(""+error);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("" + e.toString());
            }

            @Override
            public void onNext(Object rspBase) {
                ToastUtils.showLongToast("申请成功");
                IntentUtils.openActivity(ApplyWithdrawalActivity.this,WithdrawalSubsidiaryActivity.class);
                finish();
            }

        });
    }
    @Override
    protected void onResume() {
        // Fetches the account labels again on every resume, so an account added in
        // AddAcountActivity shows on return.
        myAttr();
        super.onResume();
    }

    /**
     * Fetches the user's profile and fills the account name and username labels from it.
     */
    private void myAttr() {

        BaseModel.subscribe(this,HttpMethods.getInstance().getApi(ServiceApi.class)
                .myATTR(),bindToLifecycle(),new ObserverResponseListener<MyPersonalDataRsp>(){

            @Override
            public void onError(Throwable e) {
                LogUtil.e("" + e.toString());
            }

            @Override
            public void onNext(MyPersonalDataRsp rspBase) {

                // "" + null is "null", which is never empty, so the outer check fails only for an
                // empty string and the inner check catches null; both cases fall back to the same
                // placeholder.
                if (!TextUtils.isEmpty("" + rspBase.getAlipay_name())) {
                    if (rspBase.getAlipay_name() == null) {
                        tv_my_aliname.setText("请添加");
                    } else {
                        tv_my_aliname.setText("" + rspBase.getAlipay_name());
                    }
                } else {
                    tv_my_aliname.setText("请添加");
                }

                // Same pattern for the username. Its fallback is the exact prompt text that ondata
                // searches for, so changing one string without the other breaks both the
                // add-account and the withdraw branches.
                if (!TextUtils.isEmpty(rspBase.getAlipay_username() + "")) {
                    if (rspBase.getAlipay_username() == null) {
                        tv_my_aliusername.setText("请添加本人支付宝账户");
                    } else {

                        tv_my_aliusername.setText(rspBase.getAlipay_username() + "");
                    }
                } else {
                    tv_my_aliusername.setText("请添加本人支付宝账户");
                }

            }

            @Override
            public void onFail(String error){
                if (!TextUtils.isEmpty(error)){
                    ToastUtils.showShortToast(error);
                }
            }

        });

    }

}
