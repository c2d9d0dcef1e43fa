/*
 * Looks up six views in the activity's layout by id, checks each one's type, and stores them in
 * the activity's fields. unbind later clears those fields, and it works only once.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.CircularImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMoldListActivity_ViewBinding implements Unbinder {
  private MyMoldListActivity target;

  @UiThread
  public MyMoldListActivity_ViewBinding(MyMoldListActivity target) {
    // With no source view given, the search covers the window's decor view, so every id below must
    // exist somewhere in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoldListActivity_ViewBinding(MyMoldListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the stated class, so the activity never receives a null or wrongly typed view here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mymodel_paihang = Utils.findRequiredViewAsType(source, R.id.mymodel_paihang, "field 'mymodel_paihang'", TextView.class);
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_my_name'", TextView.class);
    target.my_moldfenshu = Utils.findRequiredViewAsType(source, R.id.my_moldfenshu, "field 'my_moldfenshu'", TextView.class);
    target.mymolde_image = Utils.findRequiredViewAsType(source, R.id.mymolde_image, "field 'mymolde_image'", CircularImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoldListActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to the finished
    // layout.
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mymodel_paihang = null;
    target.tv_my_name = null;
    target.my_moldfenshu = null;
    target.mymolde_image = null;
  }
}
