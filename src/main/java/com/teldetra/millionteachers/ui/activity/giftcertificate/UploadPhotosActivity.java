/*
 * Lets the user take or pick a photo, previews it, uploads it as a multipart request, then
 * registers the returned id with a second call and moves on to another screen. init wires the
 * title bar and an LQRPhotoSelectUtilsCard whose onFinish callback stores the chosen Uri in the
 * uri field. The click handler asks PermissionGen for permissions, and the PermissionSuccess
 * methods for codes 10001 and 10002 start the camera or the gallery. Submitting needs a stored uri
 * and a checked box; upLoad2Server then sends the file, and when the response carries data it
 * calls setAttr, whose success handler finishes this screen and opens the next one according to
 * class_sign_type.
 */
package com.teldetra.millionteachers.ui.activity.giftcertificate;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.BaseResponse;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ImageHeadRsp;
import com.teldetra.millionteachers.ui.bean.MyCaedDataRes;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LQRPhotoSelectUtilsCard;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPhotosActivity extends BaseActivity {
    @BindView(R.id.card_image)
    RoundedImageView card_image;

    @BindView(R.id.paozhao)
    ImageView paozhao;
    @BindView(R.id.shangchuan)
    ImageView shangchuan;
    @BindView(R.id.btn_answer)
    TextView btn_answer;
    @BindView(R.id.my_upcheckbox)
    CheckBox my_upcheckbox;




    /**
     * Set only by the photo selector's onFinish callback, so it stays null until a photo has been
     * taken or picked; the submit branch checks this before uploading.
     */
    Uri uri;
    private LQRPhotoSelectUtilsCard mLqrPhotoSelect;
    /**
     * Read from the launching Intent in init; setAttr's success handler uses it to choose the next
     * screen.
     */
    private String class_sign_type = "";

    @Override
    public void init() {
        //从其他Activity 获取数据
        Intent intent1 = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the empty default;
        // the later TextUtils.isEmpty check treats null and empty the same way.
        class_sign_type = getIntent().getStringExtra("class_sign_type");
        // The bound fields such as card_image and my_upcheckbox are filled here, so this must run
        // before the selector callback or any click can use them.
        ButterKnife.bind(this);
        TextView title_txt = (TextView) findViewById(R.id.my_title_self_title);
        title_txt.setText("");
        title_txt.setVisibility(View.VISIBLE);
        title_txt.setMaxEms(10);
        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        TextView mTitleRightTv = (TextView) findViewById(R.id.right_button);
        mTitleRightTv.setVisibility(View.VISIBLE);
        mTitleRightTv.setText("");

        // The selector reports its result through onFinish only after onActivityResult forwards
        // the camera or gallery result to attachToActivityForResult.
        mLqrPhotoSelect = new LQRPhotoSelectUtilsCard(this, new LQRPhotoSelectUtilsCard.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                LogUtil.d("图片路径" + outputFile.getAbsolutePath());

                LogUtil.d("图片路径" + outputUri.toString());

                // Shows the chosen file in the preview, and falls back to the zhaop mipmap if
                // loading fails.
                Glide.with(UploadPhotosActivity.this)
                        .load(new File(outputFile.toString()))
                        .error(R.mipmap.zhaop)
                        .into(card_image);
                // Remembers the Uri for the later upload; upLoad2Server turns it back into a File
                // with new File(URI), which accepts only an absolute file: URI.
                uri = outputUri;

            }
        }, true);
    }

    /**
     * Handles all three bound clicks; the binding class delivers each one through a debouncing
     * listener.
     */
    @Nullable
    @Optional
    @OnClick({R.id.paozhao, R.id.shangchuan, R.id.btn_answer})
    public void ondata(View view) {

        switch (view.getId()) {
            case R.id.paozhao:
                // Request code 10001 pairs with takePhoto when granted and with showTip1 when
                // refused.
                PermissionGen.with(this)
                        .addRequestCode(10001)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .request();

                break;
            case R.id.shangchuan:
                // Request code 10002 pairs with selectPhoto and showTip2; picking asks only for
                // the two storage permissions, not the camera.
                PermissionGen.needPermission(this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;

            case R.id.btn_answer:
                // No photo has been chosen yet, so show a toast and stop.
                if (uri == null) {
                    ToastUtils.showLongToast("请选择照片");
                    return;
                }
                if (!TextUtils.isEmpty(uri.toString())) {
                    // The upload runs only when ClickUtil.isFastClick returns true and the
                    // agreement box is ticked; with the box unticked a toast is shown instead.
                    if  (ClickUtil.isFastClick()) {
                        if (my_upcheckbox.isChecked()){
                            upLoad2Server(uri);
                        }else {
                            ToastUtils.showLongToast("勾选及已读注意事项");
                        }
                    }

                }
                break;
        }

    }


    private void upLoad2Server(Uri uri) {
        // Shows a progress dialog, which both Retrofit callbacks below dismiss.
        OtherDialogMaker.showProgressDialog(UploadPhotosActivity.this, "加载中",true).create();
        File file = null;
        try {
            // Rebuilds a File from the stored Uri string; on URISyntaxException the stack trace is
            // printed and file stays null.
            file = new File(new URI(uri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        LogUtil.d("图片路径file》》》》》" + file);

        // The image is sent as the form field Upload[file] under its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part userPhotoPart = MultipartBody.Part.createFormData("Upload[file]", file.getName(), requestFile);

        // file1 carries the text "1"; modifyUserInfo receives it in the first, second, fifth and
        // sixth argument slots and the image part in the third and fourth.
        RequestBody file1 = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        Call<BaseResponse<ImageHeadRsp>> call = HttpMethods.getInstance().getApi(ServiceApi.class).modifyUserInfo(file1, file1, userPhotoPart, userPhotoPart, file1, file1);

        call.enqueue(new Callback<BaseResponse<ImageHeadRsp>>() {

            @Override
            public void onResponse(Call<BaseResponse<ImageHeadRsp>> call, Response<BaseResponse<ImageHeadRsp>> response) {
                // Unless the response has a body with data, nothing happens beyond dismissing the
                // dialog; the body code is read but plays no part in the decision.
                if (response != null && response.body() != null && response.body().data != null) {
                    int code = response.body().code;
                    // The id is turned into a string, wrapped in MyCaedDataRes and passed to
                    // setAttr, whose success closes this screen.
                    if (!TextUtils.isEmpty("" + response.body().data.getId())) {
                        MyCaedDataRes  rs =new MyCaedDataRes(""+response.body().data.getId());
                        setAttr(rs);
                    }
                    if (!TextUtils.isEmpty("" + response.body().data.getUrl())) {
                        // Caches the returned url under the key card_image, with a fixed storage
                        // host prefixed to it.
                        UserBeanCacheHelper.saveString("card_image", "http://storage.example/" + response.body().data.getUrl());
                    }
                }
                // The progress dialog is dismissed whatever the body code is.
                OtherDialogMaker.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<ImageHeadRsp>> call, Throwable t) {
                // On a network or conversion failure, dismiss the dialog and show a short toast.
                OtherDialogMaker.dismissProgressDialog();
                ToastUtils.showShortToast("上传失败");
            }


        });


    }


    /**
     * Runs when PermissionGen reports request code 10001 as granted, and opens the camera through
     * the selector.
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        mLqrPhotoSelect.takePhoto();
    }

    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        mLqrPhotoSelect.selectPhoto();
    }

    /**
     * A refusal of either request shows the same settings dialog.
     */
    @PermissionFail(requestCode = 10001)
    private void showTip1() {
        showDialog();
    }

    @PermissionFail(requestCode = 10002)
    private void showTip2() {
        showDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands permission results to PermissionGen, which calls the annotated method that matches
        // the request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button opens this app's system settings page through a package: URI
                // so the user can grant the permissions; the negative button only closes the
                // dialog.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results to the selector, which then calls onFinish.
        mLqrPhotoSelect.attachToActivityForResult(requestCode, resultCode, data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_card;
    }


    private void setAttr(MyCaedDataRes who) {
        // Sends the id record; bindToLifecycle ties the subscription to this activity's lifecycle.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).setmycardATTR(who), this.bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object responseBean) {

                // On success the screen finishes and a toast is shown. If class_sign_type is
                // non-empty, "1" opens OnegiftCertificateActivity and any other value opens
                // GiftcertificateMainActivity; a null or empty type opens nothing.
                UploadPhotosActivity.this.finish();
                ToastUtils.showShortToast("证件照上传成功");

                if (!TextUtils.isEmpty(class_sign_type)) {
                    if ((class_sign_type!=null)&&(!class_sign_type.equals(""))){
                        if (  class_sign_type.equals("1")){
                            IntentUtils.openActivity(UploadPhotosActivity.this, OnegiftCertificateActivity.class);
                        }else {
                            IntentUtils.openActivity(UploadPhotosActivity.this, GiftcertificateMainActivity.class);
                        }

                    }else {
                        IntentUtils.openActivity(UploadPhotosActivity.this, GiftcertificateMainActivity.class);
                    }

                }

            }

            @Override
            public void onError(Throwable e) {

                // Errors are only logged, with no message to the user.
                LogUtil.e(e.toString());


            }

            @Override
            public void onFail(String message) {
                // Shows the failure message only when it is non-empty.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

}
