/*
 * Collects responses through b(), and a() reduces their headers to the largest content-length
 * value seen, removing each response once it has been read. The maximum is kept in field b and is
 * never reset, so it spans every call: responses carrying 512 and 2048 give 2048, and a later call
 * with no new responses still returns 2048.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class oo0 {
    private long b;
    private final ArrayList a = new ArrayList<>();

    // Consumes the collected responses and returns the largest content-length header seen so far.
    final long a() {
        Iterator it = this.a.iterator();
        while (it.hasNext()) {
            for (Map.Entry entry : (Set<Map.Entry>) ((cg4) it.next()).d().entrySet()) {
                try {
                    if ("content-length".equalsIgnoreCase((String) entry.getKey())) {
                        // Only the first value of the header is parsed; a non-numeric or missing
                        // value throws, is caught, and that header is skipped.
                        long parseLong = Long.parseLong((String) ((List) entry.getValue()).get(0));
                        this.b = Math.max(this.b, parseLong);
                    }
                } catch (RuntimeException e) {
                }
            }
            it.remove();
        }
        return this.b;
    }

    final void b(cg4 response) {
        this.a.add(response);
    }
}
