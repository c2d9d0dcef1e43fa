/*
 * Shows the user's dedicated advisor. exclusiveadvisor fetches the name, description,
 * wechat_number and QR image, fills the views, and hides the number row when no number comes back.
 * The copy button puts the stored wechat_number on the clipboard. A long press on the QR image
 * passes its drawing-cache bitmap to SaveImageTask, which writes it to the Download folder. The
 * long-press handler and the task share pendingSaves, which decides when the drawing cache can be
 * turned off.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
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
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ShareConsultantRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class ExclusiveConsultantActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.copy_wechat)
    TextView copy_wechat;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.text_wechat_number)
    TextView text_wechat_number;
    @BindView(R.id.text_desc)
    TextView text_desc;
    @BindView(R.id.iv_portrait)
    CircularImage iv_portrait;
    @BindView(R.id.image_qrcode)
    ImageView image_qrcode;
    @BindView(R.id.hide_wechat)
    LinearLayout hide_wechat;
    /** Save tasks started but not yet finished; the drawing cache stays on while any remain. */
    private int pendingSaves = 0;

    @Override

    public int getLayoutId() {
        return R.layout.activity_exclusive_consultant;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setVisibility(View.VISIBLE);
        title_self_title.setText("专属顾问");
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
        // The right title button is made visible but given empty text.
        right_button.setText("");
        // The views fill in asynchronously; wechat_number stays empty until onNext sets it.
        exclusiveadvisor();
        // The drawing cache must be on before getDrawingCache returns a bitmap. It is turned off
        // only in onPostExecute, after the last pending save, because turning it off discards
        // that bitmap.
        // Returning true consumes the long press.
        image_qrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                image_qrcode.setDrawingCacheEnabled(true);
                Bitmap imageBitmap = image_qrcode.getDrawingCache();
                // When the cache bitmap is null no task starts, and pendingSaves is unchanged.
                if (imageBitmap != null)
                    new SaveImageTask().execute(imageBitmap);
                return true;
            }
        });

    }
    /**
     * Set only when the response carries a non-empty number; copying before that puts an empty
     * string on the clipboard.
     */
    public String wechat_number = "";
    /**
     * Only copy_wechat is bound to this method, and copying is gated by ClickUtil.isFastClick.
     */
    @Optional
    @OnClick(R.id.copy_wechat)
    @Nullable
    public void ondata(View v) {
        switch (v.getId()) {
            case R.id.copy_wechat:
                if (ClickUtil.isFastClick()) {
                    //复制
                    ClipboardManager cmb = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", wechat_number));
                    ToastUtils.showLongToast("已复制顾问微信号");
                }
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private void exclusiveadvisor() {

        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                .exclusiveadvisor(), bindToLifecycle(), new ObserverResponseListener<ShareConsultantRsp>() {

            @Override
            public void onError(Throwable e) {
                LogUtil.e("" + e.toString());
            }

            @Override
            public void onFail(String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showShortToast(error);
                }
            }

            @Override
            public void onNext(ShareConsultantRsp rspBase) {
                // A null response leaves every view as laid out.
                if (rspBase != null) {
                    // "" + null is "null", so the nickname check only skips empty strings; a null
                    // nickname still reaches setText.
                    if (!TextUtils.isEmpty("" + rspBase.getNickname())) {
                        tv_username.setText(rspBase.getNickname());
                    }
                    // The description is written only when it is neither null nor empty.
                    if (rspBase.getDescribe() != null && !TextUtils.isEmpty("" + rspBase.getDescribe())) {
                        text_desc.setText("" + rspBase.getDescribe());
                    }

                    // TextUtils.isEmpty treats null and "" alike, so either one hides the number
                    // row.
                    if (!TextUtils.isEmpty(rspBase.getWechat_number())) {
                        hide_wechat.setVisibility(View.VISIBLE);
                        text_wechat_number.setText("" + rspBase.getWechat_number());
                        wechat_number = rspBase.getWechat_number();
                    }else {
                        hide_wechat.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(rspBase.getWechat_qrcode())) {
                        // Values containing "http" load as given. Any other value is treated as a
                        // relative path and appended to a fixed base address, e.g. "qr/a.png"
                        // becomes that base followed by "qr/a.png".
                        if (rspBase.getWechat_qrcode().contains("http")){
                            Glide.with(mContext)
                                    .load(rspBase.getWechat_qrcode())
                                    .into(image_qrcode);
                        }else {
                            Glide.with(mContext)
                                    .load("http://oss.media-cdn.example/" + rspBase.getWechat_qrcode())
                                    .into(image_qrcode);
                        }

                    }



                }
            }

        });
    }

    /**
     * Saves one bitmap per execution. onPreExecute and onPostExecute run on the main thread, so
     * pendingSaves only changes there, while doInBackground runs on a worker thread.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        protected void onPreExecute() {
            pendingSaves++;
        }

        @Override
        protected String doInBackground(Bitmap... params) {
            // Holds the failure message until the file is written and closed; any exception before
            // that point keeps the failure text.
            String result = "图片保存相册失败";
            try {
                String path = Environment.getExternalStorageDirectory().toString();
                File folder = new File(path+"/Download");
                if (!folder.exists()){
                    folder.mkdirs();
                }
                //图片文件路径
                File savedImage = new File(folder.getAbsolutePath(),new Date().getTime() + ".jpg");
                FileOutputStream fos = new FileOutputStream(savedImage);
                try {
                    // JPEG at quality 100; the finally block closes the stream even if compress or
                    // flush throws.
                    params[0].compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                result = "已保存至相册";
                LogUtil.d("打印本地路劲：" + savedImage.toString());
                // If the scan broadcast fails, only a trace is printed; the result stays the
                // success message because the file is already written.
                try {
                    //使用 file://path 方式更新时 ，需要发送广播，update系统相册
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    localIntent.setData(Uri.fromFile(savedImage));
                    sendBroadcast(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }


        @Override
        protected void onPostExecute(String result) {
            ToastUtils.showLongToast(result);
            // Decrements before testing: with two saves pending, the first completion leaves 1 and
            // keeps the cache, and the second reaches 0 and turns it off.
            if (--pendingSaves == 0) {
                image_qrcode.setDrawingCacheEnabled(false);
            }
        }
    }

}
