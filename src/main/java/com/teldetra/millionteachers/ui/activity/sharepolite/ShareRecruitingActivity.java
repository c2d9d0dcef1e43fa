/*
 * Lets the user apply to become a sharer. A tap on btn_ans, let through only when
 * ClickUtil.isFastClick returns true, sends the applysharer request through BaseModel.subscribe,
 * tied to this activity's lifecycle. On success a toast is shown, and when a share code comes back
 * it is cached under "share_code", StickysActivity is opened and this screen finishes. Failure
 * messages are toasted and errors are only logged.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ShareapplyRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class ShareRecruitingActivity extends BaseActivity {

  @BindView(R.id.btn_ans)
  TextView btn_ans;

  @Override
  public int getLayoutId() {
    return R.layout.activity_share_recruitings;
  }

  @Override
  public void init() {
    // Binding has to happen first: it fills btn_ans and routes its clicks to ondata through
    // ShareRecruitingActivity_ViewBinding.
    ButterKnife.bind(this);
    ImageView imgBack = findViewById(R.id.img_mycash_back);
    imgBack.setVisibility(View.VISIBLE);
    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Optional
  @OnClick({R.id.btn_ans})
  @Nullable
  public void ondata(View v) {
    switch ((v.getId())) {
      case R.id.btn_ans:
        // The request is sent only when ClickUtil.isFastClick returns true, so taps it rejects are
        // dropped and repeated taps do not send repeated applications.
        if (ClickUtil.isFastClick()) {
          shareStatis();
        }
        break;
    }
  }

  private void shareStatis() {
    BaseModel.subscribe(ShareRecruitingActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class).applysharer(), bindToLifecycle(), new ObserverResponseListener<ShareapplyRsp>() {
      @Override
      public void onNext(final ShareapplyRsp response) {
        ToastUtils.showLongToast("申请成功");
        // "" + null is the text "null", which is not empty, so the first test only catches an
        // empty code and the null test catches a missing one. Either way the method returns after
        // the toast and the user stays on this screen.
        if ((TextUtils.isEmpty("" + response.getShare_code())) || (response.getShare_code() == null)) {
          return;
        } else {
          // The code is stored as text before moving on; finishing this activity keeps the apply
          // screen from reappearing when the user goes back.
          UserBeanCacheHelper.saveString("share_code", "" + response.getShare_code());
          IntentUtils.openActivity(ShareRecruitingActivity.this, StickysActivity.class);
          finish();
        }
      }

      @Override
      public void onError(Throwable responese) {
        LogUtil.e(responese.toString());

      }

      @Override
      public void onFail(String message) {
        if (!TextUtils.isEmpty(message)) {
          ToastUtils.showShortToast(message);
        }

      }
    });
  }
}
