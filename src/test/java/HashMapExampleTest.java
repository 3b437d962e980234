/*
 * Runs HashMapExample and checks that it prints four lines: Becca's mark first, then the other
 * three grades.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HashMapExampleTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void printsBeccasMarksThenTheOtherGradesWithoutBecca() throws Exception {
        List<String> lines = Arrays.asList(Programs.run(tmp.getRoot(), "HashMapExample").split("\n"));
        assertEquals(4, lines.size());
        assertEquals("Becca's Marks:: A-", lines.get(0));
        // Comparing as sets leaves the order of the last three lines open.
        assertEquals(new HashSet<>(Arrays.asList("Alvin :: A+", "Alan :: A", "Sheila :: B+")),
                new HashSet<>(lines.subList(1, lines.size())));
    }
}
