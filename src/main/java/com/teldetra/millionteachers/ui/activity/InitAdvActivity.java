/*
 * Shows a start-up advert with a four-second countdown before moving on. init reads a push value
 * and an optional banner from the intent, inflates the advert layout, loads the banner image and
 * starts a handler that ticks once a second. Each tick decrements count through getCount; at zero
 * it opens login when no token is cached, otherwise the home screen carrying the push value, and
 * finishes. The skip button takes the same two routes at once, and tapping the image opens a
 * target chosen by the banner's open type; these exits remove pending ticks before finishing.
 */
package com.teldetra.millionteachers.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.webtbs.WebGGWaibuActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebWaibuTokenActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.HomeBannerRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

public class InitAdvActivity extends BaseActivity {

    private ImageView advertising;
    private LinearLayout linearLayout;
    private Button mBtnSkip;
    /**
     * Left at 0, so picsLayout[i] picks the only entry.
     */
    private int i;
    private int[] picsLayout = {R.layout.layout_hello};
    /**
     * Seconds left: the first tick shows 3, and the fourth reaches 0 and leaves the screen.
     */
    private int count = 4;
    /**
     * Passed on to the home screen as the "tuisong" extra; a missing extra becomes the string
     * "null" there through concatenation.
     */
    String tuisong = "";
    HomeBannerRsp homeBannerRsp;

    @Override
    public void init() {
        tuisong = getIntent().getStringExtra("tuisong");
        homeBannerRsp = (HomeBannerRsp) getIntent().getSerializableExtra("startbanner");
        initView2();
    }

