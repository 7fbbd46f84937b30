/*
 * Runs after a book button's animation: marks that book active in the footer panel, then fades to
 * screen index plus 21.
 */
package app.audiobook;

class SelectBookRunnable implements Runnable {
    final BookClickListener parent;

    SelectBookRunnable(BookClickListener listener) {
        parent = listener;
    }

    @Override
    public void run() {
        parent.screen.game.getFooterPanel().setActiveStory(parent.index);
        parent.screen.fadeToScreen(parent.index + 21);
    }
}
