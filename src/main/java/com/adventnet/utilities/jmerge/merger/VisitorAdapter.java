package com.adventnet.utilities.jmerge.merger;

import com.adventnet.utilities.jmerge.jjtree.JavaParserDefaultVisitor;

/**
 * The parser's visitor with every visit going on to the node's children. Subclasses override
 * the visits of the nodes they keep.
 */
public class VisitorAdapter extends JavaParserDefaultVisitor
{
}
