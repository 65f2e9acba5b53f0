/** Stand-in for OkHttp's Headers and its Builder: ordered name/value pairs, names matched case-insensitively. */
package http;

import java.util.ArrayList;
import java.util.List;

public class Headers {
    final List<String> names = new ArrayList<>();
    final List<String> values = new ArrayList<>();

    public int size() {
        return names.size();
    }

    public String name(int index) {
        return names.get(index);
    }

    public String get(String name) {
        for (int i = names.size() - 1; i >= 0; i--) {
            if (names.get(i).equalsIgnoreCase(name)) {
                return values.get(i);
            }
        }
        return null;
    }

    /**
     * Accepts any name and value, unlike OkHttp, which rejects empty names and illegal characters.
     */
    public Headers add(String name, String value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public Headers set(String name, String value) {
        for (int i = names.size() - 1; i >= 0; i--) {
            if (names.get(i).equalsIgnoreCase(name)) {
                names.remove(i);
                values.remove(i);
            }
        }
        return add(name, value);
    }
}
