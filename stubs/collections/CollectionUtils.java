package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

// Stand-in: Kotlin's kotlin.collections.CollectionsKt, the helpers Kotlin code compiles to.
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> emptyList() {
        // Kotlin's emptyList returns its own EmptyList object; this stub returns Java's immutable
        // empty list.
        return Collections.emptyList();
    }

    public static <T> List<T> filterNotNull(Iterable<? extends T> items) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
