/*
 * Parses one Java source file, read as UTF-8, into a tree and walks that tree once. The walk keeps
 * the package, import and main class nodes, which the getters hand out along with the whole
 * compilation unit. All the work happens in the constructor, so the getters are ready as soon as
 * it returns.
 */
package com.adventnet.utilities.jmerge.merger;

import com.adventnet.utilities.jmerge.jjtree.ASTCompilationUnit;
import com.adventnet.utilities.jmerge.jjtree.ASTImportDecls;
import com.adventnet.utilities.jmerge.jjtree.ASTMainClass;
import com.adventnet.utilities.jmerge.jjtree.ASTPackage;
import com.adventnet.utilities.jmerge.jjtree.JavaParser;
import com.adventnet.utilities.jmerge.jjtree.JavaParserTreeConstants;
import com.adventnet.utilities.jmerge.jjtree.ParseException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Parses a Java source file and keeps the parts of its tree that the merge works on. A part that
 * the file lacks is an empty node whose begin is null.
 */
public class Extractor extends VisitorAdapter
{
	private ASTCompilationUnit compilationUnit;
	/**
	 * Empty placeholders that a visit replaces only when the file has that part, so the getters
	 * never return null.
	 */
	private ASTPackage packageDecl = new ASTPackage(JavaParserTreeConstants.JJTPACKAGE);
	private ASTImportDecls importDecls = new ASTImportDecls(JavaParserTreeConstants.JJTIMPORTDECLS);
	private ASTMainClass mainClass = new ASTMainClass(JavaParserTreeConstants.JJTMAINCLASS);

	public Extractor(String fileName) throws IOException, ParseException
	{
		Reader reader = new InputStreamReader(new FileInputStream(fileName), "UTF-8");
		try
		{
			compilationUnit = new JavaParser(reader).CompilationUnit();
		}
		finally
		{
			// Runs even when parsing throws, so the file is not left open.
			reader.close();
		}
		// Walks the finished tree after the reader is closed.
		compilationUnit.jjtAccept(this, null);
	}

	public Object visit(ASTPackage node, Object data)
	{
		// Returns without visiting the node's children, so nothing inside the kept node is looked
		// at.
		packageDecl = node;
		return data;
	}

	public Object visit(ASTImportDecls node, Object data)
	{
		importDecls = node;
		return data;
	}

	public Object visit(ASTMainClass node, Object data)
	{
		mainClass = node;
		return data;
	}

	public ASTCompilationUnit getCompilationUnit()
	{
		return compilationUnit;
	}

	public ASTPackage getPackage()
	{
		return packageDecl;
	}

	public ASTImportDecls getImportDecls()
	{
		return importDecls;
	}

	public ASTMainClass getMainClass()
	{
		return mainClass;
	}
}
