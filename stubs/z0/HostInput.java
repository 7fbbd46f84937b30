// Stand-in: the Input of libGDX's Android backend (AndroidInput), on the headless backend's MockInput. The game
// view hands it its MotionEvents and key events; they wait in a queue and reach the InputProcessor at the start of
// the next frame, in view pixels (y down) as libGDX's Android input gives them, the back key as Keys.BACK.
package z0;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.utils.IntSet;

import java.util.ArrayList;

class HostInput extends MockInput {
    private static final int DOWN = 0, DRAGGED = 1, UP = 2, CANCELLED = 3, KEY_DOWN = 4, KEY_UP = 5, KEY_TYPED = 6;
    private static final int POINTERS = 20;
    private final ArrayList<long[]> queue = new ArrayList<>();
    private final int[] x = new int[POINTERS], y = new int[POINTERS], deltaX = new int[POINTERS], deltaY = new int[POINTERS];
    private final boolean[] touched = new boolean[POINTERS];
    private final IntSet caught = new IntSet();
    private InputProcessor processor;
    private boolean justTouched;
    private long eventTime;

    void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                add(DOWN, event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                add(UP, event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    add(event.getActionMasked() == MotionEvent.ACTION_MOVE ? DRAGGED : CANCELLED, event, i);
                }
                break;
        }
    }

    private void add(int type, MotionEvent event, int index) {
        int pointer = Math.min(event.getPointerId(index), POINTERS - 1);
        queue.add(new long[] {type, (int) event.getX(index), (int) event.getY(index), pointer, event.getEventTime()});
    }

    boolean onKey(int keyCode, KeyEvent event) {
        long time = event.getEventTime();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        queue.add(new long[] {down ? KEY_DOWN : KEY_UP, 0, 0, keyCode, time});
        if (down && event.getUnicodeChar() != 0) {
            queue.add(new long[] {KEY_TYPED, 0, 0, event.getUnicodeChar(), time});
        }
        return isCatchKey(keyCode);
    }

    /** Runs on the game thread before render, as AndroidInput.processEvents does. */
    void processEvents() {
        justTouched = false;
        if (queue.isEmpty()) {
            java.util.Arrays.fill(deltaX, 0);
            java.util.Arrays.fill(deltaY, 0);
        }
        ArrayList<long[]> events = new ArrayList<>(queue);
        queue.clear();
        for (long[] e : events) {
            int type = (int) e[0], ex = (int) e[1], ey = (int) e[2], p = (int) e[3];
            // The time comes from the event itself, in milliseconds, turned into nanoseconds: 1500
            // ms gives 1,500,000,000. libGDX's Android input instead stamps System.nanoTime() when
            // the event arrives, so the two clocks differ.
            eventTime = e[4] * 1000000L;
            if (type <= CANCELLED) {
                deltaX[p] = type == DOWN ? 0 : ex - x[p];
                deltaY[p] = type == DOWN ? 0 : ey - y[p];
                x[p] = ex;
                y[p] = ey;
                touched[p] = type <= DRAGGED;
                justTouched |= type == DOWN;
            }
            if (processor == null) {
                continue;
            }
            switch (type) {
                case DOWN: processor.touchDown(ex, ey, p, Input.Buttons.LEFT); break;
                case DRAGGED: processor.touchDragged(ex, ey, p); break;
                case UP: processor.touchUp(ex, ey, p, Input.Buttons.LEFT); break;
                case CANCELLED: processor.touchCancelled(ex, ey, p, Input.Buttons.LEFT); break;
                case KEY_DOWN: processor.keyDown(p); break;
                case KEY_UP: processor.keyUp(p); break;
                default: processor.keyTyped((char) p); break;
            }
        }
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public InputProcessor getInputProcessor() {
        return processor;
    }

    @Override
    public void setCatchKey(int keycode, boolean catchKey) {
        if (catchKey) {
            caught.add(keycode);
        } else {
            caught.remove(keycode);
        }
    }

    @Override
    public boolean isCatchKey(int keycode) {
        return caught.contains(keycode);
    }

    @Override
    public void setCatchBackKey(boolean catchBack) {
        setCatchKey(Input.Keys.BACK, catchBack);
    }

    @Override
    public boolean isCatchBackKey() {
        return isCatchKey(Input.Keys.BACK);
    }

    @Override
    public void setCatchMenuKey(boolean catchMenu) {
        setCatchKey(Input.Keys.MENU, catchMenu);
    }

    @Override
    public boolean isCatchMenuKey() {
        return isCatchKey(Input.Keys.MENU);
    }

    @Override
    public int getMaxPointers() {
        return POINTERS;
    }

    @Override
    public int getX() {
        return x[0];
    }

    @Override
    public int getX(int pointer) {
        return x[pointer];
    }

    @Override
    public int getY() {
        return y[0];
    }

    @Override
    public int getY(int pointer) {
        return y[pointer];
    }

    @Override
    public int getDeltaX() {
        return deltaX[0];
    }

    @Override
    public int getDeltaX(int pointer) {
        return deltaX[pointer];
    }

    @Override
    public int getDeltaY() {
        return deltaY[0];
    }

    @Override
    public int getDeltaY(int pointer) {
        return deltaY[pointer];
    }

    @Override
    public boolean isTouched() {
        for (boolean t : touched) {
            if (t) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isTouched(int pointer) {
        return touched[pointer];
    }

    @Override
    public boolean justTouched() {
        return justTouched;
    }

    @Override
    public long getCurrentEventTime() {
        return eventTime;
    }
}
