// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.view.QuerySpec (not
// served here): a path with the query's order, equalTo filter and limit, applied to the stored tree.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class QuerySpec {
    public final Path path;
    public final String orderByChild;
    public final boolean hasEqualTo;
    public final Object equalTo;
    public final int limitToLast;

    public QuerySpec(Path path, String orderByChild, boolean hasEqualTo, Object equalTo, int limitToLast) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
        this.limitToLast = limitToLast;
    }

    public boolean loadsAllData() {
        return orderByChild == null && !hasEqualTo && limitToLast == 0;
    }

    /** The node a listener on this query sees, given the node stored at the path. */
    public Node apply(Node node) {
        // With no orderByChild, the empty order path makes equalTo compare each child's whole
        // value, and children keep key order for limitToLast; Firebase's default query order is by
        // priority, which this stub does not keep.
        if (loadsAllData() || node.isLeafNode() || node.isEmpty()) return node;
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node.plain()).entrySet());
        Path orderPath = new Path(orderByChild == null ? "" : orderByChild);
        if (orderByChild != null) {
            children.sort((a, b) -> {
                int c = compareValues(valueAt(a.getValue(), orderPath), valueAt(b.getValue(), orderPath));
                return c != 0 ? c : Node.KEY_ORDER.compare(a.getKey(), b.getKey());
            });
        }
        if (hasEqualTo) {
            children.removeIf(e -> compareValues(valueAt(e.getValue(), orderPath), equalTo) != 0);
        }
        if (limitToLast > 0 && children.size() > limitToLast) {
            children = children.subList(children.size() - limitToLast, children.size());
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) out.put(e.getKey(), e.getValue());
        return Node.of(out.isEmpty() ? null : Collections.unmodifiableMap(out));
    }

    private static Object valueAt(Object plain, Path path) {
        return Node.of(plain).getChild(path).plain();
    }

    /** Firebase order: null, false, true, numbers, strings, objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 3) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 4) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (Boolean.FALSE.equals(v)) return 1;
        if (Boolean.TRUE.equals(v)) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    public ChildKey front() {
        return path.getFront();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QuerySpec)) return false;
        QuerySpec q = (QuerySpec) o;
        return path.equals(q.path) && Objects.equals(orderByChild, q.orderByChild) && hasEqualTo == q.hasEqualTo
                && Objects.equals(equalTo, q.equalTo) && limitToLast == q.limitToLast;
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, orderByChild, equalTo, limitToLast);
    }
}
