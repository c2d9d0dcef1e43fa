/*
 * Runs the task centre, showing the user's coin total passed in by the caller and a list of tasks
 * fetched from the server. Task actions arrive as TaskEventMsg through EventBus. Each message
 * either starts a task, by opening another screen, the app store page or a toast, or claims the
 * task's reward. Reporting a condition, claiming a reward and every onResume all fetch the task
 * list again, so the adapter is rebuilt with fresh data. The activity registers with EventBus in
 * init and unregisters in onDestroy, so events arrive only between those two calls.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.activity.webtbs.WebTaskwxActivity;
import com.teldetra.millionteachers.ui.adapter.view.QRecyclerViewEmptySupport;
import com.teldetra.millionteachers.ui.adapter.view.RecyclerViewNoBugLinearLayoutManager;
import com.teldetra.millionteachers.ui.adapter.view.TaskRecyclerViewAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.TaskCenterRsp;
import com.teldetra.millionteachers.ui.bean.TaskConditionRes;
import com.teldetra.millionteachers.ui.bean.TaskGetRewardRes;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.TaskEventMsg;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 任务中心
 */
public class TaskDataActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    QRecyclerViewEmptySupport recyclerView;
    String myjingbi="";
    @BindView(R.id.now_jingbi)
    TextView now_jingbi;


    @Override
    public void init() {
        ButterKnife.bind(this);
        getIntent();
        EventBus.getDefault().register(this); //注册
        // If the extra is missing, the label reads "总学币：null个", because null concatenates as text.
        myjingbi = getIntent().getStringExtra("myjingbi");

        now_jingbi.setText("总学币："+myjingbi+"个");
        TextView title = (TextView) findViewById(R.id.my_title_self_title);
        title.setText("任务中心");
        title.setVisibility(View.VISIBLE);
        title.setMaxEms(10);
        final ImageView back = (ImageView) findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final TextView right_button = (TextView) findViewById(R.id.right_button);

        right_button.setVisibility(View.VISIBLE);
        right_button.setText("");
        // The list is vertical and not reversed; the adapter is attached only once taskList
        // delivers data.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, RecyclerViewNoBugLinearLayoutManager.VERTICAL, false));
        taskList();
    }


    /**
     * Each successful response replaces the adapter with a new TaskRecyclerViewAdapter holding the
     * latest list, rather than updating the old adapter.
     */
    private void taskList() {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).taskList(), bindToLifecycle(), new ObserverResponseListener<List<TaskCenterRsp>>() {
            @Override
            public void onNext(List<TaskCenterRsp> userTaskRsps) {
                recyclerView.setAdapter(new TaskRecyclerViewAdapter(TaskDataActivity.this, userTaskRsps));
            }

            // Errors are logged, and the last shown list stays in place.
            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

        }, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    /**
     * Uses EventBus's default thread mode, so this runs on the poster's thread. new Handler()
     * binds to that thread's Looper, which must exist. The work is delayed by 100 ms. Type 0
     * starts a task of kind 1 to 6, type 4 claims the reward for the message's task id, and any
     * other type is ignored.
     */
    @Subscribe()
    public void onEvent(final TaskEventMsg msg) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (msg.getnoewType() == 0) {
                    if (msg.myTaskType() == 6) {

                        // Kind 6 reports condition (6, 1) to the server and then opens the app's
                        // store page through a market: URI without waiting for the reply. If no
                        // app can handle the URI, a toast is shown instead.
                        TaskConditionRes taskConditionRes = new TaskConditionRes(6, 1);
                        setcondition(taskConditionRes);
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intentPstore = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intentPstore);
                        } catch (ActivityNotFoundException anfe) {
                            ToastUtils.showLongToast("无法启动市场");
                        }

                    } else if (msg.myTaskType() == 1) {//做试卷

                        ToastUtils.showLongToast("请到首页刷题");
                    } else if (msg.myTaskType() == 2) {//去学习课程

                        IntentUtils.openActivity(TaskDataActivity.this, ICourseActivity.class);

                    } else if (msg.myTaskType() == 3) {

                        // Kind 3 just closes the task centre.
                        finish();

                    } else if (msg.myTaskType() == 4) {//绑定手机号

                        IntentUtils.openActivity(TaskDataActivity.this, PersonalDataActivity.class);


                    } else if (msg.myTaskType() == 5) {//微信小程序

                        IntentUtils.openActivity(TaskDataActivity.this, WebTaskwxActivity.class);


                    }


                } else if (msg.getnoewType() == 4) {

                    TaskGetRewardRes taskGetRewardRes = new TaskGetRewardRes(msg.getMy_task_id());

                    getreward(taskGetRewardRes);
                }


            }
        }, 100);

    }

    /**
     * On success a toast is shown and the task list is reloaded. A failure with a message shows
     * that message briefly, an empty message shows nothing, and errors are only logged.
     */
    private void setcondition(TaskConditionRes taskConditionRes) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).setcondition(taskConditionRes), bindToLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String s) {
                ToastUtils.showLongToast("分享完成");
                taskList();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }
            }

        });
    }

    /**
     * Handled the same way as setcondition but with a claim-success toast; the list reload shows
     * the updated task states.
     */
    private void getreward(TaskGetRewardRes taskGetRewardRes) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).getreward(taskGetRewardRes), bindToLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String s) {
                ToastUtils.showLongToast("领取成功");
                taskList();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }
            }

        });
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so changes made on screens opened from here
        // appear when the user comes back.
        taskList();
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mytask;
    }
}
