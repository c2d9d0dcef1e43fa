/*
 * Shows the children of a collection whose id comes from the launching intent. The id is sent to
 * the server, and a non-null response opens a dialog built from it and loads the first banner
 * image into the page's ImageView. Closing the dialog by its exit action or by cancelling finishes
 * the activity, so the page lives only as long as the dialog. A failed request leaves the page
 * showing an empty image with no dialog.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.CollectionPlanDialog;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CollectionChildRsp;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class CollectionPlanActivity extends BaseActivity {
    @BindView(R.id.taocan_image)
    ImageView taocan_image;
    CollectionPlanDialog isUseMobileNetworkDialog;
    /**
     * Built with "" + extra, so a missing extra becomes the text "null" rather than null.
     */
    String have_child;
    String have_name;
    @Override
    public int getLayoutId() {
        return R.layout.activity_have_taocan;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        have_child=""+getIntent().getSerializableExtra("have_child");
        have_name=getIntent().getStringExtra("have_name");
        // The same extra is converted again and sent as the parent id.
        ChildListByPid(""+getIntent().getSerializableExtra("have_child"));
    }
    private void ChildListByPid(String have_child) {
        BaseModel.subscribe(
                this,
                HttpMethods.getInstance().getApi(ServiceApi.class).ChildListByPid(""+have_child),
                bindToLifecycle(),
                new ObserverResponseListener<CollectionChildRsp>() {
                    @Override
                    public void onNext(CollectionChildRsp s) {
                        if(s!=null){
                            // Exit dismisses the dialog and closes the page; the other callback
                            // does nothing here.
                            isUseMobileNetworkDialog = new CollectionPlanDialog(CollectionPlanActivity.this, new IsUseMobieNetwork() {
                                @Override
                                public void exit() {
                                    isUseMobileNetworkDialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void continuePlay() {
                                }
                            },s);
                            // Touches outside the dialog do not close it, but the back key cancels
                            // it, and the cancel listener then finishes the activity.
                            isUseMobileNetworkDialog.setCanceledOnTouchOutside(false);
                            isUseMobileNetworkDialog.setCancelable(true);
                            isUseMobileNetworkDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    finish();
                                }
                            });
                            // The dialog is shown only if it is not already showing.
                            if (!isUseMobileNetworkDialog.isShowing()) {
                                isUseMobileNetworkDialog.show();
                            }
                            // With no banner, the bundled default image is shown.
                            if(s.getBanner()==null||s.getBanner().isEmpty()||!(s.getBanner().size()>0)){
                                Glide.with(CollectionPlanActivity.this).load(R.mipmap.collectionheji).into(taocan_image);
                            }else{
                                if(!TextUtils.isEmpty(""+s.getBanner().get(0).getUrl())){
                                    //是否有图片链接
                                    if(s.getBanner().get(0).getUrl().contains("http")){
                                        Glide.with(CollectionPlanActivity.this).load("" + s.getBanner().get(0).getUrl()).error(R.mipmap.collectionheji).into(taocan_image);
                                    }else{
                                        Glide.with(CollectionPlanActivity.this).load("" +"http://oss.media-host.example/"+ s.getBanner().get(0).getUrl()).error(R.mipmap.collectionheji).into(taocan_image);
                                    }
                                }
                            }
                        }

                    }
                    // Errors are ignored: no dialog appears and the activity stays open.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
