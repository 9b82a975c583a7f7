/*
 * Lists saved M3U playlists and lets the user add or edit one in a dialog. Two view models are
 * held: a shared one in a lazy field, and this screen's own, whose playlists are observed from
 * onCreate. The list adapter is lazy and is attached when the view is created, along with a
 * spacing decoration and the add button. showPlaylistDialog fills the details form from an
 * M3UPlaylist and wires the close, cancel, delete and save buttons to the same dialog. A pick
 * launcher is registered in the constructor and reports its result to PickerCallback.
 */
package com.android.vending.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.models.M3UPlaylist;
import com.calrolin.sports.databinding.FragmentRecyclerNewBinding;
import com.calrolin.sports.databinding.PlaylistDetailsLyBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import unnamed.DialogHolder;
import unnamed.MainTab;
import unnamed.CatAdapter;
import unnamed.InsetsLayoutAction;
import unnamed.GridSpacingDecoration;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewBindingDelegates;
import unnamed.PickerCallback;
import unnamed.DialogButtonListener;
import unnamed.BaseFragment;
import unnamed.ObserverAdapter;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyInitializerFactory;
import unnamed.ViewBindingProperty;
import unnamed.LazyValue;
import unnamed.ClickListener;
import unnamed.PlaylistsViewModel;
import unnamed.PickContract;
import unnamed.PropertyReference1;
import unnamed.TextWatcherAdapter;
import unnamed.PlaylistsObserver;
import unnamed.ViewModelLazy;
import unnamed.Lambda;
import unnamed.RangeFactory;

public final class PlaylistsFragment extends BaseFragment {
    public static final MainTab[] bindingProperties = {new PropertyReference1(PlaylistsFragment.class, "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentRecyclerNewBinding;")};

    public final LazyValue sharedViewModel;
    public final ViewBindingProperty bindingDelegate;
    public final ViewModelLazy viewModel;
    public final LazyValue playlistsAdapter;
    public final ActivityResultLauncher pickLauncher;

    public PlaylistsFragment() {
        super(com.calrolin.sports.R.layout.fragment_recycler_new);

        // The shared view model holder, kept apart from viewModel below; both are built with this
        // fragment.
        this.sharedViewModel = new LazyValue(new ViewModelProviderFactory(this, 0));
        this.bindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentRecyclerNewBinding.class);
        // This screen's own view model, built with LazyMode.NONE and cast to PlaylistsViewModel in
        // onCreate.
        this.viewModel = LazyFactory.create(LazyMode.NONE, new LazyInitializerFactory(this, new Lambda(this, 8), 5));
        this.playlistsAdapter = new LazyValue(new ViewModelProviderFactory(this, 1));
        // registerForActivityResult must run before the fragment is created, and calling it from
        // the constructor meets that rule.
        this.pickLauncher = (ActivityResultLauncher)this.registerForActivityResult(new PickContract(1), new PickerCallback(this));
    }

    @Override
    public final void onViewCreated(View view) {
        FragmentRecyclerNewBinding bin = (FragmentRecyclerNewBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
        TextView emptyErrorTv = bin.emptyErrorText;
        View addBtn = bin.addPlaylistButton;
        emptyErrorTv.setText(this.getString(com.calrolin.sports.R.string.empty_error, "Playlists"));
        RecyclerView recycler = bin.recycler;
        // The adapter holder's value is cast to CatAdapter.
        recycler.setAdapter((CatAdapter)this.playlistsAdapter.getValue());
        // The decoration is added only when the recycler has none, so running this again on the
        // same recycler never doubles the spacing; the gap comes from spacing_medium.
        if(recycler.getItemDecorationCount() == 0)
            recycler.addItemDecoration(new GridSpacingDecoration(1, this.getResources().getDimensionPixelSize(com.calrolin.sports.R.dimen.spacing_medium),
                    false));

        // The add button's listener receives both the fragment and the binding.
        addBtn.setOnClickListener(new ClickListener(16, this, bin));
        // Insets are applied only on devices other than TVs, the same as on the notifications
        // screen.
        if(!RangeFactory.isTv(this.requireContext()))
            RangeFactory.applyInsets(addBtn, new InsetsLayoutAction(this, 3));

    }

    /**
     * Shows the add or edit dialog for item. Both item and item.path must be non-null, because
     * url.length() is read. isNew picks the wording and hides delete.
     */
    public final void showPlaylistDialog(boolean isNew, M3UPlaylist item) {
        // The fragment's cached inflater, created on first use
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with no parent and not attached; its root view becomes the dialog's content
        // below.
        PlaylistDetailsLyBinding details = PlaylistDetailsLyBinding.inflate(inflater, null, false);
        View deleteButton = details.deleteBtn;
        TextInputEditText urlInput = details.pathInput;
        // For a new playlist the title reads Enter and the save label uses add; for an existing
        // one they read Update and update_item.
        details.titleTv.setText(this.getString(com.calrolin.sports.R.string.playlist_details, isNew ? "Enter" : "Update"));
        details.saveLabel.setText(isNew ? com.calrolin.sports.R.string.add : com.calrolin.sports.R.string.update_item);
        TextView nameInput = details.titleInput;
        String name = item.getTitle();
        String url = item.getPath();
        nameInput.setText(name);
        urlInput.setText(url);
        // Only an empty or a valid http(s) URL may be edited
        urlInput.setEnabled(url.length() == 0 || URLUtil.isValidUrl(url) && StringsKt.startsWith(url, "http", false));
        TextInputLayout urlLayout = details.pathContainer;
        EditText editText = urlLayout.getEditText();
        // With no edit text there is no end icon to manage; otherwise the icon starts as clear
        // when the field has text and as paste when it is empty, and the text watcher swaps the
        // two as the text changes.
        if (editText != null) {
            Drawable clearIcon = urlLayout.getContext().getDrawable(com.calrolin.sports.R.drawable.ic_clear);
            Drawable pasteIcon = urlLayout.getContext().getDrawable(com.calrolin.sports.R.drawable.ic_paste);
            CharSequence text = editText.getText();
            urlLayout.setEndIconDrawable(text != null && text.length() != 0 ? clearIcon : pasteIcon);
            editText.addTextChangedListener(new TextWatcherAdapter(urlLayout, editText, pasteIcon, clearIcon));
            urlLayout.setEndIconOnClickListener(new ClickListener(8, editText, urlLayout));
        }
        // Deleting only applies to an existing playlist
        deleteButton.setVisibility(isNew ? 8 : 0);
        Context context = this.requireContext();
        ConstraintLayout root = details.rootView;
        // The dialog is shown before its window is read, and that window may still be null, hence
        // the check.
        DialogHolder dialog = RangeFactory.createDialog(context, root);
        dialog.show();
        // Mode 16 is SOFT_INPUT_ADJUST_RESIZE, so the form is resized above the keyboard instead
        // of being covered by it.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(16);
        }
        // Close and cancel get listeners that hold only the dialog.
        details.closeBtn.setOnClickListener(new DialogButtonListener(dialog, 10));
        details.cancelBtn.setOnClickListener(new DialogButtonListener(dialog, 9));
        // Delete receives the fragment, the item and the dialog; save also receives the binding.
        deleteButton.setOnClickListener(new ClickListener(5, this, item, dialog));
        details.saveBtn.setOnClickListener(new DialogButtonListener(details, this, item, dialog, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PlaylistsViewModel)this.viewModel.getValue()).playlists.observe(this, new ObserverAdapter(new PlaylistsObserver(this, 21), 7));
    }
}
