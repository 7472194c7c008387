/*
 * Settings screen built on view binding. createBinding inflates the layout and checks that each
 * required child exists. It then builds a SettingBinding holding the root, the language and
 * privacy rows and the version text. initViews fills in the version text and attaches click
 * listeners to the two rows. Because it reads the inherited viewBinding, initViews only works once
 * that binding is non-null.
 */
package com.tordadex.smartProducts.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseBindingFragment;

import binding.SettingBinding;

import click.SettingClickListener;

import util.ViewUtils;

import android.widget.TextView;

public class SettingFragment extends BaseBindingFragment<SettingBinding> {
    /**
     * Public copy of the inherited viewBinding, assigned in initViews.
     */
    public SettingBinding binding;
    
    @Override
    public final SettingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false the returned view is the layout's own root, which the return
        // statement casts to ConstraintLayout; a root of another type would throw
        // ClassCastException there.
        View view = inflater.inflate(com.tordadex.ifishing.R.layout.fragment_setting, container, false);
        // Always holds the ID of the child looked up last, so after a break it names the child
        // that was not found.
        int id;
        // Every required child is looked up in order; the first missing one is reported by its ID.
        bind:
        {
            // Eighteen IDs are checked, but only cl_language, cl_privacy and tv_version are kept;
            // the others are checked for presence alone.
            id = com.tordadex.ifishing.R.id.cl_help;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.cl_language;
            ConstraintLayout clLanguage = (ConstraintLayout) ViewUtils.findChildView(view, id);
            if (clLanguage == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.cl_privacy;
            ConstraintLayout clPrivacy = (ConstraintLayout) ViewUtils.findChildView(view, id);
            if (clPrivacy == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.cl_version;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.iv_arrow1;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.iv_arrow2;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.iv_arrow3;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.iv_arrow4;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.iv_help;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.iv_language;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.iv_privacy;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.iv_version;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.tv_help;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.tv_language;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.tv_privacy;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.tv_title;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.tv_version;
            TextView tvVersion = (TextView) ViewUtils.findChildView(view, id);
            if (tvVersion == null) {
                break bind;
            }
            id = com.tordadex.ifishing.R.id.tv_version_number;
            if (ViewUtils.findChildView(view, id) == null) {
                break bind;
            }
            return new SettingBinding((ConstraintLayout) view, clLanguage, clPrivacy, tvVersion);
        }
        // getResourceName turns the numeric ID into its full resource name for the message; if,
        // for example, iv_arrow3 is absent, the block stops there and that name is reported.
        String resourceName = view.getResources().getResourceName(id);
        // Reached only through a break, since a fully bound layout returns from inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void initViews() {
        // A null inherited binding would make the next line throw.
        binding = viewBinding;
        // The version label comes from ViewUtils.getVersionName, using the fragment's current
        // context.
        binding.tvVersion.setText(ViewUtils.getVersionName(getContext()));
        // Both rows use the same listener class, told apart by the second argument: 0 for
        // language, 1 for privacy.
        binding.clLanguage.setOnClickListener(new SettingClickListener(this, 0));
        binding.clPrivacy.setOnClickListener(new SettingClickListener(this, 1));
    }
    
    public static final int DEFAULT_INDEX = 0;
}
