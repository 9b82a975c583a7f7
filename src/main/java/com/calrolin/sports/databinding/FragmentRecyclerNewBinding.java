/*
 * Binds the fragment_recycler_new layout to three typed views: a floating action button, an
 * empty-state text and a list. bind looks up add_play_btn, empty_error and recycler in that order
 * and breaks out at the first null, so the shared failure path can name the missing ID. It also
 * requires the root to be a ConstraintLayout.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolin.sports.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.Component;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentRecyclerNewBinding implements Component {
  @NonNull
  public final FloatingActionButton addPlaylistButton;

  @NonNull
  public final TextView emptyErrorText;

  @NonNull
  public final RecyclerView recycler;

  public FragmentRecyclerNewBinding(@NonNull FloatingActionButton addPlaylistButton,
      @NonNull TextView emptyErrorText, @NonNull RecyclerView recycler) {
    this.addPlaylistButton = addPlaylistButton;
    this.emptyErrorText = emptyErrorText;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentRecyclerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, and attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycler_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_play_btn;
      // The cast assumes the view found under add_play_btn is a FloatingActionButton. Any other
      // type throws ClassCastException before the null check is reached.
      FloatingActionButton addPlaylistButton =
          (FloatingActionButton) ViewFinder.findById(rootView, id);
      if (addPlaylistButton == null) {
        break missingId;
      }

      id = R.id.empty_error;
      TextView emptyErrorText = (TextView) ViewFinder.findById(rootView, id);
      if (emptyErrorText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewFinder.findById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Verifies the root view type.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentRecyclerNewBinding(addPlaylistButton,
          emptyErrorText, recycler);
    }
    // Example: if add_play_btn and empty_error are found but recycler is not, id is R.id.recycler
    // here and the resource name of recycler goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
