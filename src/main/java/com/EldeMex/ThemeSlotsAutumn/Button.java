/*
 * Holds a button's position and size, plus a Rectangle built from them once at construction.
 */
package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.math.Rectangle;

public class Button {
	
	float X;
	float Y;
	float Height;
	float Width;
	Rectangle myRect;
	
	public Button(float x,float y,float width,float height)
	{
	X = x;
	Y = y;
	Height = height;
	Width = width;
	myRect = new Rectangle(X, Y, Width, Height);
	}
}
