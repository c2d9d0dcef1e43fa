/*
 * Shows recite items for a two-level subject choice. On init it fetches the flat subject list and
 * takes the entries whose pid is "0" as first-level choices. Entries whose pid matches the first
 * of those become second-level choices, and the recite list for the first child is loaded. Two
 * pickers, opened from subject_zhu and subject_xueduan, change either level, and each pick reloads
 * the list through shareSettkeList. The fields subjectBeans, subjectBeanstwo, allsubjectBeans and
 * listtwo carry the state between the response callback and the pickers, and tapping a child view
 * of a row opens the details screen.
 */
package com.teldetra.millionteachers.ui.activity.recite;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.ReciteMainListAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ChooseSubRsp;
import com.teldetra.millionteachers.ui.bean.ReciteMainListRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.widget.picker.DataPickerDialog;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 考点背诵
 */
public class ExaminationSiteReciteMainActivity extends BaseActivity {
    /**
     * Holds the most recently built picker; each show method replaces it with a new one.
     */
    private Dialog chooseDialog;
    ChooseSubRsp subjectBeansone;
    /**
     * First-level entries (pid "0"); stays null until the subject request succeeds, which
     * showChooseDialog checks before opening.
     */
    List<ChooseSubRsp.SubjectBean> subjectBeans;
    /**
     * Children of the selected first-level entry, in the same order as listtwo, so a picker
     * position maps straight back to an entry and its id.
     */
    List<ChooseSubRsp.SubjectBean> subjectBeanstwo;
    /**
     * Full flat subject list from the server, kept so children can be filtered again on every
     * first-level pick without another request.
     */
    List<ChooseSubRsp.SubjectBean> allsubjectBeans;
    /**
     * Names shown by the first picker, rebuilt from subjectBeans each time it opens.
     */
    private List<String> list = new ArrayList<>();
    private List<String> listtwo = new ArrayList<>();
    ReciteMainListAdapter practiceRecordsAdapter;
    private RecyclerView recite_recycler;
    ReciteMainListRsp sitersp;
    View emptyView;
    @Override
    public void init() {
        // Loads the subject tree; its callback fills the picker data and starts the first recite
        // list load.
        getDefaultAddress();
        TextView titleTextView = (TextView) findViewById(R.id.title_self_title);
        titleTextView.setText("考点背诵");
        titleTextView.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title_right_button = (TextView) findViewById(R.id.right_button);

        title_right_button.setVisibility(View.GONE);
        title_right_button.setText("");
        recite_recycler = (RecyclerView) findViewById(R.id.recyclerView);
        recite_recycler.setLayoutManager(new LinearLayoutManager(this));

        practiceRecordsAdapter = new ReciteMainListAdapter();
        // Inflated with the RecyclerView's parent only for layout params and not attached (false);
        // the adapter gets it only when a list comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.tixian_emptyrecite, (ViewGroup) recite_recycler.getParent(), false);
        recite_recycler.setAdapter(practiceRecordsAdapter);

        practiceRecordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // sitersp is taken from the tapped row before the click check, so it holds the
                // last tapped row even when navigation is skipped.
                sitersp = practiceRecordsAdapter.getItem(position);
                // Navigation happens only when ClickUtil.isFastClick returns true.
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Both values are concatenated with "" so they go into the bundle as Strings.
                    bundle.putSerializable("recite_textbook_id", sitersp.getTextbook_id() + "");
                    bundle.putSerializable("recite_name", sitersp.getName() + "");
                    IntentUtils.openActivity(ExaminationSiteReciteMainActivity.this, ExaminationSiteReciteDetailsActivity.class, bundle);


                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_recitemain;
    }
    /**
     * The generated binding routes clicks on both text views here, and the view id picks the
     * dialog: subject_xueduan opens the second-level picker, subject_zhu the first-level one.
     */
    @OnClick({R.id.subject_xueduan, R.id.subject_zhu})
    public void setmView(View view) {
        switch (view.getId()) {
            case R.id.subject_xueduan:
                showChooseDialogtwo();
                break;
            case R.id.subject_zhu:
                showChooseDialog();
                break;
            default:
                break;
        }
    }
    private void showChooseDialog() {
        // 科目数据尚未加载完成
        if (subjectBeans == null) {
            return;
        }
        // 设置数据
        list.clear();
        for (int i = 0; i < subjectBeans.size(); i++) {
            list.add(subjectBeans.get(i).getName());
        }
        // Selection starts at index 0 whatever entry is currently shown.
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(0)
                .setTitle("取消")
                .setctxtitle("请选择类型")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, final int position) {
                        Log.d("打印", "" + data);
                        subject_zhu.setText(data + "  ");
                        Log.d("打印", "" + subjectBeans.get(position).getId());
                        subjectBeansone = new ChooseSubRsp();


                        subjectBeanstwo = new ArrayList<>();
                        // pid and id are compared as strings, so a first-level entry with id 5
                        // matches every child whose pid renders as "5".
                        for (int i = 0; i < allsubjectBeans.size(); i++) {//第二次赛选
                            if ((allsubjectBeans.get(i).getPid() + "").equals("" + subjectBeans.get(position).getId())) {

                                ChooseSubRsp.SubjectBean subjectBean = allsubjectBeans.get(i);
                                subjectBeanstwo.add(subjectBean);
                            }
                        }
                        // With no children, the recite list is cleared and shows the empty view.
                        if (subjectBeanstwo == null || subjectBeanstwo.isEmpty() || subjectBeanstwo.size() <= 0) {
                            practiceRecordsAdapter.setNewData(null);
                            practiceRecordsAdapter.setEmptyView(emptyView);
                        } else {
                            // A new first-level pick makes its first child the current
                            // second-level choice and loads that child's recite list at once.
                            subject_xueduan.setText(subjectBeanstwo.get(0).getName() + "  ");
                            LogUtil.d("显示：" + subjectBeanstwo.get(0).getId());
                            shareSettkeList("" + subjectBeanstwo.get(0).getId());
                        }

                        // listtwo is rebuilt in subjectBeanstwo's order so positions from the
                        // second picker index subjectBeanstwo; it ends up empty when there are no
                        // children.
                        listtwo.clear();
                        for (int j = 0; j < subjectBeanstwo.size(); j++) {

                            listtwo.add(subjectBeanstwo.get(j).getName());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }
    @BindView(R.id.subject_zhu)
    TextView subject_zhu;
    @BindView(R.id.subject_xueduan)
    TextView subject_xueduan;
    /**
     * Id string of the current second-level choice, set on the initial load and on each
     * second-level pick.
     */
    String subjectid;

    /**
     * Lists listtwo as left by the last first-level pick or by the initial load.
     */
    private void showChooseDialogtwo() {
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(listtwo)
                .setSelection(0)
                .setTitle("取消")
                .setctxtitle("请选择类型")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, final int position) {
                        Log.d("打印", "" + data);
                        subject_xueduan.setText(data + "  ");
                        // position indexes subjectBeanstwo because listtwo was built from it in
                        // the same order.
                        subjectid = subjectBeanstwo.get(position).getId() + "";
                        shareSettkeList(subjectid);

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }
    private void getDefaultAddress() {
        // Requests the subject list with arguments 0 and "0"; results arrive in onNext below.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).subject_exam(0, "0"), bindToLifecycle(),
                new ObserverResponseListener<ChooseSubRsp>() {

                    @Override
                    public void onNext(ChooseSubRsp subjectsRsp) {
                        // The progress dialog is dismissed before the response is processed.
                        OtherDialogMaker.dismissProgressDialog();

                        allsubjectBeans = subjectsRsp.getSubject();

                        subjectBeansone = new ChooseSubRsp();
                        subjectBeans = new ArrayList<>();
                        for (int i = 0; i < subjectsRsp.getSubject().size(); i++) {
                            // A first-level entry is one whose pid, rendered as a string, equals
                            // "0".
                            if ((subjectsRsp.getSubject().get(i).getPid() + "").equals("0")) {

                                ChooseSubRsp.SubjectBean subjectBean = subjectsRsp.getSubject().get(i);
                                subjectBeans.add(subjectBean);
                            }
                        }
                        // With no first-level entries, the text views keep their current text and
                        // no recite list is requested.
                        if (subjectBeans == null || subjectBeans.isEmpty() || subjectBeans.size() <= 0) {
                        } else {
                            // One trailing space here, while the picker callbacks append two.
                            subject_zhu.setText(subjectBeans.get(0).getName() + " ");
                            subjectBeansone = new ChooseSubRsp();


                            subjectBeanstwo = new ArrayList<>();
                            // Same child filtering as in showChooseDialog, applied to the first
                            // first-level entry.
                            for (int i = 0; i < allsubjectBeans.size(); i++) {//第二次赛选
                                if ((allsubjectBeans.get(i).getPid() + "").equals("" + subjectBeans.get(0).getId())) {

                                    ChooseSubRsp.SubjectBean subjectBean = allsubjectBeans.get(i);
                                    subjectBeanstwo.add(subjectBean);
                                }
                            }
                            if (subjectBeanstwo == null || subjectBeanstwo.isEmpty() || subjectBeanstwo.size() <= 0) {
                            } else {

                                subject_xueduan.setText(subjectBeanstwo.get(0).getName() + "  ");
                                shareSettkeList("" + subjectBeanstwo.get(0).getId());
                                // Recorded so subjectid matches the child whose list was just
                                // requested.
                                subjectid = subjectBeanstwo.get(0).getId() + "";
                            }

                            // Fills listtwo in subjectBeanstwo's order for the second picker.
                            for (int i = 0; i < subjectBeanstwo.size(); i++) {

                                listtwo.add(subjectBeanstwo.get(i).getName());
                            }
                        }

                    }

                    // Errors are ignored: subjectBeans stays null, so the first picker will not
                    // open.
                    @Override
                    public void onError(Throwable e) {

                    }

                }, false);
    }
    /**
     * Fetches the recite items for a second-level subject id string and replaces the adapter's
     * contents with them.
     */
    private void shareSettkeList(String subject) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).recitesubjectlist(subject), bindToLifecycle(),
                new ObserverResponseListener<List<ReciteMainListRsp>>() {
                    @Override
                    public void onNext(List<ReciteMainListRsp> response) {
                        // A null or empty response still goes through setNewData, then the empty
                        // view is attached and the list is refreshed.
                        if (response == null || response.isEmpty() || response.size() <= 0) {
                            practiceRecordsAdapter.setNewData(response);
                            practiceRecordsAdapter.setEmptyView(emptyView);
                            practiceRecordsAdapter.notifyDataSetChanged();
                        } else {
                            practiceRecordsAdapter.setNewData(response);
                        }
                    }

                    // Errors are ignored, so the previously shown list stays on screen.
                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

}
