/*
 * Shows the top three of a ranking list as avatar, nickname and score slots in a header inflated
 * from item_mold_header. Construction inflates the layout and caches all slot views. setPaiHang
 * then fills the slots by position, one per list entry from index 0 to index 2, and decides
 * whether the top_hide container is shown. Avatars load through Glide as bitmaps, with a default
 * image when a head is missing or fails to load.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.MoldPaiHangRsp;

import java.util.List;

/**
 * 模考大赛的头部的排行榜的显示
 */

public class MoldHeader extends LinearLayout {
  /**
   * Slots one, two and three are filled from list indices 0, 1 and 2.
   */
  RoundedImageView iv_paihang_one;
  RoundedImageView iv_paihang_two;
  RoundedImageView iv_paihang_three;
  TextView tv_name_one;
  TextView tv_name_two;
  TextView tv_name_three;
  TextView fenshu_one;
  TextView fenshu_two;
  TextView fenshu_three;
  LinearLayout top_hide;
  /**
   * Keeps the most recent list passed to setPaiHang, null included.
   */
  List<MoldPaiHangRsp.ListBean> mymoldbean;

  public MoldHeader(Context context) {
    // Both shorter constructors chain down to the three-argument one, so init runs exactly once
    // however the view is created.
    this(context,null);
  }

