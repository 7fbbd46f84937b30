package m;

import java.io.IOException;

// Stand-in: R8 name of androidx.datastore's CorruptionException.
public class a_2 extends IOException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
