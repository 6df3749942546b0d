/*
 * Checks Version's ordering, equality, range check and null-argument failure, checks that
 * Version.CURRENT matches the manifest, and checks that Preconditions throws from its caller. No
 * test keeps state in fields, so the tests can run in any order.
 */
package version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import version.util.preconditions.Preconditions;

/** Versions order, compare and print; CURRENT; the preconditions' checks. */
public class VersionTest {

    @Test
    public void versionsOrderByMajorThenMinorThenPatch() {
        // One component decides each neighbouring pair: 0.255.255 before 1.0.255 shows that a
        // higher major outweighs a larger minor and patch, and 1.0.255 before 1.2.3 shows that
        // minor outweighs patch.
        Version[] ordered = {new Version(0, 255, 255), new Version(1, 0, 255), new Version(1, 2, 3),
                new Version(1, 2, 4), new Version(1, 3, 0), new Version(2, 0, 0)};
        for (int i = 1; i < ordered.length; i++) {
            assertTrue(ordered[i - 1].compareTo(ordered[i]) < 0);
            assertTrue(ordered[i].compareTo(ordered[i - 1]) > 0);
        }
        Version version = new Version(1, 2, 3);
        assertEquals(0, version.compareTo(new Version(1, 2, 3)));
        assertEquals(new Version(1, 2, 3), version);
        assertEquals(new Version(1, 2, 3).hashCode(), version.hashCode());
        assertNotEquals(new Version(3, 2, 1), version);
        // The text "1.2.3" prints the same but must not be equal, so equals has to compare
        // Versions, not their toString output.
        assertNotEquals("1.2.3", version);
        assertEquals("1.2.3", version.toString());
    }

    @Test
    public void outOfRangeComponentsAreRefused() {
        // Each row puts -1 or 256 in one position with zeros elsewhere, so each component's lower
        // and upper limit is checked alone.
        int[][] components = {{-1, 0, 0}, {256, 0, 0}, {0, -1, 0}, {0, 256, 0}, {0, 0, -1}, {0, 0, 256}};
        for (int[] c : components) {
            assertThrows(IllegalArgumentException.class, () -> new Version(c[0], c[1], c[2]));
        }
        new Version(255, 255, 255);
    }

    @Test
    public void compareToNullNamesTheMethodAndParameter() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new Version(1, 0, 0).compareTo(null));
        assertTrue(e.getMessage(), e.getMessage().contains("version.Version.compareTo"));
        assertTrue(e.getMessage(), e.getMessage().contains("parameter other"));
        // The first stack frame must belong to Version, so no helper class may be left on top of
        // the trace.
        assertEquals(Version.class.getName(), e.getStackTrace()[0].getClassName());
    }

    @Test
    public void currentIsTheManifestsVersionName() throws Exception {
        // The path is relative to the working directory, so this test needs to run from the module
        // root.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher name = Pattern.compile("android:versionName=\"([^\"]+)\"").matcher(manifest);
        assertTrue(name.find());
        assertEquals(name.group(1), Version.CURRENT.toString());
    }

    @Test
    public void preconditionsThrowFromTheCallerWithTheirMessages() {
        Preconditions.checkNotNull("set");
        Preconditions.checkNotNullMessage("set", "Task");
        NullPointerException plain = assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null));
        assertNull(plain.getMessage());
        // The lambda's body is compiled into VersionTest, so a top frame naming this class means
        // no Preconditions frame sits above the caller.
        assertEquals(VersionTest.class.getName(), plain.getStackTrace()[0].getClassName());
        NullPointerException named = assertThrows(NullPointerException.class,
                () -> Preconditions.checkNotNullMessage(null, "Task"));
        assertEquals("Task must not be null", named.getMessage());
        assertEquals(VersionTest.class.getName(), named.getStackTrace()[0].getClassName());

        assertTrue(Preconditions.equalsNullSafe(null, null));
        // new String makes a distinct instance, so this passes only when equality, not identity,
        // decides.
        assertTrue(Preconditions.equalsNullSafe("a", new String("a")));
        assertFalse(Preconditions.equalsNullSafe(null, "a"));
        assertFalse(Preconditions.equalsNullSafe("a", null));
    }
}
