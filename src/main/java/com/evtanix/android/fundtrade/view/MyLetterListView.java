/*
 * Custom view that draws its letters evenly down its height and maps touch positions onto the same
 * slots. initLetters must be called first, because the array starts empty and both drawing and
 * touch do nothing until it is filled. touchedIndex links the two paths: a touch sets it and
 * notifies the listener, drawing highlights it, and lifting the finger clears it.
 */
package com.evtanix.android.fundtrade.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条，触摸到某个字母时通知监听器
 */
public class MyLetterListView extends View {
	private String[] letters = new String[0];
	private OnStringSelectedListener listener = null;
	private int touchedIndex = -1;
	private final Paint paint = new Paint();

	public MyLetterListView(Context context) {
		super(context);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 初始化索引字母 A-Z
	 */
	public void initLetters() {
		letters = new String[26];
		for (int i = 0; i < 26; i++) {
			letters[i] = String.valueOf((char) ('A' + i));
		}
		invalidate();
	}

	public void setOnTouchingLetterChangedListener(OnStringSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (letters.length == 0) {
			return;
		}
		// Each letter gets an equal slice of the height. The text size is 80% of the slice or of
		// the width, whichever is smaller, and the baseline sits 20% of a slice above the slice's
		// bottom.
		float itemHeight = (float) getHeight() / letters.length;
		paint.setAntiAlias(true);
		paint.setTextSize(Math.min(itemHeight * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == touchedIndex ? Color.BLUE : Color.DKGRAY);
			float x = (getWidth() - paint.measureText(letters[i])) / 2;
			canvas.drawText(letters[i], x, itemHeight * (i + 1) - itemHeight * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (letters.length == 0 || getHeight() == 0) {
			return super.onTouchEvent(event);
		}
		// Uses the same slicing as onDraw: with a height of 520 and 26 letters, y = 100 gives
		// index 5, which is "F".
		int index = (int) (event.getY() / getHeight() * letters.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			touchedIndex = -1;
		} else if (index >= 0 && index < letters.length && index != touchedIndex) {
			touchedIndex = index;
			if (listener != null) {
				listener.onSelected(letters[index]);
			}
		}
		invalidate();
		return true;
	}
}