  public MoldHeader(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs,0);
  }

  public MoldHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }
  private void init() {
    // Inflating with this as the root attaches the layout's children to the header itself, so the
    // findViewById calls below search inside it.
    inflate(getContext(), R.layout.item_mold_header, this);
    iv_paihang_one = findViewById(R.id.iv_paihang_one);
    iv_paihang_two = findViewById(R.id.iv_paihang_two);
    iv_paihang_three = findViewById(R.id.iv_paihang_three);
    tv_name_one = findViewById(R.id.tv_name_one);
    tv_name_two = findViewById(R.id.tv_name_two);
    tv_name_three = findViewById(R.id.tv_name_three);
    fenshu_one = findViewById(R.id.fenshu_one);
    fenshu_two = findViewById(R.id.fenshu_two);
    fenshu_three = findViewById(R.id.fenshu_three);
    top_hide= findViewById(R.id.top_hide);

  }

  /**
   * Which slots get filled depends only on the exact list size: 1 fills slot one, 2 fills slots
   * one and two, and 3 fills all three. A null or empty list only hides top_hide.
   */
  public void setPaiHang(List<MoldPaiHangRsp.ListBean> mymoldbean) {
    this.mymoldbean=mymoldbean;
    if (mymoldbean!=null&&!mymoldbean.isEmpty()&&mymoldbean.size()>0){
      if (mymoldbean.size()==1){
        // top_hide is shown only when there are three entries; with one or two it is hidden.
        top_hide.setVisibility(GONE);
        // The nickname is set only when it is non-empty, so a blank name leaves the text view's
        // current content in place.
        if (!TextUtils.isEmpty( mymoldbean.get(0).getNickname())){
          tv_name_one.setText(mymoldbean.get(0).getNickname()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(0).getPoint()+"")){
          fenshu_one.setText(mymoldbean.get(0).getPoint()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(0).getHead())) {
          // A head containing "http" is treated as a full address; any other head is treated as a
          // path and prefixed with the fixed storage base. For example, a head of "a/b.png" loads
          // from that base followed by "a/b.png".
          if (mymoldbean.get(0).getHead().contains("http")) {
            // error() shows the default image if the download or decode fails.
            Glide.with(getContext()).asBitmap().load(mymoldbean.get(0).getHead()).error(R.mipmap.moren_image).into(iv_paihang_one);
          }else {
            Glide.with(getContext()).asBitmap().load("http://oss.example/" + mymoldbean.get(0).getHead()).error(R.mipmap.moren_image).into(iv_paihang_one);
          }
        }else {
          // With no head at all, the default image is loaded directly and no network request is
          // made.
          Glide.with(getContext()).asBitmap().load(R.mipmap.moren_image).into(iv_paihang_one);
        }

      }
      // These branches are separate ifs, but the sizes they test are exclusive, so at most one
      // runs per call.
      if (mymoldbean.size()==2){
        top_hide.setVisibility(GONE);
        if (!TextUtils.isEmpty( mymoldbean.get(0).getNickname())){
          tv_name_one.setText(mymoldbean.get(0).getNickname()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(0).getPoint()+"")){
          fenshu_one.setText(mymoldbean.get(0).getPoint()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(0).getHead())) {
          if (mymoldbean.get(0).getHead().contains("http")) {
            Glide.with(getContext()).asBitmap().load(mymoldbean.get(0).getHead()).error(R.mipmap.moren_image).into(iv_paihang_one);
          }else {
            Glide.with(getContext()).asBitmap().load("http://oss.example/" + mymoldbean.get(0).getHead()).error(R.mipmap.moren_image).into(iv_paihang_one);
          }
        }else {
          Glide.with(getContext()).asBitmap().load(R.mipmap.moren_image).into(iv_paihang_one);
        }

        // Entry 1 goes through the same nickname, score and avatar steps as entry 0, but into slot
        // two's views.
        if (!TextUtils.isEmpty( mymoldbean.get(1).getNickname())){
          tv_name_two.setText(mymoldbean.get(1).getNickname()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(1).getPoint()+"")){
          fenshu_two.setText(mymoldbean.get(1).getPoint()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(1).getHead())) {
          if (mymoldbean.get(1).getHead().contains("http")) {
            Glide.with(getContext()).asBitmap().load(mymoldbean.get(1).getHead()).error(R.mipmap.moren_image).into(iv_paihang_two);
          }else {
            Glide.with(getContext()).asBitmap().load("http://oss.example/" + mymoldbean.get(1).getHead()).error(R.mipmap.moren_image).into(iv_paihang_two);
          }
        }else {
          Glide.with(getContext()).asBitmap().load(R.mipmap.moren_image).into(iv_paihang_two);
        }

      }
      if (mymoldbean.size()==3){
        top_hide.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty( mymoldbean.get(0).getNickname())){
          tv_name_one.setText(mymoldbean.get(0).getNickname()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(0).getPoint()+"")){
          fenshu_one.setText(mymoldbean.get(0).getPoint()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(0).getHead())) {
          if (mymoldbean.get(0).getHead().contains("http")) {
            Glide.with(getContext()).asBitmap().load(mymoldbean.get(0).getHead()).error(R.mipmap.moren_image).into(iv_paihang_one);
          }else {
            Glide.with(getContext()).asBitmap().load("http://oss.example/" + mymoldbean.get(0).getHead()).error(R.mipmap.moren_image).into(iv_paihang_one);

          }
        }else {
          Glide.with(getContext()).asBitmap().load(R.mipmap.moren_image).into(iv_paihang_one);
        }

        if (!TextUtils.isEmpty( mymoldbean.get(1).getNickname())){
          tv_name_two.setText(mymoldbean.get(1).getNickname()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(1).getPoint()+"")){
          fenshu_two.setText(mymoldbean.get(1).getPoint()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(1).getHead())) {
          if (mymoldbean.get(1).getHead().contains("http")) {
            Glide.with(getContext()).asBitmap().load(mymoldbean.get(1).getHead()).error(R.mipmap.moren_image).into(iv_paihang_two);
          }else {
            Glide.with(getContext()).asBitmap().load("http://oss.example/" + mymoldbean.get(1).getHead()).error(R.mipmap.moren_image).into(iv_paihang_two);

          }
        }else {
          Glide.with(getContext()).asBitmap().load(R.mipmap.moren_image).into(iv_paihang_two);
        }

        // Entry 2 fills the third slot, which the one- and two-entry branches never touch.
        if (!TextUtils.isEmpty( mymoldbean.get(2).getNickname())){
          tv_name_three.setText(mymoldbean.get(2).getNickname()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(2).getPoint()+"")){
          fenshu_three.setText(mymoldbean.get(2).getPoint()+"");
        }
        if (!TextUtils.isEmpty(mymoldbean.get(2).getHead())) {
          if (mymoldbean.get(2).getHead().contains("http")) {
            Glide.with(getContext()).asBitmap().load(mymoldbean.get(2).getHead()).error(R.mipmap.moren_image).into(iv_paihang_three);
          }else {
            Glide.with(getContext()).asBitmap().load("http://oss.example/" + mymoldbean.get(2).getHead()).error(R.mipmap.moren_image).into(iv_paihang_three);
          }
        }else {
          Glide.with(getContext()).asBitmap().load(R.mipmap.moren_image).into(iv_paihang_three);
        }

      }



    }else {
      // Null or empty input hides top_hide and leaves every slot's text and image as they were.
      top_hide.setVisibility(GONE);

    }


  }
}
