/*
 * Lets the user pick a subject in up to three levels and saves the choice to the server. The full
 * flat subject list is fetched once, and the top-level entries (pid "0") go in the first grid.
 * ChooseEventMsg events arrive through EventBus: level "1" fills the second grid with the chosen
 * subject's children, and level "2" fills the third grid and fills the selection map. Submitting
 * sends the map's keys as subject ids and, on success, caches the picked names and closes the
 * page. allsubjectBeans must already be loaded when these events arrive, because both branches
 * filter it.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.ChooseAdapter;
import com.teldetra.millionteachers.ui.adapter.ChooseDanAdapter;
import com.teldetra.millionteachers.ui.adapter.ChooseDanOneAdapter;
import com.teldetra.millionteachers.ui.adapter.ChooseDanTwoAdapter;
import com.teldetra.millionteachers.ui.base.DfaltBaseActivity;
import com.teldetra.millionteachers.ui.bean.ChooseIdsRes;
import com.teldetra.millionteachers.ui.bean.ChooseSubRsp;
import com.teldetra.millionteachers.util.ChooseEventMsg;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.OnItemClickLitener;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 科目选择页面
 */
public class ChooseSubjectActivity extends DfaltBaseActivity{
    @BindView(R.id.recycler_one)
    RecyclerView recycler_one;
    @BindView(R.id.recycler_two)
    RecyclerView recycler_two;
    @BindView(R.id.recycler_three)
    RecyclerView recycler_three;
    /**
     * Containers whose visibility shows or hides the second and third grids, separately from the
     * RecyclerViews inside them.
     */
    @BindView(R.id.recycler_two_show)
    LinearLayout recycler_two_show;
    @BindView(R.id.recycler_three_show)
    LinearLayout recycler_three_show;
    @BindView(R.id.btn_choose)
    TextView btn_choose;
    /**
     * chooseAdapter is a placeholder for the first grid until the subject list loads and
     * chooseDanAdapter replaces it.
     */
    ChooseAdapter chooseAdapter;
    ChooseDanAdapter chooseDanAdapter;
    ChooseDanOneAdapter chooseDanoneAdapter;
    ChooseDanTwoAdapter chooseDanTwoAdapter;
    /**
     * Wrapper around the list shown in whichever grid was built last; the third grid's click
     * listener reads it by position, so after a level "2" event it holds the third-level items.
     */
    ChooseSubRsp subjectBeansone;
    /**
     * Full flat list from the server, null until the first response arrives; each level is picked
     * from it by matching pid.
     */
    List<ChooseSubRsp.SubjectBean> allsubjectBeans;
    List<ChooseSubRsp.SubjectBean> subjectBeans;
    List<String> subjects;
    /**
     * Names of the chosen first- and second-level subjects, joined with "-" when saved; picking
     * "Math" then "Algebra" saves "Math-Algebra".
     */
    String subjectO="";
    String subjectT="";
    /**
     * Chosen third-level subjects keyed by id, with the id's text as value; a LinkedHashMap keeps
     * insertion order, so default ids come first in the submitted list, followed by ids in click
     * order.
     */
    private Map<Integer, String> map = new LinkedHashMap<Integer, String>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_subject;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // activity is alive.
        EventBus.getDefault().register(this);
        TextView textView = (TextView) findViewById(R.id.title_self_title);
        textView.setText("科目");
        textView.setVisibility(View.VISIBLE);
        ImageView imageView_smissclass = (ImageView) findViewById(R.id.img_mycash_back);
        imageView_smissclass.setVisibility(View.VISIBLE);
        imageView_smissclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView_smiss = (TextView) findViewById(R.id.right_button);
        textView_smiss.setVisibility(View.GONE);
        textView_smiss.setText("");
        // Four columns per row; the same layout is used for the grids built later.
        recycler_one.setLayoutManager(new GridLayoutManager(this,4));
        //初始化编辑界面数据
        chooseAdapter=new ChooseAdapter();
        recycler_one.setAdapter(chooseAdapter);
        // The thread's only job is to post back to the UI thread, so getDefaultAddress runs on the
        // main thread after init has returned, not on this worker thread.
        Thread thread=new Thread(){
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getDefaultAddress();
                    }
                });
            }
        };
        thread.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_choose})
    public void setmView(View view) {
        switch (view.getId()) {
            case R.id.btn_choose:
                // Each map key becomes a string id, e.g. key 12 gives "12"; an empty map sends an
                // empty list.
                List<String> t = new ArrayList<>();
                for (Map.Entry<Integer,String> entry : map.entrySet()) {
                    System.out.println("解除刷题："+entry.getKey());
                    t.add("" + entry.getKey());
                }
                subjects=t;
                ChooseIdsRes chooseIdsRes=new ChooseIdsRes();
                chooseIdsRes.setSubject_ids(subjects);
                setChooseIds(chooseIdsRes);
                break;
        }
    }
    //EventBus返回界面选择事件
    @org.greenrobot.eventbus.Subscribe()
    public void onEvent(ChooseEventMsg msg) {
        // Level "1" picks a top-level subject. It shows the second grid and hides the third. The
        // selection map and the second-level name are reset here, as the third grid is hidden.
        if(msg.getLevel().equals("1")){
            subjectO=msg.getSubject_name();
            subjectT="";
            map.clear();
            recycler_two_show.setVisibility(View.VISIBLE);
            recycler_three_show.setVisibility(View.GONE);
            subjectBeansone=new ChooseSubRsp();
            subjectBeans=new ArrayList<>();
            // pid and subject_id are compared as strings, so they match whatever their declared
            // types are; pid 3 and subject_id 3 both give "3".
            for(int i=0;i<allsubjectBeans.size();i++){
                if((""+allsubjectBeans.get(i).getPid()).equals(""+msg.getSubject_id())){
                    ChooseSubRsp.SubjectBean subjectBean=allsubjectBeans.get(i);
                    subjectBeans.add(subjectBean);
                }
            }
            subjectBeansone.setSubject(subjectBeans);
            // A new layout manager and adapter are built on each event, replacing whatever the
            // second grid showed before.
            recycler_two.setLayoutManager(new GridLayoutManager(this,4));
            chooseDanoneAdapter=new ChooseDanOneAdapter(subjectBeansone);
            recycler_two.setAdapter(chooseDanoneAdapter);
            chooseDanoneAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    chooseDanoneAdapter.setSelection(position);
                }
                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
        }else if(msg.getLevel().equals("2")){
            // Cleared first so ids from a previously chosen second-level subject are not submitted
            // with the new one.
            map.clear();
            subjectT=msg.getSubject_name();
            recycler_three_show.setVisibility(View.VISIBLE);
            subjectBeansone=new ChooseSubRsp();
            subjectBeans=new ArrayList<>();
            for(int i=0;i<allsubjectBeans.size();i++){
                if((""+allsubjectBeans.get(i).getPid()).equals(""+msg.getSubject_id())){
                    ChooseSubRsp.SubjectBean subjectBean=allsubjectBeans.get(i);
                    subjectBeans.add(subjectBean);
                    // Items flagged is_default == 1 are put in the map at once, so they are
                    // submitted even if the user never taps them.
                    if(allsubjectBeans.get(i).getIs_default()==1){
                        map.put(allsubjectBeans.get(i).getId(),""+allsubjectBeans.get(i).getId());
                    }
                }
            }
            subjectBeansone.setSubject(subjectBeans);
            recycler_three.setLayoutManager(new GridLayoutManager(this,4));
            chooseDanTwoAdapter=new ChooseDanTwoAdapter(subjectBeansone);
            recycler_three.setAdapter(chooseDanTwoAdapter);
            chooseDanTwoAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Taps on default items are ignored, so they can never be removed from the
                    // map.
                    if(subjectBeansone.getSubject().get(position).getIs_default()==1){
                        return;
                    }else{
                        // isSelected is keyed by position and toggled here; map is updated in the
                        // same step so the submitted ids match what is highlighted.
                        if(!chooseDanTwoAdapter.isSelected.get(position)){
                            chooseDanTwoAdapter.isSelected.put(position, true);
                            chooseDanTwoAdapter.notifyItemChanged(position);
                            map.put(subjectBeansone.getSubject().get(position).getId(),""+subjectBeansone.getSubject().get(position).getId());
                        }else{
                            chooseDanTwoAdapter.isSelected.put(position, false);
                            chooseDanTwoAdapter.notifyItemChanged(position);
                            // The id is boxed so it matches the map's Integer keys.
                            map.remove(Integer.valueOf(subjectBeansone.getSubject().get(position).getId()));
                        }
                    }
                }
                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
        }
    }
    /**
     * 加载全部科目，并显示顶级科目（pid 为 0）
     */
    private void getDefaultAddress() {
        // The dialog is dismissed in onNext or onError.
        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();
        // The response fills allsubjectBeans, which both onEvent branches depend on.
        BaseModel.subscribe(
                this,
                HttpMethods.getInstance().getApi(ServiceApi.class).chooseSubject(0,"0"),
                bindToLifecycle(),
                new ObserverResponseListener<ChooseSubRsp>() {
                    @Override
                    public void onNext(ChooseSubRsp rsp) {
                        OtherDialogMaker.dismissProgressDialog();
                        allsubjectBeans=rsp.getSubject();
                        subjectBeansone=new ChooseSubRsp();
                        subjectBeans=new ArrayList<>();
                        // Only entries whose pid reads "0" are top-level; an entry with pid 5 is
                        // left for the second or third grid.
                        for(int i=0;i<rsp.getSubject().size();i++){
                            if((""+rsp.getSubject().get(i).getPid()).equals("0")){
                                ChooseSubRsp.SubjectBean subjectBean=rsp.getSubject().get(i);
                                subjectBeans.add(subjectBean);
                            }
                        }
                        subjectBeansone.setSubject(subjectBeans);
                        // Replaces the placeholder adapter that init set.
                        recycler_one.setLayoutManager(new GridLayoutManager(ChooseSubjectActivity.this,4));
                        chooseDanAdapter=new ChooseDanAdapter(subjectBeansone);
                        recycler_one.setAdapter(chooseDanAdapter);
                        chooseDanAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                chooseDanAdapter.setSelection(position);
                            }
                            @Override
                            public void onItemLongClick(View view, int position) {
                            }
                        });
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure the first grid keeps its empty placeholder and the error is
                        // only logged.
                        OtherDialogMaker.dismissProgressDialog();
                        LogUtil.e(e.toString());
                    }
                },
                false);
    }
    /**
     * 提交所选科目id，成功后保存科目名称并关闭页面
     */
    private void  setChooseIds(ChooseIdsRes chooseIdsRes){
        BaseModel.subscribe(
                this,
                HttpMethods.getInstance().getApi(ServiceApi.class).setChooseIds(chooseIdsRes),
                bindToLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // If no second level was chosen, subjectT is "" and the saved value ends
                        // with a dash, e.g. "Math-".
                        UserBeanCacheHelper.saveString("subject_name",subjectO+"-"+subjectT);
                        finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }
                    @Override
                    public void onFail(String s) {
                        // A failure keeps the page open, so the user can submit again; empty
                        // messages are not shown.
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtils.showShortToast(s);
                        }
                    }
                });
    }
}
