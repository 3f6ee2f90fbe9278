/*
 * Finds the chat list and input views of SnsFragment after the base bindings run, failing if
 * either id is missing from the layout. On unbind it runs the base unbind and then nulls both
 * fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.customviews.SnsChatInput;

public class SnsFragment_ViewBinding<T extends SnsFragment> extends BaseFragment_ViewBinding<T> {
  public SnsFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.groupListView = Utils.findRequiredViewAsType(source, R.id.group_listView, "field 'groupListView'", ListView.class);
    target.groupInputPanel = Utils.findRequiredViewAsType(source, R.id.group_input_panel, "field 'groupInputPanel'", SnsChatInput.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.groupListView = null;
    target.groupInputPanel = null;
  }
}
