/*
 * Binds a RingtoneActivity's header, auto-silenced notice and button fields to views under a root
 * view, and routes clicks on the ok, left and right views to finish, onLeftButtonClick and
 * onRightButtonClick. The clickable views are kept in fields so unbind can detach their listeners
 * after clearing the activity's fields. Unbind works once and throws on a second call.
 */
package com.galvifen.timething.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RingtoneActivity_ViewBinding implements Unbinder
{

	private RingtoneActivity target;

	private View okButtonView;

	private View leftButtonView;

	private View rightButtonView;

	public RingtoneActivity_ViewBinding(RingtoneActivity target)
	{
		// Uses the window's decor view as the root, so lookups search the whole activity layout.
		this(target, target.getWindow().getDecorView());
	}

	public RingtoneActivity_ViewBinding(final RingtoneActivity target, View source)

	{
		this.target = target;

		target.mHeaderTitle = Utils
			.findRequiredViewAsType(source, R.id.title, "field 'mHeaderTitle'", TextView.class);
		target.mAutoSilencedContainer = Utils
			.findRequiredViewAsType(source, com.galvifen.timething.timecomputer.R.id.auto_silenced_container, "field 'mAutoSilencedContainer'", LinearLayout.class);
		target.mAutoSilencedText = Utils
			.findRequiredViewAsType(source, com.galvifen.timething.timecomputer.R.id.auto_silenced_text, "field 'mAutoSilencedText'", TextView.class);
		View view = Utils
			.findRequiredView(source, com.galvifen.timething.timecomputer.R.id.ok, "field 'mOkButton' and method 'finish'");
		// One view lookup serves both as the mOkButton field and as the click target; castView
		// checks that it is a Button.
		target.mOkButton = Utils.castView(view, com.galvifen.timething.timecomputer.R.id.ok, "field 'mOkButton'", Button.class);
		okButtonView = view;
		// The debouncing listener collapses rapid repeated clicks into one call, so finish is not
		// triggered several times.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.finish();
			}
		});

		target.mButtonsContainer = Utils
			.findRequiredViewAsType(source, com.galvifen.timething.timecomputer.R.id.buttons_container, "field 'mButtonsContainer'", LinearLayout.class);
		target.mLeftButton = Utils
			.findRequiredViewAsType(source, com.galvifen.timething.timecomputer.R.id.btn_text_left, "field 'mLeftButton'", TextView.class);
		target.mRightButton = Utils
			.findRequiredViewAsType(source, com.galvifen.timething.timecomputer.R.id.btn_text_right, "field 'mRightButton'", TextView.class);
		// The clickable left and right views are separate ids from the mLeftButton and
		// mRightButton text fields; only listeners are attached here, with no activity field
		// assigned.
		view = Utils.findRequiredView(source, com.galvifen.timething.timecomputer.R.id.btn_left, "method 'onLeftButtonClick'");
		leftButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onLeftButtonClick();
			}
		});

		view = Utils
			.findRequiredView(source, com.galvifen.timething.timecomputer.R.id.btn_right, "method 'onRightButtonClick'");
		rightButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onRightButtonClick();
			}
		});
	}

	@Override
	public void unbind()
	{
		RingtoneActivity target = this.target;

		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes a repeated unbind reach the exception above.
		this.target = null;

		target.mHeaderTitle = null;
		target.mAutoSilencedContainer = null;
		target.mAutoSilencedText = null;
		target.mOkButton = null;
		target.mButtonsContainer = null;
		target.mLeftButton = null;
		target.mRightButton = null;

		// Removing the listeners drops the views' references to the anonymous classes that hold
		// the activity.
		okButtonView.setOnClickListener(null);
		okButtonView = null;
		leftButtonView.setOnClickListener(null);
		leftButtonView = null;
		rightButtonView.setOnClickListener(null);
		rightButtonView = null;
	}

}
