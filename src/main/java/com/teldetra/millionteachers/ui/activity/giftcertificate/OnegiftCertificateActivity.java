/*
 * Shows a certificate card in the same activity_my_gift layout as MygiftCertificateActivity, but
 * without an Intent extra: it requests the Giftcertificate list itself and fills the card from the
 * first entry only. init starts that request, then binds views with ButterKnife and sets the title
 * bar and the holder's cached name and photo. The response callback writes text_desc, text_dian
 * and refresh, so it depends on arriving after ButterKnife.bind has set them. An empty or failed
 * reply leaves the card as the layout draws it.
 */
package com.teldetra.millionteachers.ui.activity.giftcertificate;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ListentoListRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.List;

/**
 * 听课证
 */

public class OnegiftCertificateActivity extends BaseActivity {


    /**
     * Background container whose image reflects the first entry's card type.
     */
    @BindView(R.id.refresh)
    LinearLayout refresh;
    @BindView(R.id.card_image)
    RoundedImageView card_image;
    @BindView(R.id.textname)
    TextView textname;
    @BindView(R.id.text_dian)
    TextView text_dian;
    @BindView(R.id.text_desc)
    TextView text_desc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gift;
    }
    @Override
    public void init() {
        // Runs before ButterKnife.bind on the next line, so the bound fields are still null at
        // this point.
        shareSettkeList();
        ButterKnife.bind(this);
        TextView titleView = findViewById(R.id.my_title_self_title);
        titleView.setText("");
        titleView.setVisibility(View.VISIBLE);
        titleView.setMaxEms(10);
        ImageView imageView = (ImageView) findViewById(R.id.img_mycash_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView btntext = (TextView) findViewById(R.id.right_button);
        btntext.setVisibility(View.VISIBLE);

        btntext.setText("");
        // Name and photo come from UserBeanCacheHelper, not from the response, so they appear even
        // if the request fails.
        if (!TextUtils.isEmpty("" + UserBeanCacheHelper.getString("real_name")))
            textname.setText("" +UserBeanCacheHelper.getString("real_name"));
        if (!TextUtils.isEmpty("" + UserBeanCacheHelper.getString("card_image")))
            Glide.with(this).load(UserBeanCacheHelper.getString("card_image")).error(R.mipmap.zhaop).into(card_image);

    }
    @Optional
    @OnClick({})
    @Nullable
    public void ondata(View v) {
        switch (v.getId()){

        }
    }

    //听课证列表
    private void shareSettkeList() {
        BaseModel.subscribe(OnegiftCertificateActivity.this,
                HttpMethods.getInstance().getApi(ServiceApi.class).Giftcertificate(),
                bindToLifecycle(), new ObserverResponseListener<List<ListentoListRsp>>() {
                    @Override
                    public void onNext(List<ListentoListRsp> responseData) {
                        // A null or empty reply changes nothing on screen.
                        if (responseData != null && !responseData.isEmpty() && responseData.size() > 0) {

                           // Only index 0 is read; with three certificates, the second and third
                           // are ignored. The null check matters because "" + null is the
                           // non-empty text "null".
                           if (responseData.get(0).getShort_name() != null && !TextUtils.isEmpty("" + responseData.get(0).getShort_name()))
                                text_desc.setText("" +responseData.get(0).getShort_name()+"");
                            if (responseData.get(0).getTeaching_point() != null && !TextUtils.isEmpty("" + responseData.get(0).getTeaching_point()))
                                text_dian.setText("" +responseData.get(0).getTeaching_point()+"");
                            // Card types 1 to 6 pick gift_1 to gift_6, for example type 2 gives
                            // gift_2; other values keep the layout's background.
                            if (!TextUtils.isEmpty("" + responseData.get(0).getCard_type())){
                                if (responseData.get(0).getCard_type()==1){
                                    refresh.setBackgroundResource(R.mipmap.gift_1);
                                }else  if (responseData.get(0).getCard_type()==2){
                                    refresh.setBackgroundResource(R.mipmap.gift_2);
                                }else  if (responseData.get(0).getCard_type()==3){
                                    refresh.setBackgroundResource(R.mipmap.gift_3);
                                }else  if (responseData.get(0).getCard_type()==4){
                                    refresh.setBackgroundResource(R.mipmap.gift_4);
                                }else  if (responseData.get(0).getCard_type()==5){
                                    refresh.setBackgroundResource(R.mipmap.gift_5);
                                }else  if (responseData.get(0).getCard_type()==6){
                                    refresh.setBackgroundResource(R.mipmap.gift_6);
                                }
                            }

                        }
                    }

                    // Errors are dropped, leaving the card fields as the layout defines them.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
