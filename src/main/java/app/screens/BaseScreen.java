package app.screens;

/**
 * Base of every screen: the lifecycle the game forwards to the current screen, and the one
 * message hook, sendCode, that reaches each screen under the name it overrides.
 * <p>
 * The game calls update() then draw() each frame. Screens either do their logic in update() and
 * draw in render(), or draw in draw() and do their logic in render(); so render() is reached from
 * the default update() when a screen keeps it, else from the default draw(), once per frame.
 */
public abstract class BaseScreen {
    /**
     * The default update() sets this so that the default draw() skips a second render in the same
     * frame. Every draw() clears it.
     */
    private boolean renderedInUpdate;

    public void show() {
    }

    public void hide() {
    }

    public void render() {
    }

    public void update() {
        // A screen that overrides update() without calling super never sets the flag, so draw()
        // does the render instead.
        render();
        renderedInUpdate = true;
    }

    public void draw() {
        if (!renderedInUpdate) {
            render();
        }
        renderedInUpdate = false;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void resize(int width, int height) {
    }

    public void dispose() {
    }

    public void loadAssets() {
    }

    public void handleInput(int keycode) {
    }

    /** A code from the platform (an ACTIVITY_CODE_80xx) for this screen's message hook. */
    public void sendCode(int code) {
        // Every hook gets the code, in this order. A screen overrides only the hook it uses, and
        // the others do nothing.
        handleMessage(code);
        onEvent(code);
        onReturn(code);
        onMessage(code);
        handleEvent(code);
        onMainActivityEvent(code);
    }

    public void handleRewardCode(int code) {
        // A reward code goes down the same path as any other code.
        sendCode(code);
    }

    public void handleMessage(int code) {
    }

    public void onEvent(int code) {
    }

    public void onReturn(int code) {
    }

    public void onMessage(int code) {
    }

    public void handleEvent(int code) {
    }

    public void onMainActivityEvent(int code) {
    }
}
