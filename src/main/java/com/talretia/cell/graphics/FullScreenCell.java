/*
 * Connects a subclass's paint and touchEvent to Android's drawing and touch callbacks on a
 * SurfaceView. All drawing goes to one off-screen bitmap, Display.surface. onDraw lends a Graphics
 * on that bitmap to paint, then stretches the bitmap onto the target canvas. repaint runs this
 * outside the normal view cycle: it locks the holder's canvas, clears it to black and calls
 * onDraw. Each touch becomes a TouchEvent for touchEvent. Once setupInputController has run, each
 * pointer is also forwarded to the InputController, with its coordinates divided by Display's
 * ratios.
 */
package com.talretia.cell.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.talretia.cell.event.InputController;
import com.talretia.cell.event.TouchEvent;
import com.talretia.microgen.math.Point;

public abstract class FullScreenCell extends SurfaceView
{
	/**
	 * Stays null until setupInputController runs; while it is null, onTouchEvent skips the
	 * per-pointer forwarding and goes straight to touchEvent.
	 */
	public InputController inputController;
	Graphics surface = new Graphics();
	Canvas displayCanvas = new Canvas();
	Rect destRect = new Rect();
	Paint currentPaint = new Paint();
	Graphics bbg = new Graphics();
	Canvas canvas = null;

	public FullScreenCell(Context context)
	{
		super(context);

		// Binds the drawing canvas to the shared Display.surface bitmap once, so every later frame
		// paints into that same bitmap.
		surface.graphicsContext = new Canvas(Display.surface);

		// Fixed at construction from Display.displaySize; since onDraw passes a null source
		// rectangle, the whole bitmap is scaled to fill this box whatever its own size.
		destRect = new Rect(0, 0, Display.displaySize.width,
				Display.displaySize.height);
	}

	abstract public void paint(Graphics g);

	abstract protected boolean touchEvent(TouchEvent event);

	protected void setupInputController(String inputScriptFile)
	{
		inputController = new InputController(inputScriptFile);
	}

	@Override
	public void invalidate(boolean changedThis)
	{
	}
	
	
	// ///////////
	// ///////////

	
	/**
     * Paints the cell into the back buffer and blits it to the given canvas
     */
	@Override
	public void onDraw(Canvas g)
	{
		super.onDraw(g);

		// bbg is reused every frame, so paint and alpha state a subclass leaves on it carries over
		// into the next frame.
		bbg.graphicsContext = surface.graphicsContext;
		this.paint(bbg);

		// Blit the image to screen
		g.drawBitmap(Display.surface, null, destRect, currentPaint);
	}
	
	@Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		// Holds only the action and the first pointer's position, truncated to int and not divided
		// by Display's ratios.
		TouchEvent tevent = new TouchEvent();
		try
		{
			tevent.setEvent(event.getAction());
			tevent.setLocation(new Point((int) event.getX(), (int) event.getY()));
			
			//Call out the input trigger manager
			if (inputController != null)
			{
			try{
				String msg = "";
				for (int i = 0; i < event.getPointerCount(); i++)
				{
					// The masked action is the same on every pass, so each pass takes the same
					// case; down and up act only on the getActionIndex pointer, while move
					// forwards every pointer.
					switch (event.getAction() & MotionEvent.ACTION_MASK)
					{
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_POINTER_DOWN:
							// Only the pointer that went down is reported; the others are held.
							if (i != event.getActionIndex()) break;
							msg += (" down(" + event.getPointerId(i) + ") (" + (int) event.getX(i) + "," + (int) event.getY(i) + ")");
							// Divides by Display's ratios to map screen pixels back to the
							// controller's coordinates; e.g. with an HRatio of 2, a touch at x 300
							// is sent as 150.
							inputController.deligateInput(InputController.TOUCH_TRIGGERED, (int) (event.getX(i) / Display.getHRatio()), (int) (event.getY(i) / Display.getVRatio()));
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_POINTER_UP:
							if (i != event.getActionIndex()) break;
							msg += (" up(" + event.getPointerId(i) + ") (" + (int) event.getX(i) + "," + (int) event.getY(i) + ")");
							inputController.deligateInput(InputController.TOUCH_RELEASED, (int) (event.getX(i) / Display.getHRatio()), (int) (event.getY(i) / Display.getVRatio()));
							break;
						case MotionEvent.ACTION_MOVE:
							inputController.deligateInput(InputController.TOUCH_DRAG, (int) (event.getX(i) / Display.getHRatio()), (int) (event.getY(i) / Display.getVRatio()));
							msg += (" move(" + event.getPointerId(i) + ") (" + (int) event.getX(i) + "," + (int) event.getY(i) + ")");
							break;
					}
				}
			}
			catch(Exception ex)
			{ex.printStackTrace();
			// A failure while forwarding returns false at once, so touchEvent is not called for
			// this event.
			return false;}
			}
		}
		catch(Exception e)
	    {return false;}

		// The subclass's answer decides whether Android treats the event as handled.
		return touchEvent(tevent);
	}
	
	
	//////////////
	// Helpers //
	//////////////
	
	public void repaint()
	{
	    try
	    {
	    	// lockCanvas returns null while the surface is not ready, and then nothing is drawn on
	    	// this call.
	    	canvas = this.getHolder().lockCanvas();
	    	if (canvas != null)
			{
				try
				{
					// Paint over everything with black
					canvas.drawColor(android.graphics.Color.BLACK);

					// Draw the cell with in the context
					this.onDraw(canvas);
				}
				finally
				{
					// A paint that throws still hands the canvas back, so the surface stays usable.
					getHolder().unlockCanvasAndPost(canvas);
				}
			}
	    }
	    catch(Exception e)
	    {e.printStackTrace();}
	}
}
