/*
 * Maps this library's three data-binding layouts to their generated binding classes and back. A
 * layout id is first turned into a local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag is then checked against the expected "layout/<name>_0" string before the binding is built.
 * getLayoutId does the reverse lookup from tag to layout id, and InnerBrLookup names the one
 * binding variable id. collectDependencies adds the base adapters mapper so its layouts are
 * searched as well.
 */
package com.tech.libAds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.libAds.databinding.BannerLoadingBindingImpl;
import com.tech.libAds.databinding.DialogPrepairLoadingAdsBindingImpl;
import com.tech.libAds.databinding.NativeSampleBindingImpl;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because a SparseIntArray miss returns 0, which getDataBinder reads as
   * an unknown layout.
   */
  private static final int LAYOUT_BANNERLOADING = 1;

  private static final int LAYOUT_DIALOGPREPAIRLOADINGADS = 2;

  private static final int LAYOUT_NATIVESAMPLE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_loading, LAYOUT_BANNERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prepair_loading_ads, LAYOUT_DIALOGPREPAIRLOADINGADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_sample, LAYOUT_NATIVESAMPLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.native_sample maps to 3 and builds NativeSampleBindingImpl. An id from
    // another module maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated by data binding carries its layout tag. Without a tag the layout cannot be
      // checked, so the call throws at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BANNERLOADING: {
          // Only the _0 form of the tag is accepted. A view tagged for some other layout is
          // rejected rather than bound to the wrong class.
          if ("layout/banner_loading_0".equals(tag)) {
            return new BannerLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREPAIRLOADINGADS: {
          if ("layout/dialog_prepair_loading_ads_0".equals(tag)) {
            return new DialogPrepairLoadingAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prepair_loading_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESAMPLE: {
          if ("layout/native_sample_0".equals(tag)) {
            return new NativeSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_sample is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form is used for layouts whose root is several views. No binding is built here for
    // any of these three layouts, so after the tag check the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one that is not in InnerLayoutIdLookup, yields 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named _all, is known. SparseArray.get gives null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys match the tags tested in getDataBinder, so a layout id found here passes that tag
     * check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/banner_loading_0", R.layout.banner_loading);
      sKeys.put("layout/dialog_prepair_loading_ads_0", R.layout.dialog_prepair_loading_ads);
      sKeys.put("layout/native_sample_0", R.layout.native_sample);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
