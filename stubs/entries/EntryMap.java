package entries;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the Alipay SDK's stored statistics records, oldest key first. */
public class EntryMap {
    public final Map<String, Object> entries = new TreeMap<>();
}
