/*
 * Data binding mapper that turns the activity_com_train_view layout into a ReferBindingImpl after
 * checking the root view's tag. A lookup first maps the layout resource id to a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, then a tag match picks the binding class. Layouts missing
 * from the table give null. collectDependencies names the base adapters mapper as a further
 * mapper.
 */
package com.ralmetro.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding2.ReferBindingImpl;

import in.velrivex.samaya.R;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYCOMTRAINVIEW = 1;

  /**
   * Maps layout resource ids to local constants; SparseIntArray returns 0 for a missing key, which
   * is why callers test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_com_train_view, LAYOUT_ACTIVITYCOMTRAINVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The root of a bound layout must carry a tag; a view inflated without one fails here.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMTRAINVIEW: {
          // The tag must name this layout's first root; any other tag on a known layout is
          // rejected instead of bound.
          if ("layout/activity_com_train_view_0".equals(tag)) {
            return new ReferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_com_train_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from several root views, so after the tag check this path returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The layout whose root view carries this tag, or 0 when the tag belongs to no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_com_train_view_0".equals(tag)) {
      return R.layout.activity_com_train_view;
    }
    return 0;
  }

  /**
   * The name of a binding variable id. The layouts here declare no variables, so only id 0,
   * the "_all" id, has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
