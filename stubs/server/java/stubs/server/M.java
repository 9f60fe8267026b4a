// Part of the replacement API server (a stand-in): a JSON object map with typed getters for the server's state.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSON object of the replacement server's state and answers: a map with short typed getters.
 */
@SuppressWarnings("unchecked")
final class M extends LinkedHashMap<String, Object> {

    M a(String k, Object v) {
        put(k, v);
        return this;
    }

    String s(String k) {
        return str(get(k));
    }

    long n(String k) {
        return num(get(k));
    }

    double d(String k) {
        Object o = get(k);
        return o instanceof Number ? ((Number) o).doubleValue() : o == null ? 0 : Double.parseDouble(o.toString());
    }

    M m(String k) {
        return (M) computeIfAbsent(k, x -> new M());
    }

    /** The list under k; created (and kept) when absent. */
    <T> List<T> L(String k) {
        return (List<T>) computeIfAbsent(k, x -> new ArrayList<>());
    }

    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && !((Double) o).isInfinite())
            return String.valueOf(((Double) o).longValue());
        return o == null ? null : o.toString();
    }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o == null) return 0;
        try {
            return Long.parseLong(o.toString().trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(o.toString().trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** Deep copy of parsed JSON, every object becoming an M. */
    static Object of(Object o) {
        if (o instanceof Map) {
            M m = new M();
            ((Map<String, Object>) o).forEach((k, v) -> m.put(k, of(v)));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object v : (List<Object>) o) l.add(of(v));
            return l;
        }
        return o;
    }
}
