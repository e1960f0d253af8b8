/*
 * Inflates the pull-to-refresh header layout into itself and switches its label, arrow and
 * progress spinner between the pulling, release, refreshing and reset looks. Each show method sets
 * the label from one of three stored strings, which the setters can replace at any time. Two 150
 * ms linear rotations turn the arrow half a turn and back, and each holds its end angle, so the
 * arrow stays flipped between calls. The refreshing look hides the arrow and shows the spinner,
 * and only showPulling brings the arrow back and hides the spinner again.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {

	private final TextView label;
	private final ImageView arrow;
	private final ProgressBar progress;
	
	private String releaseLabel, pullLabel, refreshingLabel;
	
	private final Animation rotateUp, rotateDown;
	
	/**
	 * Constructor
	 * 
	 * @param context Context
	 * @param mode Mode
	 * @param releaseLabel release label
	 * @param pullLabel pull label
	 * @param refreshingLabel refreshing label
	 */
	public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
		
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing this as the root attaches the layout's children to this FrameLayout and returns
		// this, so the lookups below search those children.
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.pull_to_refresh_header, this);
		
		this.label = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		this.arrow = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		this.progress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);
		
		final LinearInterpolator linearInterpolator = new LinearInterpolator();
		
		// The pivot is the arrow's own centre (0.5 of its width and height), so it spins in place.
		// fillAfter keeps the final angle after the run instead of snapping back.
		rotateUp = new RotateAnimation(0, -180, 
				Animation.RELATIVE_TO_SELF, 0.5f, 
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(linearInterpolator);
		rotateUp.setDuration(150);
		rotateUp.setFillAfter(true);
		
		rotateDown = new RotateAnimation(-180, 0, 
				Animation.RELATIVE_TO_SELF, 0.5f, 
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(linearInterpolator);
		rotateDown.setDuration(150);
		rotateDown.setFillAfter(true);

		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;

		// Mode 2 shows an upward arrow, and any other value (for example 0 or 1) shows the
		// downward arrow.
		switch (mode) {
		default:
			arrow.setImageResource(R.drawable.pulltorefresh_down_arrow);
			break;
		case 2:
			arrow.setImageResource(R.drawable.pulltorefresh_up_arrow);
			break;
		}

	}
	
	/**
	 * Show pulling state
	 */
	public void showPulling() {
		label.setText(pullLabel);
		arrow.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
	}

	/**
	 * Show refreshing state
	 */
	public void showRefreshing() {
		label.setText(refreshingLabel);
		// Drops the held rotation before hiding the arrow, so no animation keeps running on an
		// invisible view.
		arrow.clearAnimation();
		arrow.setVisibility(View.INVISIBLE);
		progress.setVisibility(View.VISIBLE);
	}

	/**
	 * Show release state
	 */
	public void showReleasing() {
		label.setText(releaseLabel);
		// Clearing first stops any running or held rotation, so rotateUp always starts cleanly
		// from 0 and ends at -180.
		arrow.clearAnimation();
		arrow.startAnimation(rotateUp);
	}

	/**
	 * Show reset state
	 */
	public void showReset() {
		label.setText(pullLabel);
		arrow.clearAnimation();
		// rotateDown runs from -180 back to 0, undoing the flip left by showReleasing.
		arrow.startAnimation(rotateDown);
	}
	
	/**
	 * Set pull label
	 * 
	 * @param pullLabel pull label
	 */
	public void setPullLabel(String pullLabel) {
		// Only the next showPulling or showReset uses this; the label on screen is not changed
		// now.
		this.pullLabel = pullLabel;
	}

	/**
	 * Set refreshing label
	 * 
	 * @param refreshingLabel refreshing label
	 */
	public void setRefreshingLabel(String refreshingLabel) {
		// Only the next showRefreshing uses this; the label on screen is not changed now.
		this.refreshingLabel = refreshingLabel;
	}

	/**
	 * Set release label
	 * 
	 * @param releaseLabel release label
	 */
	public void setReleaseLabel(String releaseLabel) {
		// Only the next showReleasing uses this; the label on screen is not changed now.
		this.releaseLabel = releaseLabel;
	}
	
	/**
	 * Set text colour of inner label
	 * 
	 * @param color The colour
	 */
	public void setTextColor(int color) {
		label.setTextColor(color);
	}
	
}
