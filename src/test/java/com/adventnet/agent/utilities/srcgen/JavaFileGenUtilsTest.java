/*
 * Unit tests for JavaFileGenUtils, run against a small in-memory DEMO-MIB and IF-MIB that buildMib
 * rebuilds before each test, so a test may change a node's syntax without affecting the others.
 * Each test covers one family of helpers: generated file text, access and C data types, table and
 * notification lookups, storage types, module and node lookups, string editing, file ordering,
 * error logging, the Linux kernel macro, DateAndTime values and int sorting. File work goes into a
 * TemporaryFolder that JUnit creates fresh for each test.
 */
package com.adventnet.agent.utilities.srcgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JavaFileGenUtilsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Holds both modules, so a lookup through it can reach nodes of IF-MIB as well as DEMO-MIB.
     */
    private MibOperations mibOps;
    private MibModule demoMib;
    private MibModule ifMib;
    private MibNode demo;
    private MibNode descr;
    private MibNode table;
    private MibNode entry;
    private MibNode index;
    private MibNode status;
    private MibNode trap;
    private MibNode ifIndex;

    /**
     * DEMO-MIB: demo(1) { demoDescr(1), demoTable(2) { demoEntry(1) INDEX demoIndex
     * { demoIndex(1), demoStatus(2) } }, demoTrap(3) OBJECTS demoDescr }, importing ifIndex from
     * IF-MIB, whose ifEntry is indexed by it.
     */
    @Before
    public void buildMib()
    {
        demoMib = new MibModule("DEMO-MIB");
        demo = demoMib.addNode(null, "demo", 1);
        descr = demoMib.addNode(demo, "demoDescr", 1);
        descr.setSyntax(new LeafSyntax("DisplayString", 4));
        table = demoMib.addNode(demo, "demoTable", 2);
        entry = demoMib.addNode(table, "demoEntry", 1);
        entry.setIndexNames("demoIndex");
        index = demoMib.addNode(entry, "demoIndex", 1);
        index.setSyntax(new LeafSyntax("INTEGER", 2));
        status = demoMib.addNode(entry, "demoStatus", 2);
        status.setSyntax(new LeafSyntax("RowStatus", 2));
        trap = demoMib.addNode(demo, "demoTrap", 3);
        trap.setObjectNames("demoIndex, demoDescr");
        // Records IF-MIB as a module that DEMO-MIB refers to, which getModulesReferred is expected
        // to report; the ifIndex node itself exists only in ifMib.
        demoMib.addImport("IF-MIB", "ifIndex");

        ifMib = new MibModule("IF-MIB");
        MibNode ifEntry = ifMib.addNode(null, "ifEntry", 1);
        ifEntry.setIndexNames("ifIndex");
        ifIndex = ifMib.addNode(ifEntry, "ifIndex", 1);

        mibOps = new MibOperations();
        mibOps.addMibModule(demoMib);
        mibOps.addMibModule(ifMib);
    }

    /**
     * Wraps an array in a Vector, the collection type the helpers take and return, so assertEquals
     * compares element by element.
     */
    private static Vector vector(Object[] items)
    {
        return new Vector(Arrays.asList(items));
    }

    @Test
    public void generatedFileText()
    {
        StringBuffer sb = new StringBuffer();
        // With true the header starts with a $Id line; the false call below starts it with a blank
        // line instead.
        JavaFileGenUtils.createFileHeader(sb, "demo.c", "Demo", true);
        assertTrue(sb.toString().startsWith("/* $Id:$ */\n/****"));
        assertTrue(sb.toString().contains(" *  File\t: demo.c.\n *\n *  Purpose\t: Demo\n"));

        sb = new StringBuffer();
        // The five-argument form adds a See Also line that names the related file.
        JavaFileGenUtils.createFileHeader(sb, "demo.h", "Demo", false, "demo.c");
        assertTrue(sb.toString().startsWith("\n/****"));
        assertTrue(sb.toString().contains(" *  See Also\t: demo.c.\n"));

        sb = new StringBuffer();
        JavaFileGenUtils.addTrailer(sb, "demo.c");
        assertTrue(sb.toString().contains(" *\t\t\t\t\t\t End of demo.c\n"));

        sb = new StringBuffer();
        JavaFileGenUtils.licenseHeader(sb);
        assertTrue(sb.toString().startsWith("/*\n * Copyright"));
        assertTrue(sb.toString().endsWith(" */\n"));

        sb = new StringBuffer();
        // Both calls append to the same buffer, so the expected text is the opening guard followed
        // directly by the closing one.
        JavaFileGenUtils.addCPlusPlusOpen(sb);
        JavaFileGenUtils.addCPlusPlusClose(sb);
        assertEquals("#ifdef  __cplusplus\nextern \"C\" {\n#endif /* #ifdef  __cplusplus */\n"
                + "\n#ifdef  __cplusplus\n}\n#endif /* #ifdef  __cplusplus */\n", sb.toString());

        // A Makefile-style header made of # lines. The last argument becomes its own line after
        // the date, and an empty one adds no line, as the third assertion checks.
        String head = JavaFileGenUtils.addFileHeader("Makefile", "Build", "Author", "today", "see me");
        assertTrue(head.contains("#\tFileName\t:\tMakefile\n#\n#\tPurpose\t\t:\tBuild\n"));
        assertTrue(head.contains("#\tDate\t\t:\ttoday\n#\n#\tsee me\n####"));
        assertTrue(JavaFileGenUtils.addFileHeader("Makefile", "Build", "Author", "today", "")
                .contains("#\tDate\t\t:\ttoday\n#\n####"));
    }

    @Test
    public void accessAndDataTypes()
    {
        assertEquals("RONLY", JavaFileGenUtils.getAccessType(JavaFileGenUtils.RONLY));
        // Write-only maps to the same name as read-write, and an unknown code such as 12345 falls
        // back to RONLY.
        assertEquals("RWRITE", JavaFileGenUtils.getAccessType(JavaFileGenUtils.WONLY));
        assertEquals("RWRITE", JavaFileGenUtils.getAccessType(JavaFileGenUtils.RWRITE));
        assertEquals("RCREATE", JavaFileGenUtils.getAccessType(JavaFileGenUtils.RCREATE));
        assertEquals("NOACCESS", JavaFileGenUtils.getAccessType(JavaFileGenUtils.NOACCESS));
        assertEquals("ACCESSFORNOTIFY", JavaFileGenUtils.getAccessType(JavaFileGenUtils.ACCESSFORNOTIFY));
        assertEquals("RONLY", JavaFileGenUtils.getAccessType(12345));

        // The syntax type at position i is expected to give the C type at position i, including
        // its trailing space or pointer star; type 1 gives an empty string.
        int[] types = {2, 4, 64, 6, 65, 66, 67, 71, 70, 1};
        String[] cTypes = {"INT32 ", "U_CHAR *", "U_CHAR *", "OID *", "U_INT32 ", "U_INT32 ",
                "U_INT32 ", "U_INT32 ", "U_LONG ", ""};
        for (int i = 0; i < types.length; i++)
        {
            index.setSyntax(new LeafSyntax("T", types[i]));
            assertEquals(cTypes[i], JavaFileGenUtils.getDataTypeString(index));
        }
        // A table node, which has no syntax set, gives null rather than an empty string.
        assertNull(JavaFileGenUtils.getDataTypeString(table));
    }

    @Test
    public void tableHelpers()
    {
        // Returns the column node itself; a list that holds no RowStatus column gives null.
        assertSame(status, JavaFileGenUtils.isChildListContainRowStatus(entry.getChildList()));
        assertNull(JavaFileGenUtils.isChildListContainRowStatus(vector(new Object[] {index, descr})));

        // Only demo has a scalar child, demoDescr; a table, an entry and a leaf are all expected
        // to give false.
        assertTrue(JavaFileGenUtils.isNodeContainsScalar(demo));
        assertFalse(JavaFileGenUtils.isNodeContainsScalar(table));
        assertFalse(JavaFileGenUtils.isNodeContainsScalar(entry));
        assertFalse(JavaFileGenUtils.isNodeContainsScalar(descr));

        // Names in the second vector that the first lacks are looked up through mibOps. ifIndex
        // resolves to the IF-MIB node, noSuchNode keeps its place as null, and demoIndex, present
        // in both, is dropped.
        Vector extrn = JavaFileGenUtils.getExtrnIndex(vector(new Object[] {"demoIndex"}),
                vector(new Object[] {"demoIndex", "ifIndex", "noSuchNode"}), demoMib, mibOps);
        assertEquals(vector(new Object[] {ifIndex, null}), extrn);
        // When every name is already in the first vector, the result is null, not an empty Vector.
        assertNull(JavaFileGenUtils.getExtrnIndex(vector(new Object[] {"ifIndex"}),
                vector(new Object[] {"ifIndex"}), demoMib, mibOps));
        assertEquals(vector(new Object[] {ifIndex}), JavaFileGenUtils.getExtrnIndex(new Vector(),
                vector(new Object[] {"ifIndex"}), demoMib, mibOps));

        // ifIndex appears twice in names. The expected name gets the suffix 2 when the third
        // argument is 3 and no suffix when it is 0; an empty or null vector gives null.
        Vector names = vector(new Object[] {"ifIndex", "demoIndex", "ifIndex"});
        assertEquals("ifIndex2", JavaFileGenUtils.getUniqueExtrnIndexColumnVarName(ifIndex, names, 3));
        assertEquals("ifIndex", JavaFileGenUtils.getUniqueExtrnIndexColumnVarName(ifIndex, names, 0));
        assertNull(JavaFileGenUtils.getUniqueExtrnIndexColumnVarName(ifIndex, new Vector(), 0));
        assertNull(JavaFileGenUtils.getUniqueExtrnIndexColumnVarName(ifIndex, null, 0));

        // Ordered by each node's own sub-identifier (descr 1, table 2, trap 3), whatever the
        // starting order.
        Vector nodes = vector(new Object[] {trap, descr, table});
        JavaFileGenUtils.sortVector(nodes);
        assertEquals(vector(new Object[] {descr, table, trap}), nodes);
    }

    @Test
    public void notificationsOfNode()
    {
        // demoTrap lists demoDescr among its objects, so it is the only notification returned. A
        // node that no notification names gives an empty Vector, and a null module gives null.
        assertEquals(vector(new Object[] {trap}), JavaFileGenUtils.isNotificationAssociatedWithNode(descr, demoMib));
        assertTrue(JavaFileGenUtils.isNotificationAssociatedWithNode(status, demoMib).isEmpty());
        assertNull(JavaFileGenUtils.isNotificationAssociatedWithNode(descr, null));
    }

    @Test
    public void storageType()
    {
        // Keys are the module name and the node label joined by #.
        Hashtable storage = new Hashtable();
        storage.put("DEMO-MIB#demoTable", new Integer(JavaFileGenUtils.DATABASE));
        storage.put("DEMO-MIB#demoDescr", new Integer(JavaFileGenUtils.TEXT_FILE));
        // demoEntry has no key of its own but is expected to get its table's DATABASE type;
        // demoTrap, with no matching key, gives -1.
        assertEquals(JavaFileGenUtils.DATABASE, JavaFileGenUtils.getStorageType(storage, entry));
        assertEquals(JavaFileGenUtils.TEXT_FILE, JavaFileGenUtils.getStorageType(storage, descr));
        assertEquals(-1, JavaFileGenUtils.getStorageType(storage, trap));
    }

    @Test
    public void moduleAndNodeLookUps() throws Exception
    {
        // Module names match regardless of case; an unknown name gives null.
        assertSame(ifMib, JavaFileGenUtils.getMibModuleIgnoreCase(mibOps, "if-mib"));
        assertNull(JavaFileGenUtils.getMibModuleIgnoreCase(mibOps, "NO-MIB"));

        // Node labels match regardless of case and surrounding spaces. The module overload does
        // not find ifIndex in demoMib, while the mibOps overload finds it in IF-MIB.
        assertSame(status, JavaFileGenUtils.getMibNodeIgnoreCase(" DEMOSTATUS ", demoMib));
        assertNull(JavaFileGenUtils.getMibNodeIgnoreCase("ifIndex", demoMib));
        assertSame(ifIndex, JavaFileGenUtils.getMibNodeIgnoreCase("IFINDEX", mibOps));
        assertNull(JavaFileGenUtils.getMibNodeIgnoreCase("noSuchNode", mibOps));

        // Each case is expected to give the name of the module that holds the node, whichever
        // module is passed as the current one.
        assertEquals("IF-MIB", JavaFileGenUtils.getMibName(mibOps, demoMib, ifIndex));
        assertEquals("DEMO-MIB", JavaFileGenUtils.getMibName(mibOps, demoMib, descr));
        assertEquals("IF-MIB", JavaFileGenUtils.getMibName(mibOps, ifMib, ifIndex));

        // DEMO-MIB refers to IF-MIB through its import; IF-MIB refers to no module.
        assertEquals(Arrays.asList("IF-MIB"), Collections.list(JavaFileGenUtils.getModulesReferred(mibOps, demoMib)));
        assertFalse(JavaFileGenUtils.getModulesReferred(mibOps, ifMib).hasMoreElements());

        String sep = File.separator;
        // Stubs sit under the root in agent/stubs/<directory>/, and the directory for DEMO-MIB is
        // demo-mib, its name in lower case.
        String stubs = tmp.getRoot() + sep + "agent" + sep + "stubs" + sep;
        new File(stubs + "demo-mib").mkdirs();
        new File(stubs + "other").mkdirs();
        String demoC = stubs + "demo-mib" + sep + "demo.c";
        String demoH = stubs + "demo-mib" + sep + "demo.h";
        Vector files = vector(new Object[] {demoC, demoH, stubs + "demo-mib" + sep + "Makefile",
                stubs + "demo-mib" + sep + "config.h", stubs + "demo-mib" + sep + "demo.txt",
                stubs + "other" + sep + "other.c"});
        // Only demo.c and demo.h are expected, grouped under the DEMO-MIB module object. Makefile,
        // config.h and demo.txt are left out, and other.c adds no key because no module is named
        // other.
        Hashtable hash = JavaFileGenUtils.getModuleVectorHash(tmp.getRoot().getPath(), mibOps, files);
        assertEquals(1, hash.size());
        assertEquals(vector(new Object[] {demoC, demoH}), hash.get(demoMib));
        // An empty list gives an empty table, and a null list gives null.
        assertTrue(JavaFileGenUtils.getModuleVectorHash(tmp.getRoot().getPath(), mibOps, new Vector()).isEmpty());
        assertNull(JavaFileGenUtils.getModuleVectorHash(tmp.getRoot().getPath(), mibOps, null));
    }

    /**
     * The timeout turns a replace that keeps finding its own replacement into a failure instead of
     * a hang; see the __ and aBBc cases below.
     */
    @Test(timeout = 10000)
    public void textHelpers()
    {
        // Hyphens are removed and the parts joined. ensureSingleSpace trims the text, collapses
        // runs of spaces and turns null into an empty string.
        assertEquals("ifTable", JavaFileGenUtils.removeSpecialCharacters("if-Ta-ble"));
        assertEquals("a b", JavaFileGenUtils.ensureSingleSpace("  a   b "));
        assertEquals("", JavaFileGenUtils.ensureSingleSpace(null));

        // Spaces padding the text to remove or add do not stop it being found. Adding text that is
        // already present leaves the string as it was; otherwise the text is appended as given,
        // spaces included.
        assertEquals("abc ", JavaFileGenUtils.removeText("abc def", " def "));
        assertEquals("a c", JavaFileGenUtils.removeText("a -Xb c", "-Xb "));
        assertEquals("abc", JavaFileGenUtils.removeText("abc", "x"));
        assertEquals("-lm -lc ", JavaFileGenUtils.addText("-lm", " -lc "));
        assertEquals("-lm -lc", JavaFileGenUtils.addText("-lm -lc", " -lc "));

        // With true the match is case-sensitive, so a_B keeps its B; false matches either case. A
        // replacement that contains the pattern again, such as _ to __ or b to B, must not be
        // replaced a second time.
        assertEquals("a-b-c", JavaFileGenUtils.replace("a_b_c", "_", "-", true));
        assertEquals("a_B", JavaFileGenUtils.replace("a_B", "b", "x", true));
        assertEquals("axx", JavaFileGenUtils.replace("aBb", "b", "x", false));
        assertEquals("a__b__c", JavaFileGenUtils.replace("a_b_c", "_", "__", true));
        assertEquals("aBBc", JavaFileGenUtils.replace("abbc", "b", "B", false));
        assertNull(JavaFileGenUtils.replace(null, "b", "x", false));
        // Each occurrence is replaced by the character written the given number of times: 2
        // doubles the quote and 0 removes it.
        assertEquals("a''b", JavaFileGenUtils.replaceSingle("a'b", '\'', 2));
        assertEquals("ab", JavaFileGenUtils.replaceSingle("a'b", '\'', 0));
        assertNull(JavaFileGenUtils.replaceSingle(null, '\'', 2));

        // Cuts the text into pieces of the given length joined by the separator; the last piece
        // may be shorter, and empty text stays empty.
        assertEquals("abc|def|g", JavaFileGenUtils.truncateString("abcdefg", 3, "|"));
        assertEquals("", JavaFileGenUtils.truncateString("", 3, "|"));

        // Breaks at the last space that fits in the width and drops that space. A word longer than
        // the width is cut hard, as abcdefg at width 3 shows.
        assertEquals("hello|world", JavaFileGenUtils.wrapWord("hello world", 5, "|"));
        assertEquals("ab|cdef", JavaFileGenUtils.wrapWord("ab cdef", 5, "|"));
        assertEquals("abc|def|g", JavaFileGenUtils.wrapWord("abcdefg", 3, "|"));
        // With a break character, the line breaks after a comma that fits and drops a space that
        // follows it. With nothing to break at, abcde at width 3 is expected to break after four
        // characters.
        assertEquals("a,b,|c,d", JavaFileGenUtils.wrapWord("a,b,c,d", 4, "|", ','));
        assertEquals("a,b,|c", JavaFileGenUtils.wrapWord("a,b, c", 5, "|", ','));
        assertEquals("abcd|e", JavaFileGenUtils.wrapWord("abcde", 3, "|", ','));

        // Surrounding spaces are ignored. A 20-digit value beyond the range of a Java long, blank
        // text and null are all expected to be false.
        assertTrue(JavaFileGenUtils.isNumeric(" 42 "));
        assertFalse(JavaFileGenUtils.isNumeric("4x"));
        assertFalse(JavaFileGenUtils.isNumeric("12345678901234567890"));
        assertFalse(JavaFileGenUtils.isNumeric(" "));
        assertFalse(JavaFileGenUtils.isNumeric(null));
    }

    @Test
    public void fileHelpers() throws Exception
    {
        // All three files start empty; a.c then gets 30 bytes and c.c 20, so name order (a, b, c)
        // and size order (b 0, c 20, a 30) differ.
        File small = tmp.newFile("b.c");
        File large = tmp.newFile("a.c");
        File middle = tmp.newFile("c.c");
        Files.write(large.toPath(), new byte[30]);
        Files.write(middle.toPath(), new byte[20]);
        assertTrue(JavaFileGenUtils.checkForFileExistence(small.getPath()));
        assertFalse(JavaFileGenUtils.checkForFileExistence(small.getPath() + ".none"));

        // Backslashes become forward slashes, and forward slashes stay as they are.
        assertEquals("agent/stubs/demo.c", JavaFileGenUtils.rectifyFileSeparator("agent\\stubs/demo.c"));

        String sep = File.separator;
        // The file name DEMO.C is expected in lower case, while the directory Stubs keeps its case
        // and Makefile stays as it is; a null vector gives null.
        Vector fixed = JavaFileGenUtils.fixFileNamesInVector(vector(new Object[] {
                sep + "Stubs" + sep + "DEMO.C", sep + "Stubs" + sep + "Makefile"}));
        assertEquals(vector(new Object[] {sep + "Stubs" + sep + "demo.c", sep + "Stubs" + sep + "Makefile"}), fixed);
        assertNull(JavaFileGenUtils.fixFileNamesInVector(null));

        // By name a.c comes first and by size the empty b.c comes first; DECREASING reverses each
        // order.
        Vector files = vector(new Object[] {middle, small, large});
        assertEquals(vector(new Object[] {large, small, middle}), JavaFileGenUtils.orderFiles(files,
                JavaFileGenUtils.INCREASING, JavaFileGenUtils.BY_NAME));
        assertEquals(vector(new Object[] {middle, small, large}), JavaFileGenUtils.orderFiles(files,
                JavaFileGenUtils.DECREASING, JavaFileGenUtils.BY_NAME));
        assertEquals(vector(new Object[] {small, middle, large}), JavaFileGenUtils.orderFiles(files,
                JavaFileGenUtils.INCREASING, JavaFileGenUtils.BY_SIZE));
        assertEquals(vector(new Object[] {large, middle, small}), JavaFileGenUtils.orderFiles(files,
                JavaFileGenUtils.DECREASING, JavaFileGenUtils.BY_SIZE));
        // A null Vector gives an empty Vector for either key, and empty inputs convert to an empty
        // array and an empty Vector.
        assertTrue(JavaFileGenUtils.orderFiles(null, JavaFileGenUtils.INCREASING, JavaFileGenUtils.BY_SIZE).isEmpty());
        assertTrue(JavaFileGenUtils.orderFiles(null, JavaFileGenUtils.INCREASING, JavaFileGenUtils.BY_NAME).isEmpty());
        assertEquals(0, JavaFileGenUtils.getFileArray(new Vector()).length);
        assertTrue(JavaFileGenUtils.getVectorOfFiles(new File[0]).isEmpty());
    }

    @Test
    public void errorLog() throws Exception
    {
        // The log already holds a line, so the test can check that handleException appends after
        // it.
        File log = new File(tmp.getRoot(), "codegen.err");
        Files.write(log.toPath(), "earlier\n".getBytes());
        JavaFileGenUtils.handleException(new Exception("not written"), "generation failed", log);
        String text = new String(Files.readAllBytes(log.toPath()));
        assertTrue(text.startsWith("earlier\n"));
        // The given message and a dashed separator line are written, but the exception's own
        // message is not.
        assertTrue(text.contains("\ngeneration failed\n\n\t---------------------------\t\n"));
        assertFalse(text.contains("not written"));

        File none = new File(tmp.getRoot(), "none.err");
        // With a null exception nothing is written, and no file is created.
        JavaFileGenUtils.handleException(null, "x", none);
        assertFalse(none.exists());
    }

    @Test
    public void kernelMacro() throws Exception
    {
        // Works out the expected macro independently: on Linux, a second release field of 0 from
        // uname -r means KERNEL_2_0; any other value, or any other system, means KERNEL_2_2.
        String expected = "KERNEL_2_2";
        if (System.getProperty("os.name").toUpperCase().indexOf("LINUX") != -1)
        {
            Process uname = Runtime.getRuntime().exec(new String[] {"uname", "-r"});
            String release = new BufferedReader(new InputStreamReader(uname.getInputStream())).readLine();
            // Takes the second dot-separated field of the release, so 2.0.36 gives 0 and
            // KERNEL_2_0.
            if (release.split("\\.")[1].trim().equals("0"))
            {
                expected = "KERNEL_2_0";
            }
        }
        assertEquals(expected, JavaFileGenUtils.getMIB2MacroForLinux());
        // The call must leave no uname.sh or tmp1 file behind in the working directory.
        assertFalse(new File("uname.sh").exists());
        assertFalse(new File("tmp1").exists());
    }

    @Test
    public void dateAndTimeValues() throws Exception
    {
        // The expected text reads the first two octets as one year, 7*256+208 = 2000. The next
        // octets are month, day, hour, minute, second and tenths, followed by the sign character
        // and the zone's hours and minutes.
        byte[] value = {7, (byte) 208, 1, 2, 3, 4, 5, 6, '+', 5, 30};
        assertEquals("2000-1-2,3:4:5.6,+5:30", JavaFileGenUtils.dateString(value));
        value = new byte[] {7, (byte) 208, 12, 31, 23, 59, 59, 9, '-', 11, 0};
        assertEquals("2000-12-31,23:59:59.9,-11:0", JavaFileGenUtils.dateString(value));
        try
        {
            // dateString rejects an 8-octet value, and it rejects an 11-octet value whose sign
            // octet is 0 with Unknown sign.
            JavaFileGenUtils.dateString(new byte[8]);
            fail("a value of 8 bytes was taken");
        }
        catch (Exception e)
        {
            assertEquals("Not a valid array", e.getMessage());
        }
        try
        {
            JavaFileGenUtils.dateString(new byte[11]);
            fail("a sign of 0 was taken");
        }
        catch (Exception e)
        {
            assertEquals("Unknown sign", e.getMessage());
        }

        // The hex-string form takes 8 octets without a zone or 11 with one. A sign octet that is
        // neither + nor - is expected to print no sign, a 2-octet value gives an empty string, and
        // blank or null gives null.
        assertEquals("2000-1-2,3:4:5.6", JavaFileGenUtils.getStringDefValForDateAndTime("07D0010203040506"));
        assertEquals("2000-1-2,3:4:5.6,+5:30", JavaFileGenUtils.getStringDefValForDateAndTime("07D00102030405062B051E"));
        assertEquals("2000-1-2,3:4:5.6,-5:30", JavaFileGenUtils.getStringDefValForDateAndTime("07D00102030405062D051E"));
        assertEquals("2000-1-2,3:4:5.6,5:30", JavaFileGenUtils.getStringDefValForDateAndTime("07D001020304050600051E"));
        assertEquals("", JavaFileGenUtils.getStringDefValForDateAndTime("07D0"));
        assertNull(JavaFileGenUtils.getStringDefValForDateAndTime("  "));
        assertNull(JavaFileGenUtils.getStringDefValForDateAndTime(null));
    }

    @Test
    public void intArraySort()
    {
        int[] values = {3, -1, 2, 2};
        // Sorts in place and returns the same array; null gives null.
        assertSame(values, JavaFileGenUtils.sort(values));
        assertArrayEquals(new int[] {-1, 2, 2, 3}, values);
        assertNull(JavaFileGenUtils.sort(null));
    }
}
