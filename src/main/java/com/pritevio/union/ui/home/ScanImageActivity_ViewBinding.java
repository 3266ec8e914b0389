package com.pritevio.union.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pritevio.union.R;
import com.pritevio.union.widget.BorderView.BorderTextView;

import e.b.i_2;
import e.b.w0;

import f.c.c_2;
import f.c.f_2;

public class ScanImageActivity_ViewBinding implements Unbinder {
  public ScanImageActivity target;

  public View btnCommitView;

  public View tvCleanView;

  @w0
  public ScanImageActivity_ViewBinding(ScanImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public ScanImageActivity_ViewBinding(final ScanImageActivity target, View source) {
    this.target = target;

    // Field and listener share one view, which is looked up once and then bound to btn_commit.
    View view = f_2.a(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = f_2.a(view, R.id.btn_commit, "field 'btn_commit'", BorderTextView.class);
    btnCommitView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        // onClick() takes no view here, so this handler cannot tell which view fired it.
        target.onClick();
      }
    });
    target.etName = f_2.c(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = f_2.c(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.recyclerView = f_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHistory = f_2.c(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    // tvClean is bound only for its click, so tvCleanView is the one reference unbind can use to
    // detach it.
    view = f_2.a(source, R.id.tvClean, "method 'clean'");
    tvCleanView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.clean();
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    ScanImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws, so each binding supports exactly one unbind.
    this.target = null;

    target.btn_commit = null;
    target.etName = null;
    target.etIdCard = null;
    target.recyclerView = null;
    target.llHistory = null;

    // Listeners capture target. Detaching them stops these views from holding the activity after
    // unbind.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
