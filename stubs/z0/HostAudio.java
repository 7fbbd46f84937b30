// Stand-in: the Audio of libGDX's Android backend, on the headless backend's MockAudio. It plays nothing. Its
// sounds are y0.Sound (the R8 Sound type); its musics are y0.Music, and a music that is played (and not looping)
// ends on the next frame and tells its OnCompletionListener, since the lessons wait for it.
package z0;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;

class HostAudio extends MockAudio {
    private final ArrayList<HostMusic> played = new ArrayList<>();

    @Override
    public y0.Sound newSound(FileHandle file) {
        return new HostSound();
    }

    @Override
    public y0.Music newMusic(FileHandle file) {
        return new HostMusic();
    }

    /** Runs once per frame: the musics played since the last frame end, unless they loop. */
    void update() {
        ArrayList<HostMusic> ending = new ArrayList<>(played);
        played.clear();
        for (HostMusic music : ending) {
            // A music paused, stopped or set looping after play never tells its listener here.
            if (music.playing && !music.looping) {
                music.playing = false;
                if (music.listener != null) {
                    music.listener.onCompletion(music);
                }
            }
        }
    }

    static class HostSound extends MockSound implements y0.Sound {
        private long ids;

        @Override
        public long play() {
            // Ids count up from 1 for each sound and are never -1, which libGDX's Android sounds
            // give when playback fails.
            return ++ids;
        }

        @Override
        public long play(float volume) {
            return ++ids;
        }

        @Override
        public long play(float volume, float pitch, float pan) {
            return ++ids;
        }

        @Override
        public long loop() {
            return ++ids;
        }

        @Override
        public long loop(float volume) {
            return ++ids;
        }

        @Override
        public long loop(float volume, float pitch, float pan) {
            return ++ids;
        }
    }

    class HostMusic extends MockMusic implements y0.Music {
        boolean playing, looping;
        float volume = 1;
        Music.OnCompletionListener listener;

        @Override
        public void play() {
            playing = true;
            if (!looping) {
                played.add(this);
            }
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void stop() {
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setLooping(boolean isLooping) {
            looping = isLooping;
        }

        @Override
        public boolean isLooping() {
            return looping;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public void setOnCompletionListener(Music.OnCompletionListener listener) {
            this.listener = listener;
        }
    }
}
