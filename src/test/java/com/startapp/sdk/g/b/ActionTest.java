/*
 * Calls g.a with well-formed and malformed inputs. For each of the four type codes it checks the
 * concrete class and the fields the result should carry, and for every malformed shape it expects
 * exactly f_2.
 */
package com.startapp.sdk.g.b;

import static com.startapp.sdk.adsbase.infoevents.InfoEventCategory.ERROR;
import static com.startapp.sdk.adsbase.infoevents.InfoEventCategory.GENERAL;
import static com.startapp.sdk.adsbase.infoevents.InfoEventCategory.PERIODIC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** g.a turns a map into its action, and anything malformed into the fallback. */
public class ActionTest {

    @Test
    public void eachTypeGivesItsActionWithItsValues() {
        // A fractional params value of 7.9 is expected to give value 7, with the fraction dropped.
        assertEquals(7, ((a_2) g.a(Map.of("type", 1, "params", 7.9))).value);

        // The type may arrive as 2.0. Non-string and unknown names are expected to be skipped,
        // which leaves ERROR and PERIODIC in that order.
        d_2 categories = (d_2) g.a(Map.of("type", 2.0, "params", Arrays.asList("ERROR", 5, "NOPE", "PERIODIC")));
        assertEquals(List.of(ERROR, PERIODIC), categories.categories);

        Map<Object, Object> extras = new HashMap<>();
        extras.put("id", 5);
        // The non-string key is expected to be dropped, and the integer value 5 turned into the
        // string "5".
        extras.put(3, "dropped");
        b_2 intent = (b_2) g.a(Map.of("type", 3, "params", Map.of("action", "open", "extras", extras)));
        assertEquals("open", intent.action);
        assertEquals(Map.of("id", "5"), intent.extras);
        // Without extras the result is expected to hold an empty map, not null.
        assertEquals(Map.of(), ((b_2) g.a(Map.of("type", 3, "params", Map.of("action", "open")))).extras);

        c_2 event = (c_2) g.a(Map.of("type", 4, "params", List.of("GENERAL", 42)));
        assertEquals(GENERAL, event.category);
        assertEquals("42", event.value);
        // A one-element list is expected to leave value null.
        assertNull(((c_2) g.a(Map.of("type", 4, "params", List.of("ERROR")))).value);
    }

    @Test
    public void anythingMalformedGivesTheFallback() {
        // Covers non-map input, a missing or non-numeric type, types 0 and 5 outside 1 to 4, and
        // params of the wrong shape or with no usable entry for each type.
        List<Object> malformed = Arrays.asList(null, "type", List.of(1), Map.of("params", 1),
                Map.of("type", "1", "params", 1), Map.of("type", 0, "params", 1), Map.of("type", 5, "params", 1),
                Map.of("type", 1, "params", "7"),
                Map.of("type", 2, "params", "ERROR"), Map.of("type", 2, "params", List.of()),
                Map.of("type", 2, "params", List.of("NOPE", 1)),
                Map.of("type", 3, "params", List.of("open")), Map.of("type", 3, "params", Map.of("action", 1)),
                Map.of("type", 4, "params", Map.of()), Map.of("type", 4, "params", List.of()),
                Map.of("type", 4, "params", List.of("NOPE")));
        for (Object value : malformed) {
            // String.valueOf(value) names the failing input in the message, and the class is
            // compared exactly, not by instanceof.
            assertEquals(String.valueOf(value), f_2.class, g.a(value).getClass());
        }
    }
}
