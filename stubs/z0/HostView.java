// Stand-in: the game's view of libGDX's Android backend (its GLSurfaceView). It draws nothing; it hands its size to
// the host's Graphics and its touch and key events to the host's Input.
package z0;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

class HostView extends View {
    private final HostInput input;
    private final HostGraphics graphics;

    HostView(Context context, HostInput input, HostGraphics graphics) {
        super(context);
        this.input = input;
        this.graphics = graphics;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            graphics.width = w;
            graphics.height = h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        input.onTouch(event);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return input.onKey(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return input.onKey(keyCode, event) || super.onKeyUp(keyCode, event);
    }
}
