/*
 * Maps a loosely typed value to one of five result types chosen by its integer "type" entry, after
 * checking that "params" has the shape that type needs: a number for 1, a list of category names
 * for 2, a map with a String "action" for 3, and a list whose first item names a category for 4.
 * Any missing, mistyped or empty input ends in a new f_2 rather than an exception.
 */
package com.startapp.sdk.g.b;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class g {
    public int a;
    public String b;

    // Builds the action described by a map holding a numeric "type" and its "params".
    public static f_2 a(Object value) {
        if (!(value instanceof Map)) {
            return new f_2();
        }
        Map map = (Map) value;
        Object typeValue = map.get("type");
        Object params = map.get("params");
        if (typeValue instanceof Number) {
            // intValue truncates, so a type of 2.9 takes the type 2 path, and codes outside 1 to 4
            // return f_2.
            int type = ((Number) typeValue).intValue();
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            return new f_2();
                        }
                        if (!(params instanceof List)) {
                            return new f_2();
                        }
                        List list = (List) params;
                        if (list.size() <= 0) {
                            return new f_2();
                        }
                        // String.valueOf turns a non-string first item such as 7 into "7" before
                        // the lookup, and a null lookup result ends in f_2.
                        InfoEventCategory category = InfoEventCategory.a(String.valueOf(list.get(0)));
                        if (category == null) {
                            return new f_2();
                        }
                        // With a one-item list the second argument is null, and items after the
                        // second are ignored.
                        return new c_2(category, list.size() > 1 ? String.valueOf(list.get(1)) : null);
                    } else if (!(params instanceof Map)) {
                        return new f_2();
                    } else {
                        Map paramMap = (Map) params;
                        Object action = paramMap.get("action");
                        if (!(action instanceof String)) {
                            return new f_2();
                        }
                        Object extras = paramMap.get("extras");
                        Map<String, String> extrasMap = new HashMap<>();
                        if (extras instanceof Map) {
                            // Entries with non-String keys are dropped and each value is turned
                            // into text, so a null value is stored as "null".
                            for (Map.Entry entry : (Set<Map.Entry>) ((Map) extras).entrySet()) {
                                Object key = entry.getKey();
                                if (key instanceof String) {
                                    extrasMap.put((String) key, String.valueOf(entry.getValue()));
                                }
                            }
                        }
                        return new b_2((String) action, extrasMap);
                    }
                } else if (!(params instanceof List)) {
                    return new f_2();
                } else {
                    List<InfoEventCategory> categories = new LinkedList<>();
                    for (Object item : (List) params) {
                        if (item instanceof String) {
                            InfoEventCategory category = InfoEventCategory.a((String) item);
                            if (category != null) {
                                categories.add(category);
                            }
                        }
                    }
                    // If every item was a non-string or failed the lookup, the result is f_2
                    // rather than an empty list.
                    if (categories.size() > 0) {
                        return new d_2(categories);
                    }
                    return new f_2();
                }
            } else if (!(params instanceof Number)) {
                return new f_2();
            } else {
                return new a_2(((Number) params).intValue());
            }
        }
        return new f_2();
    }
}
