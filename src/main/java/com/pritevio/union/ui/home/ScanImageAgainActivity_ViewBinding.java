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

/**
 * Mirrors ScanImageActivity_ViewBinding field for field and id for id, including the no-argument
 * onClick.
 */
public class ScanImageAgainActivity_ViewBinding implements Unbinder {
  public ScanImageAgainActivity target;

  public View btnCommitView;

  public View tvCleanView;

  @w0
  public ScanImageAgainActivity_ViewBinding(ScanImageAgainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public ScanImageAgainActivity_ViewBinding(final ScanImageAgainActivity target, View source) {
    this.target = target;

    View view = f_2.a(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = f_2.a(view, R.id.btn_commit, "field 'btn_commit'", BorderTextView.class);
    btnCommitView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        // The clicked view is dropped. onClick here cannot distinguish sources, and it is wired
        // only to btn_commit anyway.
        target.onClick();
      }
    });
    target.etName = f_2.c(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = f_2.c(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.recyclerView = f_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHistory = f_2.c(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    // tvClean has no target field. tvCleanView is kept so unbind can reach it.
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
    ScanImageAgainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeat call into the exception above.
    this.target = null;

    target.btn_commit = null;
    target.etName = null;
    target.etIdCard = null;
    target.recyclerView = null;
    target.llHistory = null;

    // Both anonymous listeners hold target. Clearing them releases the activity from these views.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
