/*
 * Runs ListFiles_01 and ListFiles_02 on a folder holding a matching tsv in a subfolder and a txt
 * at the top level. Each program must report the match, and print no searchStgIN line when the
 * search matches nothing.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ListFilesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void reportsAMatchInASubFolderAndNoOther() throws Exception {
        File top = tmp.newFolder("top");
        new File(top, "sub").mkdir();
        new File(top, "sub/20261201_drawing.tsv").createNewFile();
        new File(top, "notes.txt").createNewFile();

        // _01 takes "." as its start and a regular expression; the reported path is the canonical
        // top folder followed by "/./sub/...".
        assertTrue(Programs.run(top, "ListFiles_01", ".", "2026.*\\.tsv").contains("searchStgIN: 2026.*\\.tsv\nfile: "
                + top.getCanonicalPath() + "/./sub/20261201_drawing.tsv\n"));
        assertFalse(Programs.run(top, "ListFiles_01", ".", "2025.*").contains("searchStgIN"));

        // _02 takes the folder's path and a fragment of the name, and prints only the bare file
        // name after tempStg.
        assertTrue(Programs.run(top, "ListFiles_02", top.getPath(), "_drawing")
                .contains("searchStgIN: _drawing\ntempStg: 20261201_drawing.tsv"));
        assertFalse(Programs.run(top, "ListFiles_02", top.getPath(), "_sketch").contains("searchStgIN"));
    }
}
