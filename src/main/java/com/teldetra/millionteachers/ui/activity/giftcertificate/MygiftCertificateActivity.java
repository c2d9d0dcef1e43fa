/*
 * Shows one certificate card chosen on the list screen and passed in the Intent extra
 * "recite_acceptList". The card's short name and teaching point come from that item. The holder's
 * name and photo come from values cached in UserBeanCacheHelper. The card background is picked
 * from six mipmap images by the item's card type.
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
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ListentoListRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

/**
 * 听课证
 */

public class MygiftCertificateActivity extends BaseActivity {

    /**
     * Set once in init from the Intent; a launch without the extra leaves it null and the next
     * dereference in init throws.
     */
    private ListentoListRsp acceptList;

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
        // Must run before the @BindView fields are used; until then they are null.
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
        // GiftcertificateMainActivity writes this under the same key.
        acceptList = (ListentoListRsp) getIntent().getSerializableExtra("recite_acceptList");
        // The null check is needed because "" + null gives the non-empty text "null"; an empty
        // short name leaves text_desc unchanged.
        if (acceptList.getShort_name() != null && !TextUtils.isEmpty("" + acceptList.getShort_name()))
            text_desc.setText("" + acceptList.getShort_name()+"");
        if (acceptList.getTeaching_point() != null && !TextUtils.isEmpty("" + acceptList.getTeaching_point()))
            text_dian.setText("" + acceptList.getTeaching_point()+"");
        if (!TextUtils.isEmpty("" + UserBeanCacheHelper.getString("real_name")))
            textname.setText("" +UserBeanCacheHelper.getString("real_name"));
        if (!TextUtils.isEmpty("" + UserBeanCacheHelper.getString("card_image")))
            Glide.with(this).load(UserBeanCacheHelper.getString("card_image")).error(R.mipmap.zhaop).into(card_image);
        // Types 1 to 6 map to gift_1 to gift_6; for example type 4 selects gift_4, and any other
        // value leaves the background set by the layout.
        if (!TextUtils.isEmpty("" + acceptList.getCard_type())){
            if (acceptList.getCard_type()==1){
                refresh.setBackgroundResource(R.mipmap.gift_1);
            }else  if (acceptList.getCard_type()==2){
                refresh.setBackgroundResource(R.mipmap.gift_2);
            }else  if (acceptList.getCard_type()==3){
                refresh.setBackgroundResource(R.mipmap.gift_3);
            }else  if (acceptList.getCard_type()==4){
                refresh.setBackgroundResource(R.mipmap.gift_4);
            }else  if (acceptList.getCard_type()==5){
                refresh.setBackgroundResource(R.mipmap.gift_5);
            }else  if (acceptList.getCard_type()==6){
                refresh.setBackgroundResource(R.mipmap.gift_6);
            }
        }
    }
    @Optional
    @OnClick({})
    @Nullable
    public void ondata(View v) {
        switch (v.getId()){

        }
    }


}
