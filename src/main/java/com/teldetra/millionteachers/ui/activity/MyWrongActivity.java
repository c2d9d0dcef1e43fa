/*
 * Shows the user's wrong-answer tree for one textbook, with a running count of wrong questions.
 * init reads the textbook id from the intent, binds and configures the title bar, then calls
 * practiceStatistical, which fetches a list of TreeNode. That list is shuffled, summed into the
 * header count and handed to the tree view. Tapping a node opens WrongTopiPpracticeActivity with
 * that node's content, total and id. onResume repeats the same request with the stored id, so the
 * screen reloads each time it comes back to the front.
 */
package com.teldetra.millionteachers.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.widget.treeviewerror.TreeAdapter;
import com.teldetra.millionteachers.widget.treeviewerror.TreeListView;
import com.teldetra.millionteachers.widget.treeviewerror.TreeNode;

import java.util.Collections;
import java.util.List;

public class MyWrongActivity extends BaseActivity {
    @BindView(R.id.tv_my_all_errornum)
    TextView tv_my_all_errornum;
    /**
     * Found with findViewById in init, not bound, so it is null until init has run.
     */
    TreeListView my_error_recy;
    /**
     * Stored so onResume can repeat the request for the same textbook.
     */
    String textbook_id = "";

    @Override
    public void init() {
        textbook_id = getIntent().getStringExtra("textbook_id") + "";
        // Must run before any response arrives, because onNext writes to tv_my_all_errornum, which
        // stays null until bound.
        ButterKnife.bind(this);
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setText("我的错题");
        title_self_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        // The shared title layout's right button is hidden and emptied because this screen has no
        // right-hand action.
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        my_error_recy = (TreeListView) findViewById(R.id.my_error_recy);
        practiceStatistical(textbook_id);
    }

    private void practiceStatistical(String field_id) {
        // Requests the wrong-answer nodes for field_id and delivers the parsed list to onNext.
        BaseModel.subscribe(MyWrongActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class)
                .getPracticeError(field_id), bindToLifecycle(), new ObserverResponseListener<List<TreeNode>>() {
            @Override
            public void onNext(List<TreeNode> total) {
                // The shuffle comes before counting and before display, so node order changes on
                // every load while the summed count stays the same.
                Collections.shuffle(total);

                // Only level-1 nodes add to the count. For example, level-1 totals of 4 and 6 plus
                // a deeper node with 3 give "10道".
                int tal = 0;
                for (int i = 0; i < total.size(); i++) {
                    if (total.get(i).getLevel() == 1) {
                        tal = tal + total.get(i).getTotal();
                    }
                }
                tv_my_all_errornum.setText(tal + "道");
                // Gives the tree the shuffled list together with a listener for node taps.
                my_error_recy.init(total, new TreeAdapter.OnNodeClickListener() {
                    @Override
                    public void onNodeClicked(TreeNode treeNode, String content) {
                        // The practice screen opens only when ClickUtil.isFastClick() returns
                        // true.
                        if (ClickUtil.isFastClick()) {
                            // Every value is turned into a String with + "" before it is stored as
                            // a Serializable extra, so the receiver must read them back as
                            // Strings.
                            Bundle extras = new Bundle();
                            //错题内容
                            extras.putSerializable("error_content", content + "");
                            //错题的总数
                            extras.putSerializable("error_total", treeNode.getTotal() + "");
                            //错题ID
                            extras.putSerializable("error_id", treeNode.getId() + "");
                            IntentUtils.openActivity(mContext, WrongTopiPpracticeActivity.class, extras);

                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    protected void onResume() {
        // The reload runs before super.onResume(), so returning from a practice screen refreshes
        // the counts and the tree.
        practiceStatistical(textbook_id);
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wrong;
    }
}
