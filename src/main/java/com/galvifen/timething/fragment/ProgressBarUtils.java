package com.galvifen.timething.fragment;

import android.animation.ObjectAnimator;
import android.widget.ProgressBar;

/**
 * Provides high precision animation of the progress bar value.
 * 提供高精度的进度条数值动画
 */
public class ProgressBarUtils
{
    /**
     * One million steps keep six decimal places of the ratio, e.g. 0.25 becomes 250000.
     */
    private static final int MAX_PROGRESS = 1_000_000;

    // Animates the progress from the given ratio down to zero over the given duration.
    // 将进度从给定比例动画到零
    public static ObjectAnimator startNewAnimator(ProgressBar progressBar, double progressPercent,
        long durationMs)
    {
        progressBar.setMax(MAX_PROGRESS);

        final ObjectAnimator animation =
            ObjectAnimator.ofInt(progressBar, "progress", scaleRatio(progressPercent), 0);
        // Negative durations are clamped to zero, which setDuration would otherwise reject.
        animation.setDuration(Math.max(durationMs, 0));
        // A null interpolator makes the decrease linear over the whole duration.
        animation.setInterpolator(null);
        animation.start();

        return animation;
    }

	/**
	 * Sets the progress bar value with high precision.
	 * 以高精度设置进度条数值
	 */
    public static void setProgress(ProgressBar progressBar, double progressPercent)
    {
        progressBar.setMax(MAX_PROGRESS);

		progressBar.setProgress(scaleRatio(progressPercent));
	}

	private static int scaleRatio(double ratio)
	{
		// The cast truncates, so 0.1234567 gives 123456.
		return (int) (ratio * MAX_PROGRESS);
	}

}
