/*
 * Validates the start_alert_ly layout, a LinearLayout root with three buttons, an image, and title
 * and message texts, and returns a binding that holds none of them. Both inflate overloads go
 * through bind, which checks six IDs in a fixed order.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

public final class StartAlertLyBinding implements Component {

  public static StartAlertLyBinding bind(View rootView) {
    // Checks run btn_ban, btn_cancel, btn_ok, imageView, message_txt, title_txt; with btn_ok and
    // title_txt both missing, the message names btn_ok, because the method returns after the first
    // failure.
    Button btnBan = ExceptionUtils.findChildView(rootView, R.id.btn_ban);
    if (btnBan == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.btn_ban)));
      return null;
    }

    Button btnCancel = ExceptionUtils.findChildView(rootView, R.id.btn_cancel);
    if (btnCancel == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.btn_cancel)));
      return null;
    }

    Button btnOk = ExceptionUtils.findChildView(rootView, R.id.btn_ok);
    if (btnOk == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.btn_ok)));
      return null;
    }

    ImageView imageView = ExceptionUtils.findChildView(rootView, R.id.imageView);
    if (imageView == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.imageView)));
      return null;
    }

    // message_txt is the same ID that MessageLyBinding uses, but here it is looked up as a plain
    // TextView.
    TextView messageTxt = ExceptionUtils.findChildView(rootView, R.id.message_txt);
    if (messageTxt == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.message_txt)));
      return null;
    }

    TextView titleTxt = ExceptionUtils.findChildView(rootView, R.id.title_txt);
    if (titleTxt == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title_txt)));
      return null;
    }

    LinearLayout view = (LinearLayout) rootView;
    return new StartAlertLyBinding();
  }

  public static StartAlertLyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StartAlertLyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the LinearLayout itself; it is then added to
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.start_alert_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