    private void initView2() {
        linearLayout = findViewById(R.id.advLine);
        View view = View.inflate(this, picsLayout[i], null);
        linearLayout.addView(view);
        mBtnSkip = view.findViewById(R.id.btn_skip);
        advertising = view.findViewById(R.id.advertising);
        mBtnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(UserBeanCacheHelper.getToken())) {
                    ToastUtils.showShortToast("请先登录");
                    Intent intent = new Intent(InitAdvActivity.this, LoginRegistrationActivity.class);
                    startActivity(intent);
                    // Pending ticks are removed so the countdown cannot trigger a second
                    // navigation after this one.
                    handler.removeMessages(0);
                    InitAdvActivity.this.finish();
                } else {
                    Intent intent = new Intent(InitAdvActivity.this, HomeCustomMainActivity.class);
                    intent.putExtra("tuisong", "" + tuisong);
                    startActivity(intent);
                    handler.removeMessages(0);
                    InitAdvActivity.this.finish();

                }

            }
        });


        advertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when ClickUtil.isFastClick() returns true.
                if (!ClickUtil.isFastClick()) {
                    return;
                }

                // Acts only when a banner with at least one attachment exists. open_type 2 opens
                // in-app content by object type, 1 opens an external page from url, and 3 opens a
                // token page only for a logged-in user. Any other value leaves the advert showing
                // and the countdown running.
                if(homeBannerRsp!=null&&homeBannerRsp.getAttachment()!=null&&!homeBannerRsp.getAttachment().isEmpty()&&homeBannerRsp.getAttachment().size()>0&&!TextUtils.isEmpty(""+homeBannerRsp.getOpen_type())){
                    if(homeBannerRsp.getOpen_type()==2){

                        if(!TextUtils.isEmpty(""+homeBannerRsp.getObject_type())){
                            // Object type 1 passes the id as a string under "curseid" to
                            // WebMainActivity; type 3 passes the raw id under "have_child" to
                            // CollectionPlanActivity.
                            if(homeBannerRsp.getObject_type()==1){
                                if(!TextUtils.isEmpty(""+homeBannerRsp.getObject_id())){
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseid", "" + homeBannerRsp.getObject_id());
                                    IntentUtils.openActivity(InitAdvActivity.this, WebMainActivity.class, bundle);
                                    handler.removeMessages(0);
                                    InitAdvActivity.this.finish();
                                }
                            }else if(homeBannerRsp.getObject_type()==3){
                                if(!TextUtils.isEmpty(""+homeBannerRsp.getObject_id())){
                                    Bundle   bundle= new Bundle();
                                    bundle.putSerializable("have_child", homeBannerRsp.getObject_id());
                                    IntentUtils.openActivity(InitAdvActivity.this,CollectionPlanActivity.class,bundle);
                                    handler.removeMessages(0);
                                    InitAdvActivity.this.finish();
                                }
                            }
                        }

                    }else if(homeBannerRsp.getOpen_type()==1){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("curseurl", "" + homeBannerRsp.getUrl());
                        IntentUtils.openActivity(InitAdvActivity.this, WebGGWaibuActivity.class, bundle);
                        handler.removeMessages(0);
                        InitAdvActivity.this.finish();
                    }else if(homeBannerRsp.getOpen_type()==3){
                        // Without a token the tap does nothing and the countdown goes on.
                        if(!TextUtils.isEmpty(UserBeanCacheHelper.getToken())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("curseurl", "" + homeBannerRsp.getUrl());
                            bundle.putSerializable("urltitle", "" + homeBannerRsp.getLabel());


                            IntentUtils.openActivity(InitAdvActivity.this, WebWaibuTokenActivity.class, bundle);
                            handler.removeMessages(0);
                            InitAdvActivity.this.finish();
                        }
                    }

                }


            }
        });
        // The image is loaded only when the first attachment has a non-empty url; otherwise the
        // view keeps what the layout gave it.
        if(homeBannerRsp!=null&&homeBannerRsp.getAttachment()!=null&&!homeBannerRsp.getAttachment().isEmpty()&&homeBannerRsp.getAttachment().size()>0&&!TextUtils.isEmpty(homeBannerRsp.getAttachment().get(0).getUrl())){
            // A url containing "http" is used as is; anything else is treated as a path and
            // prefixed with the media host base. A failed load shows the collectionheji image.
            if( homeBannerRsp.getAttachment().get(0).getUrl().contains("http")){
                Glide.with(this).load(homeBannerRsp.getAttachment().get(0).getUrl()).error(R.mipmap.collectionheji).into(advertising);

            }else {
                Glide.with(this).load("http://oss.media-host.example/" + homeBannerRsp.getAttachment().get(0).getUrl()).error(R.mipmap.collectionheji).into(advertising);

            }
        }
        // Starts the countdown; the first tick comes one second after the advert appears.
        handler.sendEmptyMessageDelayed(0, 1000);


    }

    /**
     * Created on the main thread together with the activity, so handleMessage runs on the UI
     * thread and may touch mBtnSkip. onDestroy clears its queue so no tick outlives the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // getCount is also called for its side effect: it decrements count and may
                    // navigate before the label is set.
                    mBtnSkip.setText("跳过 (" + getCount() + ")");
                    // stop ticking once the countdown has finished and left the screen
                    if (count > 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;

            }
        }
    };



    @Override
    public int getLayoutId() {
        return R.layout.activity_adv;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every queued message and callback, stopping the countdown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public int getCount() {
        // Pre-decrement: starting from 4, successive calls return 3, 2, 1, then 0, and only the
        // call that reaches 0 navigates. The caller still sets the label afterwards, showing 跳过
        // (0).
        if (--count == 0) {
            if (TextUtils.isEmpty(UserBeanCacheHelper.getToken())) {
                ToastUtils.showShortToast("请先登录");
                Intent intent = new Intent(InitAdvActivity.this, LoginRegistrationActivity.class);
                startActivity(intent);
                InitAdvActivity.this.finish();
            } else {
                Intent intent = new Intent(InitAdvActivity.this, HomeCustomMainActivity.class);
                intent.putExtra("tuisong", "" + tuisong);
                startActivity(intent);
                InitAdvActivity.this.finish();

            }
        }
        return count;
    }

    public static void setTranslucent(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), so older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


}
