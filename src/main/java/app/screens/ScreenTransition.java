package app.screens;

import com.badlogic.gdx.Gdx;

/**
 * Switches screens behind a loading screen. The loader is shown while the next screen is held
 * pending; when the loader reports its assets started (or, for the intro, loaded) the pending screen
 * is shown, and when loading finishes the loader is hidden and disposed and the pending screen
 * becomes current.
 */
public class ScreenTransition {
    private BaseScreen current;
    private BaseScreen pending;
    private boolean pendingShown;

    /** Shows the first screen (the intro) and keeps the next one until loading finishes. */
    public void init(BaseScreen first, BaseScreen next) {
        // The pending screen is set before the intro starts, so the intro can report loading as
        // soon as its show() runs.
        setPending(next);
        start(first);
    }

    public BaseScreen getCurrent() {
        return current;
    }

    public BaseScreen getCurrentScreen() {
        return current;
    }

    /** Leaves the current screen for the loader; the target is shown when loading finishes. */
    public void changeScreen(BaseScreen target, BaseScreen loader) {
        // The target is held before the old screen is hidden and disposed, then the loader becomes
        // current.
        setPending(target);
        leave(current);
        start(loader);
    }

    public void setScreen(BaseScreen target, BaseScreen loader) {
        changeScreen(target, loader);
    }

    public void switchScreen(BaseScreen target, BaseScreen loader) {
        changeScreen(target, loader);
    }

    public void switchTo(BaseScreen target, BaseScreen loader) {
        changeScreen(target, loader);
    }

    public void transition(BaseScreen target, BaseScreen loader) {
        changeScreen(target, loader);
    }

    public void transitionTo(BaseScreen target, BaseScreen loader) {
        changeScreen(target, loader);
    }

    public void navigate(BaseScreen target, BaseScreen loader) {
        changeScreen(target, loader);
    }

    public void show(BaseScreen target, BaseScreen loader) {
        changeScreen(target, loader);
    }

    public void onAssetsLoaded() {
        showPending();
    }

    public void onLoadingStarted() {
        showPending();
    }

    public void onLoadingFinished() {
        // A finish with nothing pending is ignored. That covers a repeated finish report.
        if (pending == null) {
            return;
        }
        // This shows the target here in case no start report arrived.
        showPending();
        BaseScreen loader = current;
        current = pending;
        pending = null;
        // The loader is disposed only after current already points at the target.
        leave(loader);
        // The target never went through start(), so this is its first resize.
        current.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    private void setPending(BaseScreen screen) {
        pending = screen;
        pendingShown = false;
    }

    /** The pending screen's show() queues and loads its assets while the loader is on screen. */
    private void showPending() {
        // The flag stops the start report, the loaded report and the finish from calling show()
        // more than once.
        if (pending != null && !pendingShown) {
            pendingShown = true;
            pending.show();
        }
    }

    private void start(BaseScreen screen) {
        current = screen;
        screen.show();
        screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    private void leave(BaseScreen screen) {
        // current is still null if changeScreen runs before any screen has been started.
        if (screen != null) {
            screen.hide();
            screen.dispose();
        }
    }
}
