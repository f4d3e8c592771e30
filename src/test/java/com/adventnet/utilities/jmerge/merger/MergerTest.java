/*
 * Tests the merging of user-code regions. Each test builds one Extractor for an old source and one
 * for a new source from the merge resources, and runs Merger.mergeUserCode on them. It then
 * rebuilds the result extractor's token chain as plain text and checks that text with string
 * assertions. Most tests go through merged, which merges Old.java into New.java afresh, so the
 * tests share no state. The helpers go from a resource name to a path, then to extractors, then to
 * the merge and the rendered text.
 */
package com.adventnet.utilities.jmerge.merger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.utilities.jmerge.jjtree.Token;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Merges the user code of the old file into the new one as the merge example does, and checks
 * the result of each step.
 */
public class MergerTest
{
    static String resource(String name) throws Exception
    {
        // Resources sit under /merge on the test classpath, and the URI is turned into a file path
        // because Extractor and read take paths.
        return new File(MergerTest.class.getResource("/merge/" + name).toURI()).getPath();
    }

    static String read(String file) throws Exception
    {
        // Reads the raw bytes as UTF-8, so that a file can be compared exactly with text rebuilt
        // from tokens.
        return new String(Files.readAllBytes(new File(file).toPath()), "UTF-8");
    }

    /** Each token's special text, then its image, from the compilation unit's first token on. */
    static String text(Extractor ext)
    {
        StringBuffer sb = new StringBuffer();
        // Follows the next links from the first token until null, so the text covers the whole
        // chain in the order the merge left it.
        for (Token t = ext.getCompilationUnit().begin; t != null; t = t.next)
        {
            // Special tokens hang off the token they come before, so comments and whitespace are
            // written ahead of its image. This is what makes the user-code tags show up in the
            // text.
            sb.append(Merger.getSpecialTokenInfo(t.specialToken));
            sb.append(t.image);
        }
        return sb.toString();
    }

    private static String merge(String oldFile, String newFile) throws Exception
    {
        Merger merger = new Merger(new Extractor(resource(oldFile)), new Extractor(resource(newFile)), false);
        // mergeUserCode runs before getResultExtractor is read, because the assertions check the
        // merged chain.
        merger.mergeUserCode();
        return text(merger.getResultExtractor());
    }

    private static String merged() throws Exception
    {
        return merge("Old.java", "New.java");
    }

    @Test
    public void packageChangedByTheUser() throws Exception
    {
        String text = merged();
        // The old package declaration takes the place of the new one between the tags, with two
        // extra line breaks before the closing tag.
        assertTrue(text.startsWith("/* User code starts here */\npackage com.user.changed;\n\n\n/* User code ends here */\n\nimport"));
        assertFalse(text.contains("com.generated"));
    }

    @Test
    public void addedImport() throws Exception
    {
        // The new file's empty tag pair stays, and the old region follows it as a second pair,
        // each pair followed by a blank line.
        assertTrue(merged().contains("\nimport java.util.Vector;\n/* User code starts here */\n/* User code ends here */\n\n"
                + "/* User code starts here */\nimport java.util.Hashtable;\n/* User code ends here */\n\n\npublic class Agent"));
    }

    @Test
    public void addedImplements() throws Exception
    {
        assertTrue(merged().contains("public class Agent\n/* User code starts here */\n/* User code ends here */\n\n"
                + "/* User code starts here */\n    implements Runnable\n/* User code ends here */\n\n{\n"));
    }

    @Test
    public void fieldRegions() throws Exception
    {
        String text = merged();
        // before the first member, which the new class also has
        assertTrue(text.contains("\n{\n    /* User code starts here */\n    /* User code ends here */\n\n"
                + "    /* User code starts here */\n    private int userCount = 0;\n    /* User code ends here */\n\n"
                + "    private int generated;\n"));
        // before a method, found in the new class by its signature
        assertTrue(text.contains("    }\n\n\n    /* User code starts here */\n    private String lastName;\n"
                + "    /* User code ends here */\n\n\n    public int getValue(String name)\n"));
        // at the end of the body
        assertTrue(text.endsWith("    /* User code starts here */\n    public void userMethod() { }\n"
                + "    /* User code ends here */\n\n}\n"));
    }

    @Test
    public void methodAndConstructorBodies() throws Exception
    {
        // The old extractor is kept in a variable so that its token chain can be rendered again
        // after the merge.
        Extractor oldExt = new Extractor(resource("Old.java"));
        Merger merger = new Merger(oldExt, new Extractor(resource("New.java")), false);
        merger.mergeUserCode();
        String text = text(merger.getResultExtractor());
        assertTrue(text.contains("    public int getValue(String name)\n    {\n"
                + "        /* User code starts here */\n        /* User code ends here */\n\n"
                + "        /* User code starts here */\n        System.out.println(name);\n        /* User code ends here */\n\n"
                + "        return generated;\n    }\n"));
        // In the constructor the region comes after generated code, so the copied pair lands after
        // the new empty pair and just before the closing brace.
        assertTrue(text.contains("        generated = a;\n"
                + "        /* User code starts here */\n        /* User code ends here */\n\n"
                + "        /* User code starts here */\n        userCount = a * 2;\n        /* User code ends here */\n\n    }\n"));
        // the user code is copied: the old file's chain is as it was
        assertEquals(read(resource("Old.java")), text(oldExt));
    }

    @Test
    public void methodRegionWithoutTagInTheNewMethod() throws Exception
    {
        // New's run method has no tags, so the merged text gets a warning comment and then the old
        // region at the start of the body.
        assertTrue(merged().contains("    public void run()\n    {\n// WARNING : Check User Code\n\n"
                + "        /* User code starts here */\n        userCount++;\n        /* User code ends here */\n\n    }\n"));
    }

    @Test
    public void placeholdersOnlyLeaveTheNewText() throws Exception
    {
        // Regions that hold only the generated placeholder comments add nothing here: the result
        // equals the new file exactly, even though the package and the field type differ.
        assertEquals(read(resource("Generated.java")), merge("GeneratedOld.java", "Generated.java"));
        // empty tag pairs, but for the copied package declaration
        assertEquals(read(resource("New.java")).replace("com.generated;\n", "com.generated;\n\n\n"),
                merge("New.java", "New.java"));
    }

    @Test
    public void regionsWithoutClosingTag() throws Exception
    {
        // the package is copied; the import and class header regions are left out
        assertTrue(merge("Unclosed.java", "New.java").startsWith("/* User code starts here */\npackage com.user.changed;\n"
                + "/* User code ends here */\n\nimport java.util.Vector;\n/* User code starts here */\n/* User code ends here */\n\n"
                + "public class Agent\n/* User code starts here */\n/* User code ends here */\n{\n"
                + "    /* User code starts here */\n    /* User code ends here */\n\n"
                + "    /* User code starts here */\n    private int userCount = 0;\n    /* User code ends here */\n\n"
                + "    private int generated;\n"));
    }
}
