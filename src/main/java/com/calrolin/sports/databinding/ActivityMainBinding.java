/*
 * Binds activity_main's views, including two included layouts, into typed fields for the main
 * screen. inflate builds the layout and passes its root to bind. bind looks up each child in
 * order, hands the side_menu and tv_top_layout roots to SideMenuBinding.bind and
 * TvTopLyBinding.bind, and casts the root to DrawerLayout. The constructor stores the root twice
 * and the bottom bar twice, so the paired fields always point at the same objects. Nothing is
 * built unless every view, and every required child of both included layouts, is found.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.android.vending.ui.OverlayInsetsLayout;
import com.calrolin.sports.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import me.ibrahimsn.lib.SmoothBottomBar;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

/**
 * Holds the views of activity_main. The root DrawerLayout is both root and drawerLayout, and the
 * one bottom_nav view is both bottomBar and bottomNav, because callers use either name.
 */
public final class ActivityMainBinding implements Component {
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final SmoothBottomBar bottomBar;

  @NonNull
  public final SmoothBottomBar bottomNav;

  @NonNull
  public final FrameLayout bottomNavContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final OverlayInsetsLayout overlayLayout;

  @NonNull
  public final View progressView;

  @NonNull
  public final SideMenuBinding sideMenu;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SearchView tvSearchView;

  @NonNull
  public final LinearLayout tvTopBar;

  @NonNull
  public final TvTopLyBinding tvTopLayout;

  public ActivityMainBinding(@NonNull DrawerLayout root, @NonNull SmoothBottomBar bottomNav,
      @NonNull FrameLayout bottomNavContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull FragmentContainerView navHostContainer, @NonNull NavigationView navView,
      @NonNull OverlayInsetsLayout overlayLayout, @NonNull View progressView,
      @NonNull SideMenuBinding sideMenu, @NonNull MaterialToolbar toolbar,
      @NonNull SearchView tvSearchView, @NonNull LinearLayout tvTopBar,
      @NonNull TvTopLyBinding tvTopLayout) {
    this.root = root;
    // bottomBar and bottomNav are the same SmoothBottomBar instance, so a listener or state set
    // through one is seen through the other.
    this.bottomBar = bottomNav;
    this.bottomNav = bottomNav;
    this.bottomNavContainer = bottomNavContainer;
    this.contentLayout = contentLayout;
    // drawerLayout is the root object itself, not a separate child, so opening or closing the
    // drawer through either field acts on the same view.
    this.drawerLayout = root;
    this.navHostContainer = navHostContainer;
    this.navView = navView;
    this.overlayLayout = overlayLayout;
    this.progressView = progressView;
    this.sideMenu = sideMenu;
    this.toolbar = toolbar;
    this.tvSearchView = tvSearchView;
    this.tvTopBar = tvTopBar;
    this.tvTopLayout = tvTopLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root. When attachToParent is
    // true, the root is added to parent by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. The break leaves id on that view for
    // the message below.
    missingId: {
      id = R.id.bottom_nav;
      SmoothBottomBar bottomNav = ExceptionUtils.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.bottom_nav_container;
      FrameLayout bottomNavContainer = ExceptionUtils.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ExceptionUtils.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ExceptionUtils.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ExceptionUtils.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      OverlayInsetsLayout overlayLayout = ExceptionUtils.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ExceptionUtils.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.side_menu;
      // Held as a plain View because side_menu is an included layout whose own children are bound
      // next.
      View sideMenu = ExceptionUtils.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }
      // Binding the included menu here, before toolbar is looked up, checks its required child at
      // this point. A failure inside it is reported by SideMenuBinding.bind, not by this method.
      SideMenuBinding binding_sideMenu = SideMenuBinding.bind(sideMenu);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ExceptionUtils.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search_view;
      SearchView tvSearchView = ExceptionUtils.findChildViewById(rootView, id);
      if (tvSearchView == null) {
        break missingId;
      }

      id = R.id.tv_top_bar;
      LinearLayout tvTopBar = ExceptionUtils.findChildViewById(rootView, id);
      if (tvTopBar == null) {
        break missingId;
      }

      id = R.id.tv_top_layout;
      View tvTopLayout = ExceptionUtils.findChildViewById(rootView, id);
      if (tvTopLayout == null) {
        break missingId;
      }
      // As with side_menu, the included top layout is bound by its own class before this binding
      // is built.
      TvTopLyBinding binding_tvTopLayout = TvTopLyBinding.bind(tvTopLayout);

      // The root is the drawer itself (drawer_layout), so it is cast rather than looked up.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNav, bottomNavContainer,
          contentLayout, navHostContainer, navView, overlayLayout, progressView, binding_sideMenu,
          toolbar, tvSearchView, tvTopBar, binding_tvTopLayout);
    }
    // Runs only after a break, with id naming the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
