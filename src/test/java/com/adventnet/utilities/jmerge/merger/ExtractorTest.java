/*
 * Checks that Extractor parses the sample sources from MergerTest's resources and that its token
 * chain prints back to the exact file text. It also checks that the nodes the merge uses start and
 * end at the expected tokens and carry method signatures. NoPackage.java covers a file with no
 * package or imports and a wider mix of members.
 */
package com.adventnet.utilities.jmerge.merger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.utilities.jmerge.jjtree.ASTConstructor;
import com.adventnet.utilities.jmerge.jjtree.ASTField;
import com.adventnet.utilities.jmerge.jjtree.ASTMainClass;
import com.adventnet.utilities.jmerge.jjtree.ASTMethodDecl;
import com.adventnet.utilities.jmerge.jjtree.SimpleNode;

import org.junit.Test;

public class ExtractorTest
{
    /**
     * Casts because jjtGetChild returns the Node interface.
     */
    private static SimpleNode child(SimpleNode node, int i)
    {
        return (SimpleNode) node.jjtGetChild(i);
    }

    /**
     * Compares only the images of the node's first and last tokens.
     */
    private static void assertSpan(String begin, String end, SimpleNode node)
    {
        assertEquals(begin, node.begin.image);
        assertEquals(end, node.end.image);
    }

    @Test
    public void parsesWhatTheMergeReads() throws Exception
    {
        String file = MergerTest.resource("Old.java");
        Extractor ext = new Extractor(file);
        // The printed text, comments and white space included, must equal the file, so no token is
        // lost in parsing.
        assertEquals(MergerTest.read(file), MergerTest.text(ext));
        assertSpan("package", ";", ext.getPackage());
        assertSpan("import", ";", ext.getImportDecls());

        ASTMainClass mainClass = ext.getMainClass();
        assertSpan("public", "}", mainClass);
        // Children 0 and 1 come before the members, which start at child 2.
        assertSpan("Agent", "Agent", child(mainClass, 0));
        assertSpan("implements", "Runnable", child(mainClass, 1));
        assertTrue(child(mainClass, 2) instanceof ASTField);
        assertSpan("private", ";", child(mainClass, 2));
        assertTrue(child(mainClass, 4) instanceof ASTConstructor);
        // A signature holds the name and the parameter types only, without parameter names.
        assertEquals("Agent(int)", child(mainClass, 4).signature);
        assertTrue(child(mainClass, 6) instanceof ASTMethodDecl);
        assertEquals("getValue(String)", child(mainClass, 6).signature);
        assertSpan("public", "}", child(mainClass, 6));

        mainClass = new Extractor(MergerTest.resource("New.java")).getMainClass();
        assertSpan("{", "Agent", child(mainClass, 1));
    }

    @Test
    public void fileWithoutPackageAndImports() throws Exception
    {
        String file = MergerTest.resource("NoPackage.java");
        Extractor ext = new Extractor(file);
        assertEquals(MergerTest.read(file), MergerTest.text(ext));
        // With no package or imports, the getters return Extractor's empty placeholders, whose
        // begin is null.
        assertNull(ext.getPackage().begin);
        assertNull(ext.getImportDecls().begin);

        ASTMainClass mainClass = ext.getMainClass();
        // The class span begins at the @ of its annotation.
        assertSpan("@", "}", mainClass);
        assertSpan("Shape", ">", child(mainClass, 0));
        assertSpan("{", ">", child(mainClass, 1));
        String[] members = {"ASTField static", "ASTField char", "ASTField Runnable", "ASTField int",
                "ASTInitializer static", "ASTMethodDecl abstract", "ASTMethodDecl protected", "ASTNestedType class"};
        // Two leading children plus one per member, in source order, each identified by its node
        // class and first token.
        assertEquals(members.length + 2, mainClass.jjtGetNumChildren());
        for (int i = 0; i < members.length; i++)
        {
            SimpleNode member = child(mainClass, i + 2);
            assertEquals(members[i], member.getClass().getSimpleName() + " " + member.begin.image);
        }
        assertEquals("getA(int,String[])", child(mainClass, 7).signature);
        // Spaces inside generic types are dropped, and varargs keep their ...
        assertEquals("names(java.util.List<?extendsU>,String...)", child(mainClass, 8).signature);
    }
}
