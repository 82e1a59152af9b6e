/*
 * Tracks one touch gesture as public flags that other code polls each frame. touchDown records the
 * start X, touchDragged measures the horizontal offset and marks a drag once it reaches 5 pixels,
 * and touchUp sorts the release into a press, a drag or both before resetting the offset. Creating
 * an instance registers it as the global input processor, replacing any earlier one. Every handler
 * returns false.
 */
package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class MyInput implements InputProcessor {

	/**
	 * JustPressed and JustDragged are set on release and cleared only by the next touchDown, so
	 * they stay true between gestures.
	 */
	public boolean Touched = false, Dragged = false, JustDragged = false, JustPressed = false;

	public int X = 0; // X drag relative to start point
	public int Y = 0;
	public int StartX = 0;
	public int Page = 0;

	public MyInput() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenx, int screeny, int pointer, int button) {
		JustDragged = false;
		StartX = screenx;
		JustPressed = false;
		Touched = true;
		return false;
	}

	@Override
	public boolean touchUp(int screenx, int screeny, int pointer, int button) {
		// A release counts as a press when there was no drag, or when it lands exactly on the
		// start X. For example, start at 100, drag to 110 and release at 100 sets both JustPressed
		// and JustDragged.
		if (Dragged) {
			if (screenx == StartX)
				JustPressed = true;
		} else
			JustPressed = true;
		StartX = 0;
		if (Dragged) {
			JustDragged = true;
		}
		X = 0;
		Touched = false;

		Dragged = false;

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screeny, int pointer) {
		// Only the horizontal offset is measured, and the pointer index is ignored, so any finger
		// updates the same fields. For example, start 200 and current 196 give X = -4, which is
		// not yet a drag.
		X = screenX - StartX;
		// Only count as a drag after moving at least 5 pixels
		if (X >= 5 || X <= -5)
			Dragged = true;
		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}


	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

}
