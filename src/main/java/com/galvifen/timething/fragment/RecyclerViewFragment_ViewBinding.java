/*
 * Wires a RecyclerViewFragment's list and empty-view fields to views found under a given root
 * view, and nulls them again on unbind. The list is required and the empty view optional; unbind
 * works once and throws if called again.
 */
package com.galvifen.timething.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvifen.timething.timecomputer.R;

public class RecyclerViewFragment_ViewBinding implements Unbinder
{

	private RecyclerViewFragment target;

	public RecyclerViewFragment_ViewBinding(RecyclerViewFragment target, View source)

	{
		this.target = target;

		target.mList = Utils
			.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
		// Optional lookup: a layout without this id leaves mEmptyView null instead of failing.
		target.mEmptyView = Utils
			.findOptionalViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
	}

	@Override
	public void unbind()
	{
		RecyclerViewFragment target = this.target;

		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mList = null;
		target.mEmptyView = null;
	}

}
