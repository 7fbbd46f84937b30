/*
 * Callback that WordScreen.playWord calls last, passing its correct flag.
 */
package wordgame;

public interface CompletionListener {
    public void onComplete(boolean correct);
}
