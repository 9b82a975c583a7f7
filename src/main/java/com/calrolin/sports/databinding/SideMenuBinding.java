/*
 * Binds side_menu's one item: bind finds sports_item by id and casts the root to LinearLayout.
 * ActivityMainBinding calls bind on the included menu's root, so this check runs in the middle of
 * the main screen's lookups.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

/**
 * Holds the views of side_menu, the TV side navigation included in activity_main.
 */
public final class SideMenuBinding implements Component {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView sportsItem;

  public SideMenuBinding(@NonNull LinearLayout root, @NonNull TextView sportsItem) {
    this.root = root;
    this.sportsItem = sportsItem;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is returned. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block, so a null item is reported by its full resource name
    // right away.
    int id = R.id.sports_item;
    TextView sportsItem = ExceptionUtils.findChildViewById(rootView, id);
    if (sportsItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
      return null;
    }
    // The root must be a LinearLayout, or this cast fails.
    return new SideMenuBinding((LinearLayout) rootView, sportsItem);
  }
}
