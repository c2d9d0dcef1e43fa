/*
 * Search screen showing hot search items from the server and the user's recent search history.
 * init fetches the hot list through Sercjlist into a two-column grid and loads history from
 * RecordsDao into a tag flow layout through initData. Tapping a tag fills the query box, a
 * long-press or the clear icon deletes records after confirmation, and the arrow lifts the row
 * limit. A query submitted by the search button or the keyboard is saved as a record and passed to
 * SearchCurricActivity under "txt", and this screen then closes. The DAO change callback reruns
 * initData, and onDestroy closes the database.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.db.RecordsDao;
import com.teldetra.millionteachers.ui.adapter.SearchtailsAdapter;
import com.teldetra.millionteachers.ui.base.DfaltBaseActivity;
import com.teldetra.millionteachers.ui.bean.CurriculumitemRsp;
import com.teldetra.millionteachers.ui.bean.HotTagRsp;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.widget.searchtag.FlowLayout;
import com.teldetra.millionteachers.widget.searchtag.TagAdapter;
import com.teldetra.millionteachers.widget.searchtag.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends DfaltBaseActivity {
    /**
     * History store created in init and closed in onDestroy.
     */
    private RecordsDao mRecordsDao;

    /**
     * 默认标签个数
     */
    private final int DEFAULT_RECORD_NUMBER = 6;
    /**
     * Adapter created in init over recordList; initData hands it each newly loaded list.
     */
    private TagAdapter mRecordsAdapter;
    /**
     * Records currently shown. initData replaces this reference, and the tag click and long-click
     * handlers index into it by position.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * Container hidden whenever the loaded history is empty.
     */
    private LinearLayout mHistoryContent;


    HotTagRsp alertsAllRsp;
    private RecyclerView search_recyl;
    private List<CurriculumitemRsp> datas;
    SearchtailsAdapter searchtailsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void init() {

        search_recyl = (RecyclerView) findViewById(R.id.search_recyl);
        /**
         * 搜索热门
         */
        Sercjlist();
        /**
         * 搜索记录
         */
        mRecordsDao = new RecordsDao(this, "007");
        final EditText editText = (EditText) findViewById(R.id.edit_query);
        final TagFlowLayout tagFlowLayout = (TagFlowLayout) findViewById(R.id.fl_search_records);
        ImageView clearAllView = (ImageView) findViewById(R.id.clear_all_records);
        final ImageView moreArrow = (ImageView) findViewById(R.id.iv_arrow);
        ImageView backView = (ImageView) findViewById(R.id.iv_back);
        TextView searchView = (TextView) findViewById(R.id.iv_search);
        ImageView clearSearchView = (ImageView) findViewById(R.id.iv_clear_search);
        mHistoryContent = (LinearLayout) findViewById(R.id.ll_history_content);
        //加载搜索记录
        initData();
        //历史记录
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                //填充历史记录内部item的数据
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tv_history, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(mRecordsAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Clearing first, then setting the record and moving the cursor to its end, leaves
                // the box holding exactly the tapped record, ready for editing.
                editText.setText("");
                editText.setText(recordList.get(position));
                editText.setSelection(editText.length());
            }
        });
        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {   //长按的时候弹出对话框
                showDialog("确定要删除该条历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the stored record is removed here; the on-screen list refreshes
                        // through the DAO change callback set below, which reruns initData.
                        mRecordsDao.deleteRecord(recordList.get(position));
                    }
                });

            }
        });
        //布局变化时，根据是否超出限定行数显示或隐藏展开箭头
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isOverFlow = tagFlowLayout.isOverFlow();  //判断内容是否超出显示行数
                // The arrow shows only while a row limit is on and the tags exceed it. After the
                // arrow lifts the limit, the next layout pass hides it.
                if (tagFlowLayout.isLimit() && isOverFlow) {  //表示限定了行数
                    moreArrow.setVisibility(View.VISIBLE);
                } else {
                    moreArrow.setVisibility(View.GONE);
                }
            }
        });
        moreArrow.setOnClickListener(new View.OnClickListener() {   //arrow的点击事件
            @Override
            public void onClick(View v) {
                // Lifting the limit and redrawing lets every loaded tag appear.
                tagFlowLayout.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });
        clearAllView.setOnClickListener(new View.OnClickListener() {   //删除全部历史记录按钮
            @Override
            public void onClick(View view) {
                showDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restoring the limit lets the arrow reappear once new history overflows
                        // again.
                        tagFlowLayout.setLimit(true);       //默认恢复限定行数
                        mRecordsDao.deleteUsernameAllRecords();
                    }
                });
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button path takes the text as typed; empty input does nothing.
                final String trim = editText.getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                    // The query is saved to history before the results screen opens, and finish
                    // then closes the search screen.
                    mRecordsDao.addRecords(trim);
                    LogUtil.d("输入内容：" + trim);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("txt", trim);
                    IntentUtils.openActivity(SearchActivity.this, SearchCurricActivity.class, bundle);
                    finish();
                }

            }

        });
        clearSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });

        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action and also IME_ACTION_UNSPECIFIED, which has
                // the same value as IME_NULL, the id sent for an Enter key press.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED ) {
                    // This path trims whitespace before the empty check.
                    final String trim = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        mRecordsDao.addRecords(trim);
                        LogUtil.d("输入内容1：" + trim);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("txt", trim);
                        IntentUtils.openActivity(SearchActivity.this, SearchCurricActivity.class, bundle);
                        finish();
                        // Returning true consumes the action. Empty input or any other action
                        // returns false and leaves default handling in place.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 自定义对话框
     */
    private void showDialog(String message, @NonNull DialogInterface.OnClickListener listener) {
        // The positive button runs listener; the negative button only dismisses, because its
        // listener is null.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", null);
        builder.create().show();

    }

    /**
     * 查询搜索记录的数据
     */
    private void initData() {
        // Reads up to DEFAULT_RECORD_NUMBER (6) records on the io scheduler and emits them once.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> records) throws Exception {
                // The old list is emptied and the reference swapped for the new one, which the
                // adapter then receives through setData.
                recordList.clear();
                recordList = records;
                // A null or empty result hides the whole history block; otherwise the block is
                // shown.
                if (recordList == null || recordList.size() == 0) {
                    mHistoryContent.setVisibility(View.GONE);
                } else {
                    mHistoryContent.setVisibility(View.VISIBLE);
                }
                if (mRecordsAdapter != null) {
                    mRecordsAdapter.setData(recordList);
                    mRecordsAdapter.notifyDataChanged();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Closing the database and dropping the change callback stops any reload from running
        // after the activity is gone.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }

    /**
     * 搜索热门
     */
    private void Sercjlist() {
        // The request is bound to the activity lifecycle, with 10 and 1 passed as given.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .hotSearch(10, 1),
                bindToLifecycle(), new ObserverResponseListener<List<HotTagRsp>>() {
                    @Override
                    public void onNext(List<HotTagRsp> list) {
                        LogUtil.d(" 热门：" + list);
                        // The layout manager and adapter are built on each success, giving a
                        // two-column grid filled with the returned list.
                        search_recyl.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
                        searchtailsAdapter = new SearchtailsAdapter();
                        search_recyl.setAdapter(searchtailsAdapter);
                        searchtailsAdapter.addData(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

}
